/*
 * Forwards the title-bar close of a HelpWindow to its closeDialog, which hides it; other window
 * events do nothing.
 */
package org.obtevik.tiles;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class HelpWindowWindowAdapter extends WindowAdapter {
  private final HelpWindow dialog;

  HelpWindowWindowAdapter(HelpWindow adaptee) {
    this.dialog = adaptee;
  }

  @Override
  public void windowClosing(WindowEvent e) {
    dialog.closeDialog(e);
  }
}
