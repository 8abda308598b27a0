/*
 * Forwards the title-bar close of a ClearResultsDialog to its closeDialog, leaving the dialog's
 * clear field as it was.
 */
package org.obtevik.tiles;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ClearResultsDialogWindowAdapter extends WindowAdapter {
	private final ClearResultsDialog dialog;

	ClearResultsDialogWindowAdapter(ClearResultsDialog adaptee) {
		this.dialog = adaptee;
	}

	@Override
  public void windowClosing(WindowEvent e) {
		dialog.closeDialog(e);
	}
}
