/*
 * Shows a game-rules dialog: a heading above a scrolling, read-only editor pane loaded from
 * user.dir/help/help.html, with an OK button below. The page is loaded after the components are
 * built and before the dialog is centred; a load failure is printed and leaves the pane empty. OK
 * and the title-bar close both call closeDialog, which only hides the window.
 */
package org.obtevik.tiles;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.EmptyBorder;

public class HelpWindow extends JDialog {

  private JPanel jPanel1;
  private JPanel jPanel2;
  private JScrollPane jScrollPane1;
  private JEditorPane jEditorPane1;
  private JButton jButton1;
  private JPanel jPanel3;
  private JLabel jLabel1;

  public HelpWindow(GameWindow parent, boolean modal) {
    super(parent, modal);
    initComponents();
    try {
      jEditorPane1.setPage(new File(System.getProperty("user.dir"), "help/help.html").toURI().toURL());
    } catch (Exception e) {
      e.printStackTrace();
    }
    parent.centerWindow(this);
  }
  
  private void initComponents() {
    jPanel1 = new JPanel();
    jButton1 = new JButton();
    jPanel2 = new JPanel();
    jScrollPane1 = new JScrollPane();
    jEditorPane1 = new JEditorPane();
    jPanel3 = new JPanel();
    jLabel1 = new JLabel();

    setTitle("Mozaik");
    addWindowListener(new HelpWindowWindowAdapter(this));

    jButton1.setText("OK");
    jButton1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton1ActionPerformed(evt);
      }
    });

    jPanel1.add(jButton1);

    getContentPane().add(jPanel1, "South");

    jPanel2.setLayout(new BorderLayout());

    jPanel2.setBorder(new EmptyBorder(new Insets(10, 10, 0, 10)));
    // The horizontal scroll bar is never shown, so only vertical scrolling is offered.
    jScrollPane1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    jEditorPane1.setEditable(false);
    // Fixing the editor's preferred size at 400x300 sets the packed size of the dialog's centre
    // area.
    jEditorPane1.setPreferredSize(new Dimension(400, 300));
    jScrollPane1.setViewportView(jEditorPane1);

    jPanel2.add(jScrollPane1, "Center");

    jLabel1.setFont(new Font("Dialog", Font.BOLD, 12));
    jLabel1.setText("Játékszabályok");
    jPanel3.add(jLabel1);

    jPanel2.add(jPanel3, "North");

    getContentPane().add(jPanel2, "Center");

    pack();
  }

  private void jButton1ActionPerformed(ActionEvent evt) {
    closeDialog(null);
  }

  /** Closes the dialog */
  final void closeDialog(WindowEvent evt) {
    // Only hides the dialog, so the dialog and its loaded page are kept; AboutBox, by contrast,
    // also disposes.
    setVisible(false);
  }
}
