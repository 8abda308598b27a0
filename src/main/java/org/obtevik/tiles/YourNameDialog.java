/*
 * Modal dialog that congratulates the winner and asks for a name, with the field prefilled with
 * the given name and fully selected. Enter in the field, the OK button and closing the window all
 * end in closeDialog, which hides and disposes the dialog. A key listener keeps typed names to six
 * characters. The field is public, so its text can be read after the dialog closes.
 */
package org.obtevik.tiles;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class YourNameDialog extends JDialog {
  private JButton jButton1;
  private JPanel TopPanel;
  private JPanel AskNamePanel;
  private JLabel VSpacer1;
  private JLabel VSpacer2;
  private JLabel jLabel1;
  private JPanel OKPanel;
  public JTextField jTextField1;
  private JLabel GratsLabel;
  private JPanel jPanel3;

  private final static String askString ="Add meg a neved: ";

  /**
   * initComponents must run first because it creates the field; selectAll lets typing replace the
   * suggested name, and centering comes after pack so the size is known.
   */
  public YourNameDialog(GameWindow parentWindow, boolean dialogModality, String who) {
    super(parentWindow, dialogModality);
    initComponents();
    jTextField1.setText(who);
    jTextField1.selectAll();
    parentWindow.centerWindow(this);
  }

  private void initComponents() {
    TopPanel = new JPanel();
    GratsLabel = new JLabel();
    AskNamePanel = new JPanel();
    VSpacer2 = new JLabel();
    jPanel3 = new JPanel();
    jLabel1 = new JLabel();
    jTextField1 = new JTextField();
    VSpacer1 = new JLabel();
    OKPanel = new JPanel();
    jButton1 = new JButton();

    setTitle("Mozaik");
    // Whatever modality the constructor received, the dialog ends up modal, so showing it blocks
    // the caller until closeDialog hides it.
    setModal(true);
    setResizable(false);
    // Closing the window takes the same path as OK, so the entered text is kept either way.
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent evt) {
        closeDialog(evt);
      }
    });

    GratsLabel.setFont(new Font("Dialog", Font.BOLD, 14));
    GratsLabel.setHorizontalAlignment(SwingConstants.CENTER);
    GratsLabel.setText("Gratulálunk, nyertél!");
    TopPanel.add(GratsLabel);

    getContentPane().add(TopPanel, BorderLayout.NORTH);

    VSpacer2.setText("  ");
    AskNamePanel.add(VSpacer2);

    jPanel3.setLayout(new BoxLayout(jPanel3, BoxLayout.Y_AXIS));

    jLabel1.setText("Add meg a nevedet:");
    jPanel3.add(jLabel1);

    // Sets only the preferred width; the length limit is kept in the key handler.
    jTextField1.setColumns(6);
    // Fires when Enter is pressed in the field, closing the dialog like the OK button.
    jTextField1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jTextField1ActionPerformed(evt);
      }
    });

    jTextField1.addKeyListener(new KeyAdapter() {
      public void keyTyped(KeyEvent evt) {
        jTextField1KeyTyped(evt);
      }
      public void keyPressed(KeyEvent evt) {
        jTextField1KeyPressed(evt);
      }
    });

    jPanel3.add(jTextField1);
    AskNamePanel.add(jPanel3);

    VSpacer1.setText("  ");
    AskNamePanel.add(VSpacer1);

    getContentPane().add(AskNamePanel, BorderLayout.CENTER);

    jButton1.setText("OK");
    jButton1.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        jButton1ActionPerformed(evt);
      }
    });

    OKPanel.add(jButton1);
    getContentPane().add(OKPanel, BorderLayout.SOUTH);
    pack();
  }

  private void jTextField1ActionPerformed(ActionEvent evt) {
    closeDialog(null);
  }

  final void jTextField1KeyTyped(KeyEvent e) {
  }

  /**
   * keyPressed runs before the character is inserted, so at exactly six characters the last is cut
   * and the typed one takes its place: "ABCDEF" plus G becomes "ABCDE" then "ABCDEG". Text already
   * longer than six, such as a longer initial name, is left as is because the check is for exactly
   * six.
   */
  final void jTextField1KeyPressed(KeyEvent e) {
    // Keys that type no character (action keys, Shift, Ctrl, Enter, Delete, backspace) never
    // shorten the text
    if(e.isActionKey() || e.getKeyChar() == KeyEvent.CHAR_UNDEFINED || Character.isISOControl(e.getKeyChar())) return;

    // Keep the name at most six characters long
    if(jTextField1.getText().length() == 6) {
      jTextField1.setText(jTextField1.getText().substring(0,5));
    }
  }

  private void jButton1ActionPerformed(ActionEvent evt) {
    closeDialog(null);
  }

  /** Closes the dialog */
  final void closeDialog(WindowEvent evt) {
    // dispose releases the window's native resources after hiding; the field object itself still
    // holds the text.
    setVisible(false);
    dispose();
  }
}
