/*
 * Asks a yes/no question about deleting all stored results and records the answer in the public
 * clear field. Yes sets clear to true and No sets it to false. Both buttons then hide and dispose
 * the dialog, so the caller reads clear after the dialog is gone. The title-bar close goes through
 * ClearResultsDialogWindowAdapter and does not touch clear.
 */
package org.obtevik.tiles;

import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class ClearResultsDialog extends JDialog {

	private JButton YesButton;
	private JButton NoButton;
	private JPanel jPanel1;
	private JLabel jLabel1;
	private JPanel jPanel2;
	/**
	 * clear starts as false, so closing a fresh dialog with the title bar reads the same as No.
	 */
	public boolean clear;

	public ClearResultsDialog(GameWindow parent, boolean modal) {
		super(parent, modal);
		initComponents();
		parent.centerWindow(this);
	}

  private void initComponents() {
  	jPanel2=new JPanel();
  	jLabel1=new JLabel();
  	jPanel1=new JPanel();
  	YesButton=new JButton();
  	NoButton=new JButton();

  	setTitle("Mozaik");
  	setResizable(false);
  	addWindowListener(new ClearResultsDialogWindowAdapter(this));

  	jPanel2.setBorder(new EmptyBorder(new Insets(10, 8, 5, 8) ) );
  	jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
  	jLabel1.setText("Törlöd az összes eddigi eredményt?");
  	jPanel2.add(jLabel1);

  	getContentPane().add(jPanel2,"Center");

  	// The 10-pixel horizontal gaps keep the Yes and No buttons apart and centred.
  	jPanel1.setLayout(new FlowLayout(FlowLayout.CENTER, 10, 5) );
  	jPanel1.setBorder(new EmptyBorder(new Insets(0, 0, 5, 0) ) );
  	YesButton.setText("Igen");
  	YesButton.addActionListener(new ActionListener() {
  		public void actionPerformed(ActionEvent evt) {
  			YesButtonActionPerformed(evt);
  		}
  	});

  	jPanel1.add(YesButton);

  	NoButton.setText("Nem");
  	NoButton.addActionListener(new ActionListener() {
  		public void actionPerformed(ActionEvent evt) {
  			NoButtonActionPerformed(evt);
  		}
  	});

  	jPanel1.add(NoButton);
  	getContentPane().add(jPanel1,"South");

  	pack();
  }

	private void NoButtonActionPerformed(ActionEvent evt) {
		// The answer is stored before closing, so it is already set when a modal show returns.
		clear=false;
		closeDialog(null);
	}

	private void YesButtonActionPerformed(ActionEvent evt) {
		clear=true;
		closeDialog(null);
	}

	/**
	 * Closes the dialog
	 */
	final void closeDialog(WindowEvent evt) {
		setVisible(false);
		dispose();
	}
}
