package org.bukkit.plugin.java;

import java.io.*;
import java.net.*;
import java.util.*;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;

/**
 * Stand-in for the server: loads one plugin (a jar or a classes folder), enables it, and passes it
 * typed lines, "/..." from the one player (the host itself, with the given permissions), others from the console.
 */
public class Host implements Player {
	public final JavaPlugin plugin;
	/** What the player and the console were sent, and what the player opened, in order. */
	private final List<String> printed = new ArrayList<>();
	private final List<String> permissions;

	public Host(File pluginFile, File serverFolder, String... permissions) throws Exception {
		this.permissions = Arrays.asList(permissions);
		URLClassLoader loader = new URLClassLoader(new URL[] {pluginFile.toURI().toURL()}, Host.class.getClassLoader());
		PluginDescriptionFile description;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(in);
		}
		plugin = (JavaPlugin) loader.loadClass(description.getMain()).getConstructor().newInstance();
		plugin.init(description, loader, new File(serverFolder, "plugins/" + description.getName() + "/config.yml"));
		plugin.onEnable();
	}

	public void sendMessage(String message) {
		printed.add(message);
		System.out.println(message);
	}

	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}

	public void openWorkbench(Location location, boolean force) {
		sendMessage("player opens a crafting table");
	}

	public void openEnchanting(Location location, boolean force) {
		sendMessage("player opens an enchanting table");
	}

	/** Passes one typed line to the plugin, and returns what it printed. */
	public List<String> line(String line) {
		int start = printed.size();
		CommandSender sender = line.startsWith("/") ? this : this::sendMessage;
		String[] words = line.replaceFirst("^/", "").trim().split(" +");
		PluginCommand command = plugin.getCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
		} else {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
		return printed.subList(start, printed.size());
	}

	/** java -jar server.jar PLUGIN [PERMISSION...], run in the server folder; "stop" or the end of input ends it. */
	public static void main(String[] args) throws Exception {
		Host host = new Host(new File(args[0]), new File("."), Arrays.copyOfRange(args, 1, args.length));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
			host.line(line);
		}
		host.plugin.onDisable();
	}
}
