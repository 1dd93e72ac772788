// Stand-in for the Bukkit server API: a player, who stands somewhere and may have an inventory open.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {
	public Location location;
	private Inventory open;
	public final Inventory inventory = new Inventory(36, null);

	public Player(String name, Set<String> permissions, Location location) {
		super(name, permissions);
		this.location = location;
	}

	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location location) {
		this.location = location;
		print("teleported to " + location);
		// Always succeeds here; Bukkit's teleport returns false when it fails, such as when
		// cancelled.
		return true;
	}

	public void openInventory(Inventory inventory) {
		open = inventory;
		print("opened \"" + ChatColor.stripColor(inventory.getName()) + "\"");
		for (int slot = 0; slot < inventory.getSize(); slot++)
			if (inventory.getItem(slot) != null) System.out.println("  " + slot + " " + inventory.getItem(slot));
	}

	public void closeInventory() {
		if (open == null) return;
		open = null;
		print("closed the inventory");
	}

	/** Fires the click event, then tells whether it was cancelled. */
	public void click(int slot) {
		if (open == null) throw new IllegalStateException("no inventory is open");
		InventoryClickEvent event = new InventoryClickEvent(this, open, slot);
		Bukkit.getServer().getPluginManager().callEvent(event);
		print("click on " + slot + (event.isCancelled() ? " cancelled" : " allowed"));
	}
}
