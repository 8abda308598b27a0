/*
 * Forwards the title-bar close of an AboutBox to its closeDialog, which hides and disposes it;
 * other window events keep WindowAdapter's empty defaults.
 */
package org.obtevik.tiles;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class AboutBoxWindowAdapter extends WindowAdapter {
    private final AboutBox dialog;

    AboutBoxWindowAdapter(AboutBox adaptee) {
        this.dialog = adaptee;
    }

    public void windowClosing(WindowEvent e) {
        dialog.closeDialog(e);
    }
}
