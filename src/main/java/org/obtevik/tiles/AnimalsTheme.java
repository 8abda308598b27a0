/*
 * A Theme with a fixed 16 tiles whose files sit under the allatok theme directory.
 */
package org.obtevik.tiles;

public class AnimalsTheme implements Theme {
	int noTiles=16;
	String themeDir="allatok";

	public int getNoTiles() {
		return (this.noTiles);
	}

	public String getPrefix() {
		return (this.themeDir);
	}
}
