/*
 * Drives the game window through its menus on the event thread and checks the board, the skins,
 * the help windows, the board sizes, the clock and the per-size top-five lists. Each test calls
 * start() itself. The support class deletes score/scores.txt before each test and disposes every
 * window after it, so each test starts from a fresh window and no scores file unless it writes
 * one. Scores are checked both as the Csúcstartók labels show them and as lines of the scores
 * file. Modal dialogs are answered by Answer threads, because the call that opens such a dialog
 * waits until it closes.
 */
package org.obtevik.tiles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JEditorPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.jupiter.api.Test;

import com.oyoaha.swing.plaf.oyoaha.OyoahaLookAndFeel;

class GameWindowTest extends GuiTestSupport {

    /**
     * A slot with no score holds an empty name and 999, and Score.toString joins them with a
     * space, so every row of an unused list reads " 999".
     */
    static final List<String> EMPTY = Collections.nCopies(5, " 999");
    /**
     * Menu texts of the four board sizes, smallest first; the cell counts 12, 20, 30 and 56 and
     * the 10-line blocks of the scores file follow this order.
     */
    static final String[] SIZES = {"Kicsi (4x3)", "Közepes (5x4)", "Nagy (6x5)", "Óriás (8x7)"};

    @Test
    void startsWithTheSmallBoardInTheSteelSkin() {
        start();
        assertEquals("Mozaik", game.getTitle());
        assertEquals(12, tiles().size());
        assertEquals("0", game.ClickDisplay.getText());
        assertEquals(EMPTY, topFive());
        assertTrue(UIManager.getLookAndFeel() instanceof OyoahaLookAndFeel);
        assertEquals(new Color(0xD8DCE0), MetalLookAndFeel.getControl());
        // After start() returns, no splash screen is left showing over the main window.
        assertNull(showing(SplashScreen.class));
    }

    @Test
    void eachSkinRecoloursTheWindow() throws Exception {
        start();
        Set<Color> backgrounds = new HashSet<>();
        // Distinct menu bar colours are collected in a set, so a size of six means no two skins
        // share a background.
        for (String skin : new String[] {"steel", "blue1", "pink1", "red1", "purple1", "yellow1"}) {
            onEdt(() -> game.setLF(skin));
            backgrounds.add(game.getJMenuBar().getBackground());
        }
        assertEquals(6, backgrounds.size());
    }

    @Test
    void rulesAndAboutOpenFromTheHelpMenu() throws Exception {
        start();
        choose("Szabályok");
        JEditorPane rules = find(showing(HelpWindow.class).getContentPane(), JEditorPane.class).get(0);
        // The rules text may still be empty when the window shows, so the test polls for up to
        // five seconds before reading it.
        long end = System.currentTimeMillis() + 5000;
        while (rules.getDocument().getLength() == 0 && System.currentTimeMillis() < end) Thread.sleep(50);
        String text = rules.getDocument().getText(0, rules.getDocument().getLength());
        assertTrue(text.contains("Segítség") && text.contains("kattintás"), text);

        choose("Névjegy");
        AboutBox about = showing(AboutBox.class);
        onEdt(() -> button(about.getContentPane(), "OK").doClick());
        assertFalse(about.isShowing());
    }

    @Test
    void boardSizesLayOutTheirBoards() throws Exception {
        start();
        int[] cells = {12, 20, 30, 56};
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        // Going from Óriás down to Kicsi means the state set by a large board must be reset by
        // each smaller one.
        for (int i = 3; i >= 0; i--) {
            choose(SIZES[i]);
            assertEquals(cells[i], tiles().size());
            Dimension size = game.getPreferredSize();
            // The window should be maximised exactly when its preferred size exceeds the screen in
            // either direction; for example, a preferred height of 800 on a 768-pixel-high screen
            // expects MAXIMIZED_BOTH.
            boolean tooBig = size.width > screen.width || size.height > screen.height;
            assertEquals(tooBig ? Frame.MAXIMIZED_BOTH : Frame.NORMAL, game.getExtendedState(), SIZES[i]);
        }
    }

    @Test
    void timeDisplayTogglesAndNewGameDealsAFreshBoard() throws Exception {
        start();
        assertFalse(game.TimeDisplay.isVisible());
        choose("Idõ kijelzése");
        assertTrue(game.TimeDisplay.isVisible() && game.TimeDisplay.isShowing());
        choose("Idõ kijelzése");
        assertFalse(game.TimeDisplay.isVisible());

        Tile first = tiles().get(0);
        onEdt(first::doClick);
        assertEquals("1", game.ClickDisplay.getText());
        // The first click started the clock, so its thread is kept here to check that the new game
        // ends it, whatever game.timer holds afterwards.
        TimerThread timer = game.timer;
        choose("Új játék");
        assertEquals("0", game.ClickDisplay.getText());
        timer.join(3000);
        assertFalse(timer.isAlive(), "the clock stops on a new game");
        assertEquals(12, tiles().size());
        // A new deal builds new Tile objects, so none may be the tile clicked before.
        for (Tile t : tiles()) assertNotSame(first, t);
    }

