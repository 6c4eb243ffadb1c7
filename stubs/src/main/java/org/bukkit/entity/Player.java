package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

/** Stand-in for the server API's player: its permissions and the tables it can open. */
public interface Player extends CommandSender {
	boolean hasPermission(String name);

	void openWorkbench(Location location, boolean force);

	void openEnchanting(Location location, boolean force);
}
