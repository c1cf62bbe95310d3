/*
 * Checks that grouped checkbox menu items act as a single choice. Selecting an item, by event or
 * by setState, leaves only that item checked and records it as the group's selection. The chosen
 * item cannot be unchecked, and an item of another group cannot become the selection. The click
 * helper sends the state-change event that a menu click would deliver.
 */
package com.calnedor.awt;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.event.ItemEvent;

import org.junit.jupiter.api.Test;

/**
 * Needs a display: AWT menu items cannot be made headless.
 */
class CheckboxMenuGroupTest {

    private static void click(GroupedCheckboxMenuItem item, int stateChange) {
        // The item's label is passed as the event's item.
        item.dispatchEvent(new ItemEvent(item, ItemEvent.ITEM_STATE_CHANGED, item.getLabel(), stateChange));
    }

    @Test
    void choosingAnItemChecksItAloneInItsGroup() {
        CheckboxMenuGroup group = new CheckboxMenuGroup();
        GroupedCheckboxMenuItem a = new GroupedCheckboxMenuItem("a", true, group);
        GroupedCheckboxMenuItem b = new GroupedCheckboxMenuItem("b", group);
        GroupedCheckboxMenuItem c = new GroupedCheckboxMenuItem("c", group);
        // The true passed to a's constructor does not check it, and the group starts with no
        // selection.
        assertFalse(a.getState());
        assertNull(group.getSelectedCheckbox());

        click(b, ItemEvent.SELECTED);
        c.setState();

        assertSame(c, group.getSelectedCheckbox());
        assertFalse(a.getState());
        assertFalse(b.getState());
        assertTrue(c.getState());
    }

    @Test
    void uncheckingTheChosenItemLeavesItChecked() {
        CheckboxMenuGroup group = new CheckboxMenuGroup();
        GroupedCheckboxMenuItem a = new GroupedCheckboxMenuItem("a", group);
        a.setState();
        // The direct setState(false) here and the DESELECTED event below are both refused.
        a.setState(false);

        click(a, ItemEvent.DESELECTED);

        assertTrue(a.getState());
        assertSame(a, group.getSelectedCheckbox());
    }

    @Test
    void anItemOfAnotherGroupIsIgnored() {
        CheckboxMenuGroup group = new CheckboxMenuGroup();
        GroupedCheckboxMenuItem a = new GroupedCheckboxMenuItem("a", group);
        a.setState();
        GroupedCheckboxMenuItem stranger = new GroupedCheckboxMenuItem("x", new CheckboxMenuGroup());

        group.setSelectedCheckbox(stranger);

        assertSame(a, group.getSelectedCheckbox());
        assertTrue(a.getState());
        assertFalse(stranger.getState());
    }
}
