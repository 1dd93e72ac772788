// Stand-in for the Bukkit server API: the kinds of slot in an inventory.
package org.bukkit.event.inventory;

public class InventoryType {
	public enum SlotType { CONTAINER }
}
