/*
 * Paints a button as one of three images (back, front or removed), stretched to the button's
 * current size and chosen by the state field. turnFront, turnBack and remove only switch that
 * state and ask for a repaint, so callers never draw directly. The id, found flag and quiz fields
 * are read by the click handler to decide pairs. clone builds a new tile that shares the same
 * image and answer list objects.
 */
package org.obtevik.tiles;

import java.awt.Graphics;
import java.awt.Image;
import java.util.List;

import javax.swing.JButton;

/** Tile class for Mozaik game. Extends JButton class.
 */

public class Tile extends JButton implements Cloneable {
  protected Image front;
  protected Image back;
  protected Image removed;
  /**
   * A new tile's state is the int default 0, which is STATE_BACK, so it shows its back until
   * turned.
   */
  protected static final int STATE_BACK = 0;
  protected static final int STATE_FRONT = 1;
  protected static final int STATE_REMOVED = 2;

  /**
   * Two tiles form a pair exactly when their ids are equal; the images are never compared.
   */
  protected int id;    // used for comparing two tiles
  protected int num;
  protected int state;
  /**
   * Set once a pair is accepted; the click handler then ignores further clicks on this tile.
   */
  protected boolean found = false;
  protected String description;
  public String title, question;
  public List<String> answers;
  public int solution;

  public int getId() { return id; }
  public void setId(int id) { this.id = id; }
  public int getNum() { return num; }
  public void setNum(int num) { this.num = num; }
  public boolean getFound() { return found; }
  public String getDescription() { return description; }
  public void setDescription(String desc) { description = desc; }
  public void setFound(boolean f) { found = f; }

  public void setFrontImage(Image front) { this.front = front; }
  public void setBackImage(Image back) { this.back = back; }
  public void setRemovedImage(Image removed) { this.removed = removed; }

  public void turnFront() {
    state = STATE_FRONT;
    repaint();
  }

  public void turnBack() {
    state = STATE_BACK;
    repaint();
  }

  public void remove() {
    state = STATE_REMOVED;
    repaint();
  }

  /**
   * super.paint runs first so the button's own look is drawn, then the chosen image covers the
   * whole area; a state outside the three constants adds no image.
   */
  public void paint(Graphics g) {
    super.paint(g);

    switch(state) {
      case STATE_BACK:
        g.drawImage(back, 0, 0, getSize().width, getSize().height, this);
        break;

      case STATE_FRONT:
        g.drawImage(front, 0, 0, getSize().width, getSize().height, this);
        break;

      case STATE_REMOVED:
        g.drawImage(removed, 0, 0, getSize().width, getSize().height, this);
        break;

      default:
        break;
    }
  }

  /**
   * Builds a fresh Tile and copies fields one by one; state is not copied, so the copy starts face
   * down, and images and the answers list are the same objects, not copies.
   */
  public Object clone() {
    Tile newTile = new Tile();

    newTile.setId(id);
    newTile.setNum(num);
    newTile.setDescription(description);
    newTile.setFrontImage(front);
    newTile.setBackImage(back);
    newTile.setRemovedImage(removed);
    newTile.setFound(found);
    newTile.title = title;
    newTile.question = question;
    newTile.answers = answers;
    newTile.solution = solution;

    return(newTile);
  }
}
