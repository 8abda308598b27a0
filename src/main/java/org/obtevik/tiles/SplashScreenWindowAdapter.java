/*
 * Forwards a close request on the SplashScreen to its exitForm, which hides and disposes the
 * frame.
 */
package org.obtevik.tiles;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class SplashScreenWindowAdapter extends WindowAdapter {
    private final SplashScreen screen;

    SplashScreenWindowAdapter(SplashScreen adaptee) {
        this.screen = adaptee;
    }

    public void windowClosing(WindowEvent e) {
        screen.exitForm(e);
    }
}
