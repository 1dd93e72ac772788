// Stand-in for the Bukkit server API: the console or a player, printing each message it gets as "[NAME] TEXT".
package org.bukkit.command;

import java.util.Set;

import org.bukkit.ChatColor;

public class CommandSender {
	private final String name;
	private final Set<String> permissions;

	/** permissions: null for all of them (the console). */
	public CommandSender(String name, Set<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public void sendMessage(String message) {
		print(ChatColor.stripColor(message));
	}

	public boolean hasPermission(String permission) {
		return permissions == null || permissions.contains(permission);
	}

	protected void print(String text) {
		System.out.println("[" + name + "] " + text);
	}
}
