/*
 * Maps integer cursor ids to AWT cursors. Ids 100 to 109 select custom cursors that are built
 * lazily from PNG resources and cached in a static array, while any other id is passed to
 * Cursor.getPredefinedCursor. The parallel arrays name, file and hotSpot are indexed by id minus
 * VIEWING, so their order must follow the constants. The resource folder is chosen from the
 * toolkit's best cursor size, and a missing image or lack of custom cursor support falls back to
 * the default cursor.
 */
package com.calnedor.inventor.awt;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.Toolkit;
import java.net.URL;

import javax.swing.ImageIcon;

@Deprecated
public class SwCursor {

        public static final int VIEWING = 100;
        public static final int CURVED_HAND = 101;
        public static final int FLAT_HAND = 102;
        public static final int POINTING_HAND = 103;
        public static final int ROLL = 104;
        public static final int TARGET = 105;
        public static final int NORMAL_VEC = 106;
        public static final int WALK = 107;
        public static final int PAN = 108;
        public static final int TILT = 109;
    /**
     * One slot per custom id; a slot stays null until that cursor is first requested.
     */
    private static Cursor[] m_ivCursors = new Cursor[10];
    private static String[] name = {
        "viewing", "curved hand", "flat hand", "pointing hand",
        "roll", "target", "normal vec", "walk", "pan", "tilt"
    };
    private static String[] file = {
        "viewing.png", "curved_hand.png", "flat_hand.png", "pointing_hand.png",
        "roll.png", "target.png", "normal_vec.png", "walk.png", "pan.png", "tilt.png"
    };
    /**
     * Click point within each image, in the same order as file.
     */
    private static Point[] hotSpot = {
        new Point(  0,  0), new Point(  4,  2), new Point( 13,  4), new Point(  9,  4),
        new Point(  8, 11), new Point( 10, 10), new Point( 12, 18), new Point( 15,  3),
        new Point(  9,  1), new Point(  7, 10)
    };

    public SwCursor() {
    }

    public static Cursor getPredefinedCursor(int cursor)
            throws IllegalArgumentException {
        // Ids outside 100 to 109 go straight to AWT, which throws IllegalArgumentException for ids
        // it does not define.
        if ((cursor < VIEWING) || (cursor > TILT)) {
            return (Cursor.getPredefinedCursor(cursor));
        } else {
            // For example, PAN (108) gives index 8, so "pan.png" with hot spot (9, 1).
            int i = cursor - VIEWING;
            if (m_ivCursors[i] == null) {
                Toolkit tk=Toolkit.getDefaultToolkit();
                String dir = "/cursors";
                // A best size of 64 or 128 gives "/cursors64/", 0 means custom cursors are
                // unsupported, and any other size gives "/cursors32/".
                switch (tk.getBestCursorSize(24, 24).width) {
                case 0:			// feature not available
                    dir = null;
                    break;
                case 128:
                case 64:
                    dir += "64/";
                    break;
                case 32:
                case 16:
                default:
                    dir += "32/";
                    break;
                }
                if (dir != null) {
                    URL url=SwCursor.class.getResource(dir+file[i]);
                    if (url != null) {
                        ImageIcon icon=new ImageIcon(url);
                        m_ivCursors[i]=tk.createCustomCursor(icon.getImage(),
                                                             hotSpot[i],
                                                             name[i]);
                    }
                }
            }
            // Caching the default cursor means a failed load is not retried on later calls.
            if (m_ivCursors[i] == null) { // icon file not found, or custom cursors not available
                m_ivCursors[i] = Cursor.getDefaultCursor();
            }
            return m_ivCursors[i];
        }
    }
}
