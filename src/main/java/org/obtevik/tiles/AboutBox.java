/*
 * Builds an about dialog with a bold title at the top, an image on the left, a column of credit
 * lines in the centre and an OK button at the bottom. The constructor builds every component, then
 * has the parent GameWindow centre it. The OK button and the window's close control both end in
 * closeDialog, which hides and disposes the dialog.
 */
package org.obtevik.tiles;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

public class AboutBox extends JDialog {

    private JButton jButton1;
    private JLabel jLabel31;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JPanel jPanel4;
    private JLabel jLabel1;

    /**
     * modal is passed straight to JDialog, so with true, showing the dialog blocks input to its
     * other windows. Centring runs only after initComponents has packed the dialog to its final
     * size.
     */
    public AboutBox(GameWindow parent, boolean modal) {
        super(parent, modal);
        initComponents();
        parent.centerWindow(this);
    }

    private void initComponents() {
        jPanel1 = new JPanel();
        jButton1 = new JButton();
        jPanel2 = new JPanel();
        jLabel31 = new JLabel();
        jLabel4 = new JLabel();
        jLabel3 = new JLabel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jPanel3 = new JPanel();
        jLabel2 = new JLabel();
        jPanel4 = new JPanel();
        jLabel1 = new JLabel();

        setTitle("Mozaik");
        // Routes the title-bar close through AboutBoxWindowAdapter to closeDialog, so closing that
        // way also disposes the dialog, just as OK does.
        addWindowListener(new AboutBoxWindowAdapter(this));

        // The 10-pixel top padding keeps the OK button clear of the credit text above it.
        jPanel1.setBorder(new EmptyBorder(new Insets(10, 0, 0, 0)));
        jButton1.setText("OK");
        jButton1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                jButton1ActionPerformed(evt);
            }
        });

        jPanel1.add(jButton1);

        getContentPane().add(jPanel1, "South");

        // A Y_AXIS BoxLayout stacks the labels top to bottom in the order they are added.
        jPanel2.setLayout(new BoxLayout(jPanel2, BoxLayout.Y_AXIS));

        jPanel2.setBorder(new EmptyBorder(new Insets(0, 20, 0, 20)));
        // Blank 8-point plain label, used as a small vertical gap above the text.
        jLabel31.setFont(new Font("Dialog", Font.PLAIN, 8));
        jLabel31.setText(" ");
        jPanel2.add(jLabel31);

        jLabel4.setText("Készítették:");
        jPanel2.add(jLabel4);

        // This blank label works like jLabel31 and gives a one-line gap between the heading and
        // the three name labels below.
        jLabel3.setText(" ");
        jPanel2.add(jLabel3);

        jLabel5.setText("Kovács Péter");
        jPanel2.add(jLabel5);

        jLabel6.setText("Nagy Anna");
        jPanel2.add(jLabel6);

        jLabel7.setText("Szabó Gábor");
        jPanel2.add(jLabel7);

        // A JDialog content pane defaults to BorderLayout, so the South, Center, North and West
        // strings place the four panels.
        getContentPane().add(jPanel2, "Center");

        jPanel3.setBorder(new EmptyBorder(new Insets(5, 5, 10, 5)));
        jLabel2.setFont(new Font("Dialog", Font.BOLD, 14));
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("Mozaik");
        jPanel3.add(jLabel2);

        getContentPane().add(jPanel3, "North");

        jPanel4.setLayout(new BorderLayout());

        jPanel4.setBorder(new EmptyBorder(new Insets(0, 20, 0, 10)));
        // The resource path is absolute, so it is looked up from the classpath root. In the West
        // of a BorderLayout panel the image keeps its preferred width.
        jLabel1.setIcon(new ImageIcon(getClass().getResource("/org/obtevik/tiles/back.jpg")));
        jPanel4.add(jLabel1, "West");

        getContentPane().add(jPanel4, "West");

        // pack must run last, after all labels and the image are set, because it sizes the dialog
        // from their preferred sizes.
        pack();
    }

    private void jButton1ActionPerformed(ActionEvent evt) {
        // Passes null because there is no window event here, and closeDialog does not use its
        // argument.
        closeDialog(null);
    }

    /**
     * Closes the dialog
     */
    final void closeDialog(WindowEvent evt) {
        // Hides the dialog first, then dispose releases its native window resources.
        setVisible(false);
        dispose();
    }
}
