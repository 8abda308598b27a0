/*
 * Describes a tile set: how many tiles it has and the directory name, under themes/, where its
 * files are found.
 */
package org.obtevik.tiles;

public interface Theme {
	public int getNoTiles();
	
	public String getPrefix();
}
