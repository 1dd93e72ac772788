// Stand-in for the Bukkit server API: an item of a material, with a name and lore once it is given meta.
package org.bukkit.inventory;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	public ItemMeta getItemMeta() {
		return meta != null ? meta : new ItemMeta();
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = meta;
	}

	/** MATERIAL "NAME" "LORE"..., colours stripped. */
	@Override
	public String toString() {
		if (meta == null) return type.name();
		StringBuilder text = new StringBuilder(type + " \"" + meta.getDisplayName() + "\"");
		for (String line : meta.getLore()) text.append(" \"").append(line).append('"');
		return ChatColor.stripColor(text.toString());
	}
}
