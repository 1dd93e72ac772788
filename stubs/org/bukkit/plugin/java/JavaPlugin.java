// Stand-in for the Bukkit server API: a plug-in's main class, with its data folder, config.yml, commands and logger.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin {
	private final Map<String, Command> commands = new HashMap<>();
	private Logger logger;
	private File dataFolder;
	private FileConfiguration config;

	/** The server's part: hands over plugin.yml and the data folder, then enables. */
	@SuppressWarnings("unchecked")
	public void enable(Map<String, Object> description, File dataFolder) {
		this.dataFolder = dataFolder;
		dataFolder.mkdirs();
		logger = new Logger("[" + description.get("name") + "]", null) {
			@Override
			public void log(LogRecord record) {
				System.out.println(getName() + " " + record.getLevel() + ": " + record.getMessage());
			}
		};
		((Map<String, Map<String, String>>) description.get("commands")).forEach((name, command) -> commands.put(name, new Command(command.get("usage"))));
		logger.info("Enabling " + description.get("name") + " v" + description.get("version"));
		onEnable();
	}

	public void onEnable() {
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public Logger getLogger() {
		return logger;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Command getCommand(String name) {
		return commands.get(name);
	}

	/** Copies a file of the jar into the data folder; over one there only when replace is true. */
	public void saveResource(String name, boolean replace) {
		File file = new File(dataFolder, name);
		if (file.exists() && !replace) return;
		try (InputStream in = getClass().getResourceAsStream("/" + name)) {
			Files.copy(in, file.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveDefaultConfig() {
		saveResource("config.yml", false);
	}

	public FileConfiguration getConfig() {
		if (config == null) reloadConfig();
		return config;
	}

	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
	}

	public void saveConfig() {
		getConfig().save(new File(dataFolder, "config.yml"));
	}
}
