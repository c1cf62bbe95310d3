/*
 * Adds a flying-speed row to the preferences panel of a fly viewer. buildGUI places a label and
 * two buttons whose mouse listeners double or halve three values on the viewer together: the speed
 * limit factor, the current speed limit and the maximum straight speed. setResources relabels
 * those same widgets, so it relies on the fields that the FlyPref constructor assigns.
 */
package com.calnedor.inventor.awt;

import java.awt.Button;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Locale;

/**
 * Preferences panel for the [SwFlyArea] class. Provides means to change
 * the flying speed through the extra added entries.
 */
@Deprecated
public class SwFlyPreferences extends SwPreferences {

  /**
   * Assigned by the FlyPref constructor and null until buildGUI has run.
   */
  Button increase, decrease;
  Label speed;

  public SwFlyPreferences(SwScene scene) {
    super(scene);
    if (DEBUG) {
      System.out.println("DEBUG: JAVA MTHD->SwFlyPreferences.SwFlyPreferences");
    }
  }

  protected void buildGUI() {
    super.buildGUI();

    addPreferences(new FlyPref());

  }

  /**
   * Must follow buildGUI, because it dereferences the three widget fields.
   */
  public void setResources(Locale locale) {
    super.setResources(locale);
    // Change Labels in Preferences area.
    speed.setText(resources.getString("PS_FLYING_SPEED"));
    increase.setLabel(resources.getString("PS_INCREASE_SPEED"));
    decrease.setLabel(resources.getString("PS_DECREASE_SPEED"));
  }

  class FlyPref extends Panel {

    public FlyPref() {
      super(new FlowLayout());

      speed = new Label(resources.getString("PS_FLYING_SPEED"));
      increase = new Button(resources.getString("PS_INCREASE_SPEED"));
      decrease = new Button(resources.getString("PS_DECREASE_SPEED"));
      increase.addMouseListener(new ListenSpeedInc());
      decrease.addMouseListener(new ListenSpeedDec());

      speed.setFont(new Font("Dialog", Font.BOLD, 12));

      add(speed);
      add(increase);
      add(decrease);
    }
  }

  class ListenSpeedInc extends MouseAdapter {

    public void mouseClicked(MouseEvent mevt) {
      // Doubling all three keeps them in step. With the default factor 0.5, the factor becomes
      // 1.0, so the next entry into FLY_MODE sets speedLimit to the full scene size. maxSpeed is
      // refreshed when the area next calls calculateMaxSpeed.
      if (scene != null) {
        ((SwFlyArea) scene).setSpeedLimitFactor(((SwFlyArea) scene).getSpeedLimitFactor() * 2);
        ((SwFlyArea) scene).setSpeedLimit(((SwFlyArea) scene).getSpeedLimit() * 2);
        ((SwFlyArea) scene).setMaxStraightSpeed(((SwFlyArea) scene).getMaxStraightSpeed() * 2);
      }

    }
  }

  class ListenSpeedDec extends MouseAdapter {

    public void mouseClicked(MouseEvent mevt) {

      // Mirrors the increase by halving the same three values, e.g. the factor 0.5 becomes 0.25.
      if (scene != null) {
        ((SwFlyArea) scene).setSpeedLimitFactor(((SwFlyArea) scene).getSpeedLimitFactor() / 2);
        ((SwFlyArea) scene).setSpeedLimit(((SwFlyArea) scene).getSpeedLimit() / 2);
        ((SwFlyArea) scene).setMaxStraightSpeed(((SwFlyArea) scene).getMaxStraightSpeed() / 2);
      }
    }
  }
}
