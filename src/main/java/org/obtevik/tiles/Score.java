package org.obtevik.tiles;

/**
 * Egy top5 eredmény: a játékos neve és a kattintások száma.
 */
public class Score {

    private String name;
    private int point;

    public Score(String name, int point) {
        this.name = name;
        this.point = point;
    }

    public String getName() { return name; }

    public int getPoint() { return point; }

    /**
     * A Csúcstartók címke szövege, pl. "Anna 24".
     */
    public String toString() {
        return name + " " + point;
    }
}
