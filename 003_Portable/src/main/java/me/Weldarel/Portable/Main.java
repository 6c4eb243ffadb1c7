/*
 * Lets in-game players open a crafting grid or an enchanting table anywhere by command, or list
 * those commands, each behind its own permission. Enabling and disabling only print console
 * messages; all behaviour sits in onCommand, which matches the command name case-insensitively and
 * acts only for player senders given no arguments.
 */
package me.Weldarel.Portable;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	@Override
	public void onDisable() {
		System.out.println("[Portable] Plugin disabled!");

	}

	@Override
	public void onEnable() {
		System.out.println("[Portable] Plugin enabled!");
		System.out.println("[Portable] by Blockwright!");

	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Stays false for console senders, any arguments, denied permissions and unmatched names,
		// so Bukkit then shows the command's usage text.
		boolean succed = false;
		if (sender instanceof Player) {
			final Player player = (Player)sender;

			if (cmd.getName().equalsIgnoreCase("pcrafting")) {

				if (args.length == 0) {

					if (player.hasPermission("portable.crafting")) {
						// A null location means the player's own position, and true opens the grid
						// even with no workbench block there.
						player.openWorkbench(null, true);
						succed = true;
					} else {
						player.sendMessage(ChatColor.DARK_AQUA + "[Portable]  " + ChatColor.RED + "No Permissions!");
					}
				}
			} else if (cmd.getName().equalsIgnoreCase("penchantment")) {

				if (args.length == 0) {

					if (player.hasPermission("portable.enchantment")) {
						// As with crafting, null and true open the enchanting view without an
						// enchanting table block.
						player.openEnchanting(null, true);
						succed = true;


					} else {
						player.sendMessage(ChatColor.DARK_AQUA + "[Portable]  " + ChatColor.RED + "No Permission");
					}
				}
			} else if (cmd.getName().equalsIgnoreCase("phelp")) {

				if (args.length == 0) {

					if (player.hasPermission("portable.help")) {
						player.sendMessage(ChatColor.DARK_AQUA + "[Portable]  " + ChatColor.GOLD + "Plugin by Blockwright");
						// A line of spaces gives a blank-looking gap.
						player.sendMessage(ChatColor.GOLD + "             ");
						player.sendMessage(ChatColor.RED + "--------------");
						player.sendMessage(ChatColor.GOLD + "--- /phelp ---");
						player.sendMessage(ChatColor.GOLD + "-All Commands-");
						player.sendMessage(ChatColor.RED + "--------------");
						player.sendMessage(ChatColor.WHITE + "  /pcrafting  ");
						player.sendMessage(ChatColor.WHITE + " /penchantment");
						player.sendMessage(ChatColor.RED + "--------------");
						succed = true;
					} else {
						player.sendMessage(ChatColor.DARK_AQUA + "[Portable]  " + ChatColor.RED + "No Permission");
					}

				}
			} else {  player.sendMessage(ChatColor.DARK_AQUA + "[Portable]  " + ChatColor.RED + "Unknown Command"); succed = false;}

		}
		return succed;
	}
}
