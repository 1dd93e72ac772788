// Stand-in for the Bukkit server API: the Minecraft server, run from a console that takes one line a step.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface; this class reads plugin.yml and enables the named main class by
 * itself.
 */
public class Server {
	final CommandSender console = new CommandSender("console", null);
	private final Map<String, Player> players = new HashMap<>();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final PluginManager pluginManager = new PluginManager();
	private final JavaPlugin plugin;

	/** Starts in folder, enabling the main class that plugin.yml names. */
	public Server(File folder) throws ReflectiveOperationException {
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		plugin.enable(description, new File(folder, "plugins/" + description.get("name")));
	}

	/** Takes the console's lines, running tasks as they fall due, and those left at the end. */
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File(args[0]));
		BlockingQueue<Optional<String>> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			new BufferedReader(new InputStreamReader(System.in)).lines().forEach(line -> lines.add(Optional.of(line)));
			lines.add(Optional.empty());
		});
		reader.setDaemon(true);
		reader.start();
		for (Optional<String> line; (line = lines.poll(server.scheduler.runDue(), TimeUnit.MILLISECONDS)) == null || line.isPresent(); )
			if (line != null) server.handle(line.get());
		for (long wait; (wait = server.scheduler.runDue()) != Long.MAX_VALUE; ) Thread.sleep(wait);
	}

	/** Takes one console line; what it can't take gets an error line. */
	public void handle(String line) throws InterruptedException {
		String[] words = line.trim().split("\\s+");
		try {
			switch (words[0]) {
				case "" -> { }
				case "join" -> players.put(words[1], new Player(words[1], Set.of(Arrays.copyOfRange(words, 2, words.length)), new Location(getWorld("world"), 0, 64, 0, 0, 0)));
				case "move" -> player(words[1]).location = new Location(getWorld(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]),
						Double.parseDouble(words[5]), Float.parseFloat(words[6]), Float.parseFloat(words[7]));
				case "cmd" -> Optional.ofNullable(plugin.getCommand(words[2].toLowerCase())).orElseThrow(() -> new IllegalArgumentException("unknown command " + words[2]))
						.execute(words[1].equals("console") ? console : player(words[1]), words[2], Arrays.copyOfRange(words, 3, words.length));
				case "click" -> player(words[1]).click(Integer.parseInt(words[2]));
				case "give" -> {
					ItemStack item = new ItemStack(Material.valueOf(words[3]));
					item.setItemMeta(item.getItemMeta());
					player(words[1]).inventory.setItem(Integer.parseInt(words[2]), item);
				}
				case "wait" -> scheduler.runUntil(System.currentTimeMillis() + Long.parseLong(words[1]) * 50);
				default -> throw new IllegalArgumentException("unknown verb " + words[0]);
			}
		} catch (RuntimeException e) {
			System.out.println("error: " + e.getMessage());
		}
	}

	private Player player(String name) {
		return Optional.ofNullable(players.get(name)).orElseThrow(() -> new IllegalArgumentException("no player " + name));
	}

	/** Worlds are only names here. */
	public World getWorld(String name) {
		// Any name gives a new World here; Bukkit returns null for a world that is not loaded.
		return new World(name);
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}
}
