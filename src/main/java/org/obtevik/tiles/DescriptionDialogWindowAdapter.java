/*
 * Forwards the title-bar close of a DescriptionDialog to its closeDialog, which hides and disposes
 * it.
 */
package org.obtevik.tiles;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class DescriptionDialogWindowAdapter extends WindowAdapter {
	private final DescriptionDialog dialog;
	
	DescriptionDialogWindowAdapter(DescriptionDialog adaptee) {
		this.dialog=adaptee;
	}
	
	@Override
  public void windowClosing(WindowEvent e) {
		dialog.closeDialog(e);
	}
}
