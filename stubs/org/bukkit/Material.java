// Stand-in for the Bukkit server API: the materials that config.yml names.
package org.bukkit;

public enum Material {
	AIR, GLASS, COMPASS, BEACON, BOOK, REDSTONE;

	/** The material so named, in any case, or null. */
	public static Material matchMaterial(String name) {
		try {
			return valueOf(name.toUpperCase());
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
