// Stand-in for the Bukkit server API: the materials that config.yml names.
package org.bukkit;

public enum Material {
	AIR, GLASS, COMPASS, BEACON, BOOK, REDSTONE;

	/** The material with this name, in any case, or null when there is none. */
	public static Material matchMaterial(String name) {
		try {
			return valueOf(name.toUpperCase().replace(' ', '_'));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
