/*
 * A Theme with a fixed 16 tiles whose files sit under the default theme directory.
 */
package org.obtevik.tiles;

public class DefaultTheme implements Theme {
	int noTiles=16;
	String themeDir="default";
	
	public int getNoTiles() {
		return (this.noTiles);
	}
	
	public String getPrefix() {
		return (this.themeDir);
	}
}
