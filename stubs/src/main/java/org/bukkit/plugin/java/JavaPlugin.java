package org.bukkit.plugin.java;

import java.io.*;
import java.net.URLClassLoader;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

/** Stand-in for the server API's plugin base class, set up by the stand-in host. */
public abstract class JavaPlugin implements CommandExecutor {
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private PluginDescriptionFile description;
	private URLClassLoader loader;
	private File configFile;
	private FileConfiguration config;

	/** Called by the host before onEnable: the plugin.yml, the jar's loader and plugins/<name>/config.yml. */
	void init(PluginDescriptionFile description, URLClassLoader loader, File configFile) {
		this.description = description;
		this.loader = loader;
		this.configFile = configFile;
		description.getCommands().forEach((name, settings) -> {
			PluginCommand command = new PluginCommand(name, (String) settings.get("usage"), this);
			commands.put(name, command);
			for (Object alias : (List<?>) settings.getOrDefault("aliases", List.of())) {
				commands.put((String) alias, command);
			}
		});
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	/** Reads config.yml from disk again, with the config.yml in the jar as its defaults. */
	public void reloadConfig() {
		try {
			config = new FileConfiguration(configFile, loader.findResource("config.yml"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void saveConfig() {
		try {
			getConfig().save(configFile);
		} catch (IOException e) {
			System.out.println("Could not save config.yml: " + e);
		}
	}
}
