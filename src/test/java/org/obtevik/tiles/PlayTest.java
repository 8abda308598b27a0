/*
 * Plays the game by clicking tiles on the event thread and checks pairing, click counting, the
 * clock, the quiz dialog and the data of each theme. pairs() groups the board's tiles by id in
 * board order; tests then click a group's members to make a match, or members of different groups
 * to make a miss. Choosing "Ellenõrzõ kérdések" turns the quiz off, so matched pairs are found at
 * once. Without that choice, a matched pair opens a DescriptionDialog, which quiz() answers from
 * its own thread.
 */
package org.obtevik.tiles;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import javax.swing.JLabel;
import javax.swing.JRadioButton;

import org.junit.jupiter.api.Test;

class PlayTest extends GuiTestSupport {

    /** The board's tiles grouped by id, in board order. */
    List<List<Tile>> pairs() {
        // A LinkedHashMap keeps ids in the order their first tile appears, so group 0 holds the
        // board's first tile.
        Map<Integer, List<Tile>> byId = new LinkedHashMap<>();
        for (Tile t : tiles()) byId.computeIfAbsent(t.getId(), id -> new ArrayList<>()).add(t);
        return new ArrayList<>(byId.values());
    }

    void click(Tile t) throws Exception {
        onEdt(t::doClick);
    }

    @Test
    void aWholeGameWithoutQuestionsEndsInTheTopFive() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // With a half-hour zone offset, the elapsed-time display must still read from 00:00.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata")); // UTC+5:30 must not shift the clock
        start();
        choose("Ellenõrzõ kérdések");
        List<List<Tile>> pairs = pairs();
        assertEquals(6, pairs.size());
        Tile a = pairs.get(0).get(0), b = pairs.get(1).get(0);

        // Clicking the already open tile again leaves the count at 1.
        click(a);
        click(a);
        assertEquals("1", game.ClickDisplay.getText(), "the open tile clicked again is not counted");
        TimerThread timer = game.timer;
        // Sleeping more than a second guarantees the clock shows at least 00:01.
        Thread.sleep(1100);
        assertTrue(game.TimeDisplay.getText().matches("00:0[1-9]"), game.TimeDisplay.getText());
        click(b);
        assertEquals(Tile.STATE_FRONT, a.state);
        assertEquals(Tile.STATE_FRONT, b.state);

