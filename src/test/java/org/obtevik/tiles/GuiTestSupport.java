package org.obtevik.tiles;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the game as main() does, drives it on the event thread and answers its modal dialogs.
 * The repo's own score/scores.txt is set aside before each test and put back after it.
 */
abstract class GuiTestSupport {

    static final Path SCORES = Path.of("score", "scores.txt");
    private byte[] savedScores;
    GameWindow game;

    @BeforeEach
    void setScoresAside() throws Exception {
        savedScores = Files.exists(SCORES) ? Files.readAllBytes(SCORES) : null;
        Files.deleteIfExists(SCORES);
    }

    @AfterEach
    void closeAndRestore() throws Exception {
        onEdt(() -> {
            for (Window w : Window.getWindows()) w.dispose();
        });
        if (game != null) game.timer = null;
        if (savedScores != null) Files.write(SCORES, savedScores);
        else Files.deleteIfExists(SCORES);
    }

    void start() {
        GameWindow.main(new String[0]);
        game = showing(GameWindow.class);
    }

    /** The showing window of the type, or null. */
    static <T extends Window> T showing(Class<T> type) {
        for (Window w : Window.getWindows())
            if (type.isInstance(w) && w.isShowing()) return type.cast(w);
        return null;
    }

    static void onEdt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
    }

    void choose(String menuItemText) throws Exception {
        JMenuItem item = null;
        for (int m = 0; m < game.getJMenuBar().getMenuCount(); m++) {
            JMenu menu = game.getJMenuBar().getMenu(m);
            for (int i = 0; i < menu.getItemCount(); i++)
                if (menu.getItem(i) != null && menuItemText.equals(menu.getItem(i).getText())) item = menu.getItem(i);
        }
        JMenuItem found = item;
        onEdt(() -> found.doClick());
    }

    static <T extends Component> List<T> find(Container root, Class<T> type) {
        List<T> all = new ArrayList<>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) all.add(type.cast(c));
            if (c instanceof Container) all.addAll(find((Container) c, type));
        }
        return all;
    }

    static AbstractButton button(Container root, String text) {
        for (AbstractButton b : find(root, AbstractButton.class))
            if (text.equals(b.getText())) return b;
        throw new AssertionError("no button " + text);
    }

    List<Tile> tiles() {
        return find(game.getContentPane(), Tile.class);
    }

    /** The five Csúcstartók rows as shown. */
    List<String> topFive() {
        List<String> texts = new ArrayList<>();
        for (JLabel l : find(game.getContentPane(), JLabel.class)) texts.add(l.getText());
        int first = texts.indexOf("Csúcstartók:") + 1;
        return texts.subList(first, first + 5);
    }

    /** Scores the current board with a name typed into the name dialog, if it asks. */
    boolean score(int clicks, String name) throws Exception {
        Answer a = new Answer(YourNameDialog.class, w -> {
            ((YourNameDialog) w).jTextField1.setText(name);
            button((Container) w, "OK").doClick();
        });
        onEdt(() -> game.addNewScore(clicks));
        return a.finish();
    }

    /**
     * Waits on its own thread for a showing window of the type and acts on it on the event thread.
     */
    static final class Answer extends Thread {
        private final Class<? extends Window> type;
        private final Consumer<Window> action;
        private volatile boolean done, acted;

        Answer(Class<? extends Window> type, Consumer<Window> action) {
            this.type = type;
            this.action = action;
            setDaemon(true);
            start();
        }

        public void run() {
            while (!done) {
                Window w = showing(type);
                if (w != null) {
                    acted = true;
                    done = true;
                    SwingUtilities.invokeLater(() -> action.accept(w));
                    return;
                }
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }

        /** Stops waiting; tells whether the window came. */
        boolean finish() {
            done = true;
            return acted;
        }
    }
}
