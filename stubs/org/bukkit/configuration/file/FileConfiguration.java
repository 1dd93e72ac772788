// Stand-in for the Bukkit server API: a configuration that is kept in a file.
package org.bukkit.configuration.file;

import java.io.File;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;

public abstract class FileConfiguration extends ConfigurationSection {
	protected FileConfiguration(Map<String, Object> values) {
		super(values);
	}

	public abstract void save(File file);
}
