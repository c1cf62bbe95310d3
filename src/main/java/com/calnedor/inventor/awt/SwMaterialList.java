package com.calnedor.inventor.awt;

import com.calnedor.inventor.SoDB;
import com.calnedor.inventor.SoInput;
import com.calnedor.inventor.SoPath;
import com.calnedor.inventor.actions.SoSearchAction;
import com.calnedor.inventor.misc.SoCallbackList;
import com.calnedor.inventor.misc.callbacks.SoCallbackListCB;
import com.calnedor.inventor.nodes.SoMaterial;
import com.calnedor.inventor.nodes.SoSeparator;

import java.awt.BorderLayout;
import java.awt.Choice;
import java.awt.Frame;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * A window that lists the materials of a materials directory. Each subdirectory is a palette,
 * each file of a palette a material in the toolkit's file format; a directory without
 * subdirectories is its own single palette. Choosing a material reads its file and hands the first
 * material node in it to the callbacks.
 *
 * @see SwMaterialEditor
 * @deprecated
 */
@Deprecated
public class SwMaterialList extends Frame {

    private final File directory;
    private final SoCallbackList callbackList = new SoCallbackList();
    private final Choice palettes = new Choice();
    private final List materials = new List(12);
    private final Label paletteLabel = new Label();
    private File[] paletteDirs;
    private File[] materialFiles = new File[0];
    private SwResources resources = SwPanel.getResources();

    public SwMaterialList(String dir) {
        directory = new File(dir);
        Panel top = new Panel(new BorderLayout());
        top.add(paletteLabel, BorderLayout.WEST);
        top.add(palettes, BorderLayout.CENTER);
        add(top, BorderLayout.NORTH);
        add(materials, BorderLayout.CENTER);

        File[] subDirs = directory.listFiles(new ListFilter(true));
        // listFiles gives null for a missing or unreadable directory; then, as with no
        // subdirectories, the directory itself is the only palette, so index 0 always exists.
        paletteDirs = (subDirs == null || subDirs.length == 0) ? new File[] { directory } : subDirs;
        // The Choice is filled in this order, so its selected index is also an index into
        // paletteDirs.
        Arrays.sort(paletteDirs);
        for (File palette : paletteDirs)
            palettes.add(palette.getName());
        palettes.addItemListener(new ListenPalette());
        materials.addItemListener(new ListenMaterial());
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                // Disposing sends windowClosed, which the material editor listens to.
                dispose();
            }
        });
        // This runs while materialFiles is still empty, so it adds the ML_NONE line; showPalette
        // then clears the list again.
        setResources(null);
        showPalette(0);
        pack();
    }

    /**
     * Registers a callback that receives the chosen SoMaterial.
     */
    public void addCallback(SoCallbackListCB cb, Object userData) {
        callbackList.addCallback(cb, userData);
    }

    public void removeCallback(SoCallbackListCB cb, Object userData) {
        callbackList.removeCallback(cb, userData);
    }

    /**
     * A null locale keeps the current resources and only relabels the window.
     */
    public void setResources(Locale locale) {
        if (locale != null)
            resources = (SwResources) ResourceBundle.getBundle("com.calnedor.inventor.awt.SwResources", locale);
        setTitle(resources.getString("ML_TITLE"));
        paletteLabel.setText(resources.getString("ML_MENU_PALETTE"));
        // Only the placeholder line is text from the resources; file names need no relabeling.
        if (materialFiles.length == 0) {
            materials.removeAll();
            materials.add(resources.getString("ML_NONE"));
        }
    }

    private void showPalette(int index) {
        materials.removeAll();
        // An index of -1, when no palette is selected, gives an empty list.
        File[] files = index < 0 ? null : paletteDirs[index].listFiles(new ListFilter(false));
        materialFiles = files != null ? files : new File[0];
        // Sorted before the rows are added, so row i of the list is materialFiles[i].
        Arrays.sort(materialFiles);
        for (File file : materialFiles)
            materials.add(file.getName());
        if (materialFiles.length == 0)
            materials.add(resources.getString("ML_NONE"));
    }

    private void pickMaterial(File file) {
        SoInput in = new SoInput();
        if (!in.openFile(file.getPath()))
            return;
        // A read failure, like a file that cannot be opened, ends the pick silently.
        SoSeparator root = SoDB.readAll(in);
        in.closeFile();
        if (root == null)
            return;
        SoSearchAction search = new SoSearchAction();
        search.setNodeClass(SoMaterial.class);
        search.apply(root);
        SoPath path = search.getPath();
        if (path != null)
            callbackList.invokeCallbacks(path.getTail());
    }

    class ListenPalette implements ItemListener {

        public void itemStateChanged(ItemEvent e) {
            showPalette(palettes.getSelectedIndex());
        }
    }

    class ListenMaterial implements ItemListener {

        public void itemStateChanged(ItemEvent e) {
            int index = materials.getSelectedIndex();
            // When materialFiles is empty the only row is the ML_NONE placeholder, which this
            // check keeps from being picked.
            if (index >= 0 && index < materialFiles.length)
                pickMaterial(materialFiles[index]);
        }
    }

    /**
     * Takes the subdirectories (the palettes) or the plain files (the materials) of a directory.
     */
    static class ListFilter implements FileFilter {

        private final boolean directories;

        ListFilter(boolean directories) {
            this.directories = directories;
        }

        public boolean accept(File file) {
            // Plain files only, so a subdirectory inside a palette never appears as a material.
            return directories ? file.isDirectory() : file.isFile();
        }
    }
}
