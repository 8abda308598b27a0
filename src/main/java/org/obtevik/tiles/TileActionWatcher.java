/*
 * Handles each click on a tile, keeping at most two face-up tiles of the current attempt. The
 * first click starts the game timer. When a second tile is shown, equal ids lead to matchFound,
 * which may ask a quiz question. Any other pair stays face up until the next click turns it back.
 * A counter of unmatched tiles drops by two per accepted pair, and the game ends at zero.
 */
package org.obtevik.tiles;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class TileActionWatcher implements ActionListener {
  /**
   * Both null between attempts; turned2 is set only while two tiles are showing.
   */
  private Tile turned = null;
  private Tile turned2 = null;

  /**
   * Example: 24 tiles need 12 accepted pairs; only an exact zero ends the game.
   */
  private int tilesLeft;  // darabok száma a játékban
  private int clickCount;
  private GameWindow MainWindow;

  public TileActionWatcher(GameWindow _MainWindow, int tileCount) {
    this.MainWindow = _MainWindow;
    this.tilesLeft = tileCount;
    clickCount = 0;
  }

  public void actionPerformed(ActionEvent e) {
    if(clickCount == 0) {
      // at the first click the timer will start
      MainWindow.setStartTime(System.currentTimeMillis());
      MainWindow.startTimer();
    }

    // An accepted pair stays visible until the next click, which then marks both removed and
    // clears the slots.
    if(turned != null && turned2 != null && turned.getFound() && turned2.getFound()) {
      turned.remove();
      turned2.remove();
      turned = null;
      turned2 = null;
    }

    Tile now;

    now = (Tile)e.getSource();

    // Only a mismatched or wrongly answered pair is still held here, since an accepted one was
    // cleared above; it is flipped back before the new tile is handled.
    if(turned2 != null) {
      turned.turnBack();
      turned2.turnBack();
      turned = null;
      turned2 = null;
    }

    // Clicking the already turned first tile again is neither counted nor treated as a pair.
    if(turned == now) return;

    if(now.getFound()) return;

    now.turnFront(); // megfordítjuk a képet

    clickCount++;
    MainWindow.ClickDisplay.setText(""+clickCount);

    if(turned == null) {
      // ez lesz az első esetünk
      turned = now;

    } else { // ez a Tile már lesz az esetünkben a második

      turned2 = now;

      if(turned.getId() == turned2.getId()) {
        // egyeznek
        matchFound(turned, turned2);

      } else {
        // nem egyeznek
        noMatchHere();
      }
    }
  }

  private void matchFound(Tile _turned, Tile _turned2) {
    if(MainWindow.isQuizOn) {
      DescriptionDialog dlg = new DescriptionDialog(MainWindow, true /* modal */, _turned, MainWindow.getTheme());
      dlg.show();
      // Takes the count back from the display text, which must hold a plain integer or parseInt
      // throws.
      clickCount = Integer.parseInt(MainWindow.ClickDisplay.getText());

      // A wrong answer turns the pair back and leaves tilesLeft unchanged; the tiles stay in the
      // slots and are cleared on the next click.
      if(dlg.whichRadioIsPressed() != dlg.mysolution) {
        _turned.turnBack();
        _turned2.turnBack();
        return;
      } else {
        _turned.setFound(true);
        _turned2.setFound(true);
      }
    } else {
        _turned.setFound(true);
        _turned2.setFound(true);
      }
    tilesLeft -= 2;

    // The last pair is removed here because no further click would do it.
    if(tilesLeft == 0) {
      turned.remove();
      turned2.remove();
      MainWindow.gameOver(clickCount);
    }

  }

  /**
   * Mismatched tiles are left face up; the check before the next flip turns them back.
   */
  private void noMatchHere() {
  }
}
