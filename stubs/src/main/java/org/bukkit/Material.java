// Stand-in for the Bukkit API: the block materials of the stand-in world and the plug-in.
package org.bukkit;

public enum Material {
	AIR, STONE, DIAMOND_BLOCK;

	public static Material getMaterial(String name) {
		try {
			return valueOf(name);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
