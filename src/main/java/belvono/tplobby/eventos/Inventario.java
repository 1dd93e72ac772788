/*
 * Builds a 45-slot chest menu from the Config.commands section and reacts to clicks in it.
 * crearInventario titles the menu with Config.menu-name and asks setInvItem to place one item per
 * command key. It then lays the Config.extra-item border over the outer slots and opens the menu
 * for the player. clickearInventario recognises the menu by its color-stripped title and cancels
 * every click inside it. It maps the clicked raw slot to the configured positions of the lobby,
 * setlobby, help and reload entries, repeats what the matching ComandoPrincipal subcommand does,
 * and closes the menu.
 */
package belvono.tplobby.eventos;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitScheduler;

import belvono.tplobby.TpLobby;

public class Inventario implements Listener {
    
	private TpLobby plugin;

    public Inventario(TpLobby plugin) {
        this.plugin = plugin;
    }
	/**
	 * Reads the config again on every call, so after a reload the next menu opened reflects the
	 * new settings.
	 */
	public void crearInventario(Player jugador) {
		FileConfiguration config = this.plugin.getConfig();
		String nombre = config.getString("Config.menu-name");
		// The menu has no holder and is later recognised only by its title; 45 slots are five rows
		// of nine, numbered 0 to 44.
		Inventory inv = Bukkit.createInventory(null, 45, ChatColor.translateAlternateColorCodes('&', nombre));
		ConfigurationSection cfg = config.getConfigurationSection("Config.commands");

		// Without a Config.commands section nothing is opened at all, not even an empty menu.
		if(cfg == null) {
			plugin.getLogger().warning("Player attempted to load menu, but no commands are configured!");
			return;
		}

		// getKeys(false) lists only the direct children such as lobby or help, not their nested
		// item and command keys.
		Set<String> commands = cfg.getKeys(false);

		for(String command : commands) {
			// A rejected entry is logged and skipped, and the remaining entries are still placed.
			if(!setInvItem(inv, command)) plugin.getLogger().warning("Could not parse command ["+command+"]!");
		}

		// The border goes on after the command items, so an entry positioned on a border slot such
		// as 0 or 44 is covered by the decoration, and no border is drawn when the key names no
		// material.
		if(Material.matchMaterial(config.getString("Config.extra-item", "")) != null) {
			ItemStack extra = new ItemStack(Material.matchMaterial(config.getString("Config.extra-item")));
			// border slots of the menu filled with the decoration item
			int[] slots = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 17, 18, 26, 27, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44};
			for(int slot : slots)
				inv.setItem(slot, extra);
		}

