/*
 * Builds an undecorated, fixed-size frame that shows only splash.jpg and is centred by the parent
 * GameWindow. exitForm hides and disposes the frame.
 */
package org.obtevik.tiles;

import java.awt.FlowLayout;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

public class SplashScreen extends JFrame {

  private JLabel jLabel1;

  public SplashScreen(GameWindow parent) {
    initComponents();
    parent.centerWindow(this);
  }

  private void initComponents() {
    jLabel1 = new JLabel();

    getContentPane().setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));

    // The frame is not focusable, so showing it does not take keyboard focus from other windows.
    setFocusableWindowState(false);
    setResizable(false);
    setUndecorated(true);
    addWindowListener(new SplashScreenWindowAdapter(this));

    jLabel1.setIcon(new ImageIcon(getClass().getResource("splash.jpg")));
    jLabel1.setAlignmentY(0.0F);
    jLabel1.setIconTextGap(0);
    getContentPane().add(jLabel1);

    pack();
  }

  /** Closes the dialog */
  final void exitForm(WindowEvent evt) {
    setVisible(false);
    dispose();
  }
}
