/*
 * Handles the plugin's command for players: the first argument picks help, lobby, setlobby, menu
 * or reload, matched case-insensitively, and each branch replies with a message from the messages
 * configuration, prefixed by Messages.prefix. The lobby spot is kept as six keys under
 * Config.Lobby. The setlobby branch writes them and saves them to disk, and the lobby branch reads
 * them back to build a Location. Console senders are refused before any argument is looked at.
 */
package belvono.tplobby.comandos;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

import belvono.tplobby.TpLobby;
import belvono.tplobby.eventos.Inventario;

public class ComandoPrincipal implements CommandExecutor {
	
    private TpLobby plugin;
    
    public ComandoPrincipal(TpLobby plugin) {
        this.plugin = plugin;
    }
     
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
    	FileConfiguration mensajes = plugin.getMessages();
    	String prefix = mensajes.getString("Messages.prefix");
    	FileConfiguration config = plugin.getConfig();
    	// Every branch casts the sender to Player to teleport or message it, so other senders stop
    	// here, and returning false lets Bukkit show the command's usage text.
    	if (!(sender instanceof Player)) {
    		Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "-------------------------------------------------");
    		Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + ChatColor.GREEN + " You can't execute commands from the console");
			Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "-------------------------------------------------");
    		return false;
    }
	Player jugador = (Player) sender;
	// With no arguments control skips to the command-error message at the end, and an argument
	// that matches no subcommand falls through to command-no-exist.
	if (args.length > 0) {
	if(args[0].equalsIgnoreCase("help")) {
		List<String> help = mensajes.getStringList("Messages.help-command");
		for(int i = 0; i < help.size(); i++) {
			String line = help.get(i);
			jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', line));
		}
		return true;
	}
	if(args[0].equalsIgnoreCase("lobby")) {
    	// Config.Lobby.x is taken as the sign that a lobby was stored, since setlobby writes all
    	// six keys together.
    	if(config.contains("Config.Lobby.x")) {
        double x = Double.valueOf(config.getString("Config.Lobby.x"));
        double y = Double.valueOf(config.getString("Config.Lobby.y"));
        double z = Double.valueOf(config.getString("Config.Lobby.z"));
        float yaw = Float.valueOf(config.getString("Config.Lobby.yaw"));
        float pitch = Float.valueOf(config.getString("Config.Lobby.pitch"));
        World world = plugin.getServer().getWorld(config.getString("Config.Lobby.world"));
	    Location l = new Location(world, x, y, z, yaw, pitch);
	    // With cooldown 100 the message shows 5 and the teleport runs 100 ticks later, while 50
	    // shows 2 because the integer division drops the remainder.
	    int cooldown = plugin.getConfig().getInt("Config.cooldown");
	    if(config.getBoolean("Config.cooldown-on-tp")) {
	    	// cooldown is in ticks; the message shows it in seconds
	    	jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + mensajes.getString("Messages.teleporting-to-lobby").replace("%cooldowntime%", Integer.toString(cooldown / 20))));
	    	BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
	        // The task runs on the main server thread after the delay, using the Location l built
	        // above, so moving the lobby in the meantime does not change this teleport.
	        scheduler.scheduleSyncDelayedTask(this.plugin, new Runnable(){
	          public void run() {
	        	  jugador.teleport(l);
	        	  jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + mensajes.getString("Messages.teleported")));
	          }
	        }, cooldown);
	    } else {
	    	jugador.teleport(l);
	    	jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix + mensajes.getString("Messages.teleported")));
	    }
	    return true;
    	} else {
        String lobbynotset = mensajes.getString("Messages.lobby-not-set");
        jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + ChatColor.translateAlternateColorCodes('&', lobbynotset));
        return true;
        }
	}
    if (args[0].equalsIgnoreCase("setlobby")) {
    	// Without the permission the config is left untouched and only the no-permission message
    	// is sent.
    	if(sender.hasPermission("tplobby.setlobby")) {
    		Location l = jugador.getLocation();
	        double x = l.getX();
	        double y = l.getY();
	        double z = l.getZ();
	        String world = l.getWorld().getName();
	        float yaw = l.getYaw();
	        float pitch = l.getPitch();
	        // The coordinates are stored as numbers, and the lobby branch reads them back with
	        // getString and parses them.
	        config.set("Config.Lobby.x", x);
	        config.set("Config.Lobby.y", y);
	        config.set("Config.Lobby.z", z);
	        config.set("Config.Lobby.world", world);
	        config.set("Config.Lobby.yaw", yaw);
	        config.set("Config.Lobby.pitch", pitch);
	        // Writes the changed config to disk so the stored lobby outlasts a restart.
	        plugin.saveConfig();
	        String lobbyset = mensajes.getString("Messages.lobby-set");
	        jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + ChatColor.translateAlternateColorCodes('&', lobbyset));
    	} else if(!sender.hasPermission("tplobby.setlobby")) {
    		String nopermission = mensajes.getString("Messages.no-permission");
    		jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + ChatColor.translateAlternateColorCodes('&', nopermission));
    	}
    	return true;
    }
    if (args[0].equalsIgnoreCase("menu")) {
    	// A new Inventario is built on each call, and it reads the config when it builds the menu.
    	Inventario inv = new Inventario(plugin);
        inv.crearInventario(jugador);
        return true;
    }
    if (args[0].equalsIgnoreCase("reload")) {
        if(sender.hasPermission("tplobby.reload")) {
        // Both the main config and the messages configuration returned by getMessages are re-read
        // from disk.
        plugin.reloadConfig();
		plugin.reloadMessages();
		String reloaded = mensajes.getString("Messages.reload");
		jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + ChatColor.translateAlternateColorCodes('&', reloaded));
		return true;
    	} else if(!sender.hasPermission("tplobby.reload")) {
    		String nopermission = mensajes.getString("Messages.no-permission");
    		jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + ChatColor.translateAlternateColorCodes('&', nopermission));
    	}
    	return true;
    }
    	String noexist = mensajes.getString("Messages.command-no-exist");
    	jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + ChatColor.translateAlternateColorCodes('&', noexist));
    	return true;
}
	// Reached only when no argument was given.
	String lobbycommanderror = mensajes.getString("Messages.command-error");
	jugador.sendMessage(ChatColor.translateAlternateColorCodes('&', prefix) + ChatColor.translateAlternateColorCodes('&', lobbycommanderror));
    return true;
}
}