    @Test
    void topFiveRanksFewerClicksHigherAndTiesAboveTheOlder() throws Exception {
        start();
        // Five scores fill the list: fewer clicks rank higher, and of the two 30s, Cili, scored
        // later, sits above Anna.
        score(30, "Anna");
        score(20, "Bela");
        score(30, "Cili");
        score(25, "Dani");
        score(40, "Emese");
        List<String> five = List.of("Bela 20", "Dani 25", "Cili 30", "Anna 30", "Emese 40");
        assertEquals(five, topFive());
        // 41 beats none of the five, so no name dialog opens and finish() reports false.
        assertFalse(score(41, "Feri"), "a score worse than all five asks no name");
        assertEquals(five, topFive());
    }

    @Test
    void aSixLetterNameIsKeptWholeByKeysThatTypeNothing() throws Exception {
        start();
        Answer a = new Answer(YourNameDialog.class, w -> {
            JTextField field = ((YourNameDialog) w).jTextField1;
            field.setText("Gabika");
            field.requestFocusInWindow();
            // Shift, Ctrl and Delete (at the end of the text) type nothing, then Enter closes
            int[][] keys = {{KeyEvent.VK_SHIFT, KeyEvent.CHAR_UNDEFINED}, {KeyEvent.VK_CONTROL, KeyEvent.CHAR_UNDEFINED},
                    {KeyEvent.VK_DELETE, 127}, {KeyEvent.VK_ENTER, '\n'}};
            // Each key press is posted separately so it runs after the text is set; Delete carries
            // char 127.
            for (int[] k : keys) SwingUtilities.invokeLater(() -> field.dispatchEvent(new KeyEvent(field,
                    KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, k[0], (char) k[1])));
        });
        // gameOver opens the name dialog, so this call returns only after Enter has closed it.
        onEdt(() -> game.gameOver(12));
        assertTrue(a.finish());
        assertEquals("Gabika 12", topFive().get(0));
        // The file's first line is the name in the small board's first slot.
        assertEquals("Gabika", Files.readAllLines(SCORES).get(0));
    }

    @Test
    void eachBoardSizeKeepsItsOwnList() throws Exception {
        start();
        // Each size starts empty and gets one score, 10 plus its index; the second loop proves the
        // lists did not mix, e.g. Nagy shows only "P2 12".
        for (int i = 0; i < 4; i++) {
            choose(SIZES[i]);
            assertEquals(EMPTY, topFive(), SIZES[i]);
            score(10 + i, "P" + i);
        }
        for (int i = 0; i < 4; i++) {
            choose(SIZES[i]);
            assertEquals("P" + i + " " + (10 + i), topFive().get(0));
        }
    }

    @Test
    void scoresSurviveARestartInTheFortyLineFile() throws Exception {
        start();
        score(17, "Anna");
        choose(SIZES[2]);
        score(33, "Bela");
        List<String> lines = Files.readAllLines(SCORES);
        assertEquals(40, lines.size());
        assertEquals(List.of("Anna", "17"), lines.subList(0, 2));
        assertEquals(List.of("Bela", "33"), lines.subList(20, 22));

        // Disposing the window and starting again makes the lists come back from the file alone.
        onEdt(game::dispose);
        start();
        assertEquals("Anna 17", topFive().get(0));
        choose(SIZES[2]);
        assertEquals("Bela 33", topFive().get(0));
    }

    @Test
    void anEmptyScoresFileLeavesEverySlotAt999() throws Exception {
        Files.write(SCORES, new byte[0]);
        start();
        for (String size : SIZES) {
            choose(size);
            assertEquals(EMPTY, topFive(), size);
        }
    }

    @Test
    void clearingEmptiesTheListsOnlyOnIgen() throws Exception {
        start();
        score(12, "Anna");
        // Both the Nem button and a window-closing event (null) must leave the list unchanged.
        for (String dismiss : new String[] {"Nem", null}) {
            Answer a = new Answer(ClearResultsDialog.class, w -> {
                if (dismiss == null) w.dispatchEvent(new WindowEvent(w, WindowEvent.WINDOW_CLOSING));
                else button((Container) w, dismiss).doClick();
            });
            choose("Eredmények törlése");
            assertTrue(a.finish());
            assertEquals("Anna 12", topFive().get(0));
        }
        Answer yes = new Answer(ClearResultsDialog.class, w -> button((Container) w, "Igen").doClick());
        choose("Eredmények törlése");
        assertTrue(yes.finish());
        assertEquals(EMPTY, topFive());
        List<String> lines = Files.readAllLines(SCORES);
        assertEquals(40, lines.size());
        // A cleared file pairs an empty name line with 999 in each of its 20 slots.
        for (int i = 0; i < 40; i += 2) assertEquals(List.of("", "999"), lines.subList(i, i + 2));
    }
}
