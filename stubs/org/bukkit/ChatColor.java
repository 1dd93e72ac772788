// Stand-in for the Bukkit server API: colour codes in chat text.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only two of Bukkit's many colours exist in this stub.
	 */
	RED('c'), GREEN('a');

	private static final char COLOR_CHAR = '\u00a7';
	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "" + COLOR_CHAR + code;
	}

	public static String translateAlternateColorCodes(char altColorChar, String text) {
		return text.replaceAll("\\Q" + altColorChar + "\\E(?=(?i)[0-9a-fk-or])", "" + COLOR_CHAR);
	}

	public static String stripColor(String text) {
		return text == null ? null : text.replaceAll("(?i)" + COLOR_CHAR + "[0-9a-fk-or]", "");
	}
}
