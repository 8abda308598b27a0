/*
 * Stand-in for the Oyoaha look and feel, which no package registry serves. It is Swing's Metal
 * look and feel whose colours come from a skin's .theme file, with only the members Mozaik calls.
 * A .theme file is a properties file naming the six Metal theme colours as #RRGGBB:
 * primary1, primary2, primary3, secondary1, secondary2 and secondary3.
 */
package com.oyoaha.swing.plaf.oyoaha;

import java.awt.Color;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Properties;

import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;
import javax.swing.plaf.metal.MetalLookAndFeel;

public class OyoahaLookAndFeel extends MetalLookAndFeel {

    /**
     * Reads the skin's .theme file and makes its colours the current Metal theme.
     */
    public static void setCurrentTheme(URL themeFile) throws IOException {
        Properties colours = new Properties();
        try (InputStream in = themeFile.openStream()) {
            colours.load(in);
        }
        setCurrentTheme(new SkinTheme(colours));
    }

    /**
     * Takes the texture pack; the stand-in draws no textures, so it keeps nothing of it.
     */
    public void setOyoahaTheme(URL texturePack) {
    }

    private static class SkinTheme extends DefaultMetalTheme {
        private final Properties colours;

        SkinTheme(Properties colours) {
            this.colours = colours;
        }

        private ColorUIResource colour(String key) {
            return new ColorUIResource(Color.decode(colours.getProperty(key).trim()));
        }

        protected ColorUIResource getPrimary1() { return colour("primary1"); }
        protected ColorUIResource getPrimary2() { return colour("primary2"); }
        protected ColorUIResource getPrimary3() { return colour("primary3"); }
        protected ColorUIResource getSecondary1() { return colour("secondary1"); }
        protected ColorUIResource getSecondary2() { return colour("secondary2"); }
        protected ColorUIResource getSecondary3() { return colour("secondary3"); }
    }
}