        // The two clicks on a and b, which belong to different groups.
        int clicks = 2;
        Answer name = null;
        for (int p = 0; p < 6; p++) {
            // The name dialog opens when the last pair is found, so it is answered only before
            // that pair.
            if (p == 5) name = new Answer(YourNameDialog.class, w -> {
                ((YourNameDialog) w).jTextField1.setText("Nyerő");
                button((Container) w, "OK").doClick();
            });
            click(pairs.get(p).get(0));
            if (p == 0) assertEquals(Tile.STATE_BACK, b.state, "a missed pair turns back on the next click");
            // A found pair stays face up until the next click, which removes it.
            if (p > 0) assertEquals(Tile.STATE_REMOVED, pairs.get(p - 1).get(1).state);
            click(pairs.get(p).get(1));
            clicks += 2;
            assertTrue(pairs.get(p).get(1).getFound());
            if (p < 5) assertEquals(Tile.STATE_FRONT, pairs.get(p).get(1).state);
        }
        assertTrue(name.finish());
        for (Tile t : tiles()) assertEquals(Tile.STATE_REMOVED, t.state);
        // Two opening clicks plus two per pair: 2 + 6 × 2 = 14.
        assertEquals(String.valueOf(clicks), game.ClickDisplay.getText());
        assertEquals("Nyerő " + clicks, topFive().get(0));
        assertEquals("Nyerő", Files.readAllLines(SCORES).get(0));
        timer.join(3000);
        assertFalse(timer.isAlive(), "the clock stops at game over");
        TimeZone.setDefault(zone);
    }

    /** Answers the quiz of the pair, right or wrong, asking for help first if told to. */
    List<String> quiz(List<Tile> pair, boolean right, boolean help) throws Exception {
        List<String> shown = new ArrayList<>();
        // Records the dialog's labels, the tile's face, and each radio text. It selects a button
        // whose text matches the solution when right is true, or one that does not match when
        // right is false.
        Answer a = new Answer(DescriptionDialog.class, w -> {
            DescriptionDialog d = (DescriptionDialog) w;
            for (JLabel l : find(d.getContentPane(), JLabel.class)) shown.add(l.getText());
            shown.add(d.tile.state == Tile.STATE_FRONT ? "face up" : "face down");
            // solution is a 1-based index into answers.
            String solution = d.tile.answers.get(d.tile.solution - 1);
            for (JRadioButton r : find(d.getContentPane(), JRadioButton.class)) {
                shown.add(r.getText());
                if (r.getText().equals(solution) == right) r.setSelected(true);
            }
            if (help) button(d.getContentPane(), "Segítség").doClick();
            button(d.getContentPane(), "OK").doClick();
        });
        // The dialog opens on the second click, so this click returns only once OK has closed it.
        click(pair.get(0));
        click(pair.get(1));
        assertTrue(a.finish());
        return shown;
    }

    @Test
    void theQuizDecidesThePairAndHelpCostsAClick() throws Exception {
        start();
        List<Tile> pair = pairs().get(0);
        Tile tile = pair.get(0);

        // A wrong answer leaves the pair unfound, turns both tiles back and costs only the two
        // tile clicks.
        List<String> shown = quiz(pair, false, false);
        assertTrue(shown.contains(tile.title) && shown.contains(tile.question) && shown.contains("face up"), shown.toString());
        assertTrue(shown.containsAll(tile.answers), shown.toString());
        assertFalse(tile.getFound());
        assertEquals(Tile.STATE_BACK, pair.get(0).state);
        assertEquals(Tile.STATE_BACK, pair.get(1).state);
        assertEquals("2", game.ClickDisplay.getText());

        // The right answer after Segítség counts 2 earlier + 2 tile clicks + 1 for help = 5.
        quiz(pair, true, true);
        assertTrue(pair.get(0).getFound() && pair.get(1).getFound());
        assertEquals("5", game.ClickDisplay.getText());
        click(pairs().get(1).get(0));
        assertEquals("6", game.ClickDisplay.getText(), "the count goes on from the help click");
        assertEquals(Tile.STATE_REMOVED, pair.get(0).state);
    }

    @Test
    void everyThemeDealsCompleteQuizzesOnEveryBoard() throws Exception {
        start();
        // The loaded tiles of the current theme are read reflectively from the private
        // TilesCollection field.
        Field collection = GameWindow.class.getDeclaredField("TilesCollection");
        collection.setAccessible(true);
        String[] themes = {"Az emberiség öröksége", "Érdekes állataink", "A közlekedés története"};
        int[] counts = {16, 16, 12};
        for (int th = 0; th < 3; th++) {
            choose(themes[th]);
            Tile[] loaded = (Tile[]) collection.get(game);
            assertEquals(counts[th], loaded.length);
            for (Tile t : loaded) {
                // Names the theme prefix and tile id in any failure message.
                String where = game.getTheme().getPrefix() + " " + t.getId();
                assertTrue(t.getDescription().startsWith("<html>"), where);
                assertFalse(t.title.isBlank() || t.question.isBlank(), where);
                assertTrue(t.answers.size() >= 3 && t.solution >= 1 && t.solution <= t.answers.size(), where);
            }
            for (String size : GameWindowTest.SIZES) {
                choose(size);
                // Every id appears an even number of times on each board size, so each tile has a
                // partner.
                for (List<Tile> same : pairs()) assertEquals(0, same.size() % 2, themes[th] + " " + size);
            }
        }
    }
}
