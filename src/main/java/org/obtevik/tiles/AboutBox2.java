/*
 * Shows a fixed-size dialog that holds only the about.jpg image. The title-bar close goes through
 * AboutBox2WindowAdapter to closeDialog, which only hides the dialog.
 */
package org.obtevik.tiles;

import java.awt.FlowLayout;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JLabel;

public class AboutBox2 extends JDialog {

    private JLabel jLabel1;

    /** Creates new form AboutBox2 */
    public AboutBox2(GameWindow parent, boolean modal) {
        super(parent, modal);
        initComponents();
        parent.centerWindow(this);
    }

    private void initComponents() {
        jLabel1 = new JLabel();

        // With zero gaps in the FlowLayout, the packed dialog is exactly the size of the image.
        getContentPane().setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));

        setTitle("Mozaik");
        setResizable(false);
        addWindowListener(new AboutBox2WindowAdapter(this));

        // The relative resource name is resolved against this class's package directory on the
        // classpath.
        jLabel1.setIcon(new ImageIcon(getClass().getResource("about.jpg")));
        jLabel1.setAlignmentY(0.0F);
        jLabel1.setIconTextGap(0);
        getContentPane().add(jLabel1);

        pack();
    }

    // Closes the dialog
    final void closeDialog(WindowEvent evt) {
        setVisible(false);
    }
}
