/*
 * Callback base whose constructor sets up the native counterpart. Subclasses override invoke to
 * receive a PoBase, and the default invoke does nothing.
 */
package com.calnedor.meshviz.misc.callbacks;

import com.calnedor.inventor.misc.callbacks.NCallback;
import com.calnedor.meshviz.graph.PoBase;

public class PoRebuildCB extends NCallback {
    public PoRebuildCB() {
        constructor();
    }
    protected native void constructor();

    public void invoke(PoBase base) {};

}
