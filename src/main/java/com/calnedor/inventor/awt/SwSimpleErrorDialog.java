package com.calnedor.inventor.awt;

import java.awt.Button;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * This class create a simple error dialog box. Those can be used to show
 * errors, warnings and other messages to the user.
 */
@Deprecated
class SwSimpleErrorDialog extends Dialog {
    /**
     * The labels that are contained in the error dialog box.
     */
    Label label1,label2;

    /**
     * The button that closes the error dialog box.
     */
    Button okButton;

    /**
     * Constructs an error dialog box owned by the <code>parent</code>
     * frame, with title <code>Title</code> and two errors messages
     * <code>errMsg1</code> and <code>errMsg2</code>.
     */
    public SwSimpleErrorDialog(Frame parent, String Title, String errMsg1, String errMsg2) {
        super(parent,Title);
        label1=new Label(errMsg1);
        label2=new Label(errMsg2);

        okButton=new Button("Ok");
        okButton.addActionListener(new ErrorDialogListener());

        // The string constraints name BorderLayout regions, which is the default layout of a
        // Dialog, giving the first message at the top, the second in the middle and the button at
        // the bottom.
        add(label1,"North");
        add(label2,"Center");

        add(okButton,"South");

        // pack sizes the dialog to its labels and button before resizing is turned off, so long
        // messages widen the dialog.
        pack();
        setResizable(false);
    }

    /**
     * The listener(hidden to the end user)
     */
    class ErrorDialogListener implements ActionListener {
        /**
         * The button's parent is taken to be the dialog itself because the button was added
         * directly to it. The dialog is only hidden, not disposed.
         */
        public void actionPerformed(ActionEvent e) {
            ((Dialog) ((Button) e.getSource()).getParent()).setVisible(false);
        }
    }
}
