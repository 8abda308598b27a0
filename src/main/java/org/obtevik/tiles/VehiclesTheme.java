/*
 * Fixed theme reporting 12 tiles and the directory prefix set in its constructor.
 */
package org.obtevik.tiles;

/** Theme of vehicles. */

public class VehiclesTheme implements Theme {

  int noTiles;
  String themeDir;

  public VehiclesTheme() {
    noTiles = 12;
    themeDir = "kozlekedes";
  }

  public int getNoTiles() { return noTiles; }
  public String getPrefix() { return themeDir; }
}
