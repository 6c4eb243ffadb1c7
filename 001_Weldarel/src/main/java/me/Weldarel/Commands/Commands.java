/*
 * Handles the /p command for players: with no arguments it lists the subcommands, and with
 * arguments it opens a portable workbench or enchanting table, reloads the configuration, or shows
 * a help text. Permission nodes portable.player and portable.admin gate these actions. Feedback
 * messages are looked up in a static configuration field that is set when the executor is built
 * and replaced again after a reload.
 */
package me.Weldarel.Commands;

import me.Weldarel.Portable.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;

public class Commands implements CommandExecutor {
  /**
   * Static, so every instance shares it; the reload branch reassigns it so later messages use the
   * reloaded values.
   */
  public static Configuration config;
  public static Main plugin;
  
  /**
   * The configuration object is read here, and message lookups use it until /p reload replaces it.
   */
  public Commands(Main plugin) {
    Commands.plugin = plugin;
    config = plugin.getConfig();
  }
  
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    // Console senders get the message printed to standard output rather than sent back to the
    // sender.
    if (!(sender instanceof Player)) {
        System.out.println(ChatColor.RED + "[Portable] " + ChatColor.GOLD + config.getString("messages.OnlyForPlayers(Console)"));
        return true;
      }
    Player p = (Player) sender;
    if(cmd.getName().equalsIgnoreCase("p")) {
      if (args.length == 0) {
          
        // Players without portable.admin get a shorter list with no reload entry.
        if (!(p.hasPermission("portable.admin"))) {
          
          p.sendMessage(ChatColor.RED + "[Portable] " + ChatColor.GOLD + "Commands:");
          p.sendMessage("/p crafting       You join a game");
          p.sendMessage("/p enchant     You leave a game");
          p.sendMessage("/p help    Shows you the score");
        
          return true;
          
        }
        
        p.sendMessage(ChatColor.RED + "[Portable] " + ChatColor.GOLD + "Commands:"); 
        p.sendMessage(ChatColor.GOLD + "/p crafting        Open Portable Crafting table");
        p.sendMessage(ChatColor.GOLD + "/p enchant        Open Portable Enchantment table!");
        p.sendMessage(ChatColor.GOLD + "/p help             Portable help!");
        p.sendMessage(ChatColor.GOLD + "/p reload          Reload the Config!");
        return true; 
        
    } else if (args.length == 1) {
      // Players without portable.player get the no-permission message and stop here; everyone else
      // goes on to the subcommand checks.
      if(p.hasPermission("portable.player")){ 
          
      } else {
        p.sendMessage(ChatColor.RED + "[Portable]" + ChatColor.GOLD + config.getString("messages.NoPermission"));
        return true;
      }
      if (args[0].equalsIgnoreCase ("crafting")){
        // Passing true as the force flag opens the crafting view even though no real workbench
        // exists at a location.
        p.openWorkbench(null, true);
       return true;
      }
      // A non-admin who types reload is not stopped here; the code falls through to the enchant
      // and help checks and ends by returning false.
      if (args[0].equalsIgnoreCase ("reload") && p.hasPermission("portable.admin")){
        plugin.reloadConfig();
        config = plugin.getConfig();
        p.sendMessage(ChatColor.RED + "[Portable]" + ChatColor.GOLD + config.getString("messages.ConfigReloaded"));
        return true;
      }
    }
    // Reached with one unmatched argument or with two or more arguments; args[0] always exists
    // because zero arguments returned earlier. Permission is checked again because the
    // multi-argument path skips the check above.
    if (args[0].equalsIgnoreCase ("enchant")){
      if (!p.hasPermission("portable.player")) {
        p.sendMessage(ChatColor.RED + "[Portable]" + ChatColor.GOLD + config.getString("messages.NoPermission"));
        return true;
      }
      p.openEnchanting(null, true);
      return true;
    }
    if ( args[0].equalsIgnoreCase ("help")) {
      p.sendMessage(ChatColor.DARK_AQUA + "[Portable]  " + ChatColor.GOLD + "Plugin by ExampleAuthor");
      p.sendMessage(ChatColor.GOLD + "             ");
      p.sendMessage(ChatColor.RED + "--------------");
      p.sendMessage(ChatColor.GOLD + "--- /phelp ---");
      p.sendMessage(ChatColor.GOLD + "-All Commands-");
      p.sendMessage(ChatColor.RED + "--------------");
      p.sendMessage(ChatColor.WHITE + "  /pcrafting  ");
      p.sendMessage(ChatColor.WHITE + " /penchantment");
      p.sendMessage(ChatColor.RED + "--------------");
      return true;
    }
    }
    // Exactly two arguments that matched neither enchant nor help get the unknown-command message.
    // The method still returns false, which makes Bukkit show the command's usage text.
    if (args.length == 2) {
      p.sendMessage(ChatColor.RED + "[Portable]" + ChatColor.GOLD + config.getString("messages.UnknownCommand"));
    }
      return false;
       }
}
