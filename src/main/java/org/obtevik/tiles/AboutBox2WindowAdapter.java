/*
 * Forwards the title-bar close of an AboutBox2 to its closeDialog, which hides it; other window
 * events keep WindowAdapter's empty defaults.
 */
package org.obtevik.tiles;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class AboutBox2WindowAdapter extends WindowAdapter {
    private final AboutBox2 dialog;

    AboutBox2WindowAdapter(AboutBox2 adaptee) {
        this.dialog = adaptee;
    }

    public void windowClosing(WindowEvent e) {
        dialog.closeDialog(e);
    }
}
