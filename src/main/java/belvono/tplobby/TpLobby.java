package belvono.tplobby;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

import belvono.tplobby.comandos.ComandoPrincipal;
import belvono.tplobby.eventos.Inventario;

/**
 * The plugin's main class. It writes the default config.yml and messages.yml, registers the
 * command and the menu listener, and holds messages.yml.
 */
public class TpLobby extends JavaPlugin {

	private FileConfiguration mensajes;

	@Override
	public void onEnable() {
		saveDefaultConfig();
		if(!new File(getDataFolder(), "messages.yml").exists()) saveResource("messages.yml", false);
		reloadMessages();
		getCommand("tplobby").setExecutor(new ComandoPrincipal(this));
		getServer().getPluginManager().registerEvents(new Inventario(this), this);
	}

	public FileConfiguration getMessages() {
		return mensajes;
	}

	// Reads messages.yml again from disk.
	public void reloadMessages() {
		mensajes = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "messages.yml"));
	}
}