		jugador.openInventory(inv);
	}

	/**
	 * Returns true when the slot was filled and false when the entry is rejected. The checks run
	 * in order: command string present, position within 0–44, valid extra-item, then either a
	 * plain decoration placeholder or a named item.
	 */
	boolean setInvItem(Inventory inv, String commandName) {
		// An entry without a command.command value is rejected before any of its item keys are
		// read.
		if(plugin.getConfig().getString("Config.commands."+commandName+".command.command") == null) {
			plugin.getLogger().warning("Command not configured!");
			return false;
		}
		// getInt yields 0 when item.position is absent, so such an entry lands in slot 0.
		int position = plugin.getConfig().getInt("Config.commands." + commandName + ".item.position");
		// Only the menu's own slots are accepted, so for example 45 is rejected.
		if(position < 0 || position > 44) {
			plugin.getLogger().warning("Invalid item position!");
			return false;
		}
		// The decoration material is checked for every entry, so when Config.extra-item names no
		// material each entry returns false, even one with its own valid material.
		Material decoracionMaterial = Material.matchMaterial(plugin.getConfig().getString("Config.extra-item", ""));
		if(decoracionMaterial == null) {
			plugin.getLogger().warning("Config.extra-item has an invalid material name!");
			return false;
		}
		ItemStack decoracion = new ItemStack(decoracionMaterial);
		// An entry without item.name becomes a placeholder holding the decoration item at its
		// position.
		if(plugin.getConfig().getString("Config.commands."+commandName+".item.name") == null) {
			inv.setItem(position, decoracion);
			return true;
		}
		Material itemMaterial = Material.matchMaterial(plugin.getConfig().getString("Config.commands."+commandName+".item.material", ""));
		if(itemMaterial == null) {
			plugin.getLogger().warning("Invalid material name!");
			return false;
		}
		ItemStack item = new ItemStack(itemMaterial);
		ItemMeta meta = item.getItemMeta();
		String name = plugin.getConfig().getString("Config.commands."+commandName+".item.name");
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
		// Each lore line gets its &-codes translated, and a missing lore list leaves the item with
		// an empty lore.
		List<String> lore = new ArrayList<>();
		for(String loreLine : plugin.getConfig().getStringList("Config.commands."+commandName+".item.lore"))
			lore.add(ChatColor.translateAlternateColorCodes('&', loreLine));
		meta.setLore(lore);
		item.setItemMeta(meta);
		inv.setItem(position, item);
		return true;
	}
	
	/**
	 * Runs for every inventory click on the server, which is why the title comparison below gates
	 * everything, and the suppression covers the deprecated getName call.
	 */
	@SuppressWarnings("deprecation")
	@EventHandler
    public void clickearInventario(InventoryClickEvent event) {
		
		FileConfiguration mensajes = plugin.getMessages();
    	String prefix = mensajes.getString("Messages.prefix");
    	Player jugador = (Player) event.getWhoClicked();
    	// Positions are re-read on each click so they follow the current config, and a missing key
    	// reads as 0.
    	int lobbyPosition = plugin.getConfig().getInt("Config.commands.lobby.item.position");
    	int setlobbyPosition = plugin.getConfig().getInt("Config.commands.setlobby.item.position");
    	int helpPosition = plugin.getConfig().getInt("Config.commands.help.item.position");
    	int reloadPosition = plugin.getConfig().getInt("Config.commands.reload.item.position");
    	FileConfiguration config = this.plugin.getConfig();
		// Both titles are stripped of colors so the menu's translated title compares equal to the
		// configured name.
		String nombre = ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', config.getString("Config.menu-name")));
        if(ChatColor.stripColor(event.getInventory().getName()).equals(nombre)) {
        		// Clicks on empty slots are cancelled too, so nothing can be dropped into the
        		// menu.
        		if(event.getCurrentItem() == null || event.getSlotType() == null || event.getCurrentItem().getType() == Material.AIR) { event.setCancelled(true); return; }
                // Only stacks carrying item meta act as buttons; decoration and placeholder stacks
                // are created without meta and land in the else branch.
                if (event.getCurrentItem().hasItemMeta()) {
               	    event.setCancelled(true);
            	    // Raw slots 0–44 belong to the menu, so a configured position equals the
            	    // clicked menu slot, while clicks in the player's own inventory have raw slots
            	    // from 45 up.
            	    if(event.getRawSlot() == lobbyPosition) {
                    	if(config.contains("Config.Lobby.x")) {
                    		double x = Double.valueOf(config.getString("Config.Lobby.x"));
                    	    double y = Double.valueOf(config.getString("Config.Lobby.y"));
                    	    double z = Double.valueOf(config.getString("Config.Lobby.z"));
                    	    float yaw = Float.valueOf(config.getString("Config.Lobby.yaw"));
                    	    float pitch = Float.valueOf(config.getString("Config.Lobby.pitch"));
                    	    World world = plugin.getServer().getWorld(config.getString("Config.Lobby.world"));
                    	    Location l = new Location(world, x, y, z, yaw, pitch);
                    	    // With the cooldown on, the menu stays open during the delay and is
                    	    // only closed when the scheduled task runs.
                    	    if(config.getBoolean("Config.cooldown-on-tp")) {
                    	    int cooldown = config.getInt("Config.cooldown");
                    	    jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + mensajes.getString("Messages.teleporting-to-lobby").replace("%cooldowntime%", Integer.toString(cooldown / 20))));
                    	    final BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
                    	    scheduler.scheduleSyncDelayedTask(this.plugin, new Runnable(){
                    	      public void run() {
                    	    	  jugador.closeInventory();
                    	    	  jugador.teleport(l);
                    	    	  jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + mensajes.getString("Messages.teleported")));
                    	      }
                    	    }, cooldown);
                    	    } else {
                    	    	jugador.closeInventory();
                    	    	jugador.teleport(l);
                    	    	jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + mensajes.getString("Messages.teleported")));
                    	    }
                    	return;
                    	} else {
                        String lobbynotset = mensajes.getString("Messages.lobby-not-set");
                        jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + ChatColor.translateAlternateColorCodes('&', lobbynotset));
                        jugador.closeInventory();
                        return;
                        }
            	    } else if(event.getRawSlot() == setlobbyPosition) {
                    	// Writes the same six Config.Lobby keys as the setlobby subcommand and
                    	// saves them to disk.
                    	if(jugador.hasPermission("tplobby.setlobby")) {
                    		Location l = jugador.getLocation();
                    	    double x = l.getX();
                    	    double y = l.getY();
                    	    double z = l.getZ();
                    	    String world = l.getWorld().getName();
                    	    float yaw = l.getYaw();
                    	    float pitch = l.getPitch();
                    	    config.set("Config.Lobby.x", x);
                    	    config.set("Config.Lobby.y", y);
                    	    config.set("Config.Lobby.z", z);
                    	    config.set("Config.Lobby.world", world);
                    	    config.set("Config.Lobby.yaw", yaw);
                    	    config.set("Config.Lobby.pitch", pitch);
                    	    plugin.saveConfig();
                    	    String lobbyset = mensajes.getString("Messages.lobby-set");
                    	    jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + ChatColor.translateAlternateColorCodes('&', lobbyset));
                    	} else if(!jugador.hasPermission("tplobby.setlobby")) {
                    		String nopermission = mensajes.getString("Messages.no-permission");
                    		jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + ChatColor.translateAlternateColorCodes('&', nopermission));
                    	}
                    	// The menu closes whether or not the player held the permission.
                    	jugador.closeInventory();
                    	return;
            	    } else if(event.getRawSlot() == helpPosition) {
            	    	List<String> help = mensajes.getStringList("Messages.help-command");
            			for(int i = 0; i < help.size(); i++) {
            				String line = help.get(i);
            				jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', line));
            				jugador.closeInventory();
            			}
            			return;
            	    } else if(event.getRawSlot() == reloadPosition) {
            	    	// Re-reads both the main config and the messages configuration, so the
            	    	// next menu opened uses the reloaded settings.
            	    	if(jugador.hasPermission("tplobby.reload")) {
            	        plugin.reloadConfig();
            			plugin.reloadMessages();
            			String reloaded = mensajes.getString("Messages.reload");
            			jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + ChatColor.translateAlternateColorCodes('&', reloaded));
            			jugador.closeInventory();
            			return;
            	    	} else if(!jugador.hasPermission("tplobby.reload")) {
            	    		String nopermission = mensajes.getString("Messages.no-permission");
            	    		jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + ChatColor.translateAlternateColorCodes('&', nopermission));
            	    	}
            	    	// Closes the menu after the no-permission message as well.
            	    	jugador.closeInventory();
            	    	return;
            	    }
                    
                } else { event.setCancelled(true); return; }
                
            }
        }
}
