// Stand-in for the Bukkit server API: a player's click on a slot of the inventory open before them.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
	private final Player whoClicked;
	private final Inventory inventory;
	private final int slot;
	private boolean cancelled;

	public InventoryClickEvent(Player whoClicked, Inventory inventory, int slot) {
		this.whoClicked = whoClicked;
		this.inventory = inventory;
		this.slot = slot;
	}

	public Player getWhoClicked() {
		return whoClicked;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getCurrentItem() {
		return (slot < inventory.getSize() ? inventory : whoClicked.inventory).getItem(getSlot());
	}

	public InventoryType.SlotType getSlotType() {
		// Every slot is CONTAINER here; Bukkit gives each slot's real kind, such as QUICKBAR or
		// OUTSIDE.
		return InventoryType.SlotType.CONTAINER;
	}

	public int getSlot() {
		return slot < inventory.getSize() ? slot : slot - inventory.getSize();
	}

	public int getRawSlot() {
		return slot;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
