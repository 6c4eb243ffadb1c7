/*
 * Bukkit plugin that writes default config values to disk on enable and handles three player
 * commands: opening a crafting grid, opening an enchanting table, or printing a help listing.
 * Permission-denied and unknown-command messages come from the config keys messages.NoPermission
 * and messages.UnknownCommand, with '&' color codes translated. Non-player senders get no reply
 * and the method returns false.
 */
package me.Weldarel.Portable;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

	public void onDisable() {
		System.out.println("[Portable] Plugin disabled!");
		
	}

	public void onEnable() {
		System.out.println("[Portable] Plugin enabled!");
		System.out.println("[Portable] by Arvenhold!");
		loadConfig();
		
	}
	
	public void loadConfig() {
		// copyDefaults(true) merges the bundled default config into the loaded one, so saveConfig
		// writes any missing keys to the data folder copy.
		getConfig().options().copyDefaults(true);
		saveConfig();
	    
	}

	  @Override
	  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	      // Bukkit shows the command's usage text when this is false, which happens for console
	      // senders, for any arguments given, and on denied permission.
	      boolean succed = false;
	      
	      if (sender instanceof Player) {
	    	  Player player = (Player)sender;

	      
	      // Both messages are fetched on each command invocation rather than cached in fields.
	      String noPermission = this.getConfig().getString("messages.NoPermission");
	      
	      String unknownCommand = this.getConfig().getString("messages.UnknownCommand");
	      
	      
	      if (cmd.getName().equalsIgnoreCase("pcrafting")) {
	          if(args.length == 0) {
	              if(player.hasPermission("portable.crafting")) {
		        	  // A null location with force true opens the view at the player without
		        	  // needing a real block there.
		        	  player.openWorkbench(null, true);
		        	  succed = true;
	              }
	              else {
	                  player.sendMessage(ChatColor.translateAlternateColorCodes('&', noPermission));
	              } 
	          }
	          
	      }
	      else if (cmd.getName().equalsIgnoreCase("penchant")) {
		          if(args.length == 0) {
		              if(player.hasPermission("portable.enchant")) {
			        	  // Same null location and force flag as the crafting view.
			        	  player.openEnchanting(null, true);
			        	  succed = true;
		              }
		              else {
		                  player.sendMessage(ChatColor.translateAlternateColorCodes('&', noPermission));
		              } 
		          }
		          
		      }
		else if (cmd.getName().equalsIgnoreCase("phelp")) {
	          if(args.length == 0) {
	              if(player.hasPermission("portable.help")) {
	            	  
	                  player.sendMessage(ChatColor.DARK_AQUA + "[Portable]" + "  " + ChatColor.GOLD + "Plugin by Arvenhold");
	                  player.sendMessage(ChatColor.GOLD + "             ");
	                  player.sendMessage(ChatColor.RED + "--------------");
	                  player.sendMessage(ChatColor.GOLD + "--- /phelp ---");
	                  player.sendMessage(ChatColor.GOLD + "-All Commands-");
	                  player.sendMessage(ChatColor.RED + "--------------");
	                  player.sendMessage(ChatColor.WHITE  + "  /pcrafting  ");
	                  player.sendMessage(ChatColor.WHITE + " /penchantment");
	                  player.sendMessage(ChatColor.RED + "--------------");
	                  succed = true;
	              }
	              else {
	                  player.sendMessage(ChatColor.translateAlternateColorCodes('&', noPermission));
	              } 
	          }
	      }
	      else {
	            // Any other command routed to this plugin ends here and counts as handled, so no
	            // usage text follows.
	            player.sendMessage(ChatColor.translateAlternateColorCodes('&', unknownCommand));
	            succed = true;
	        }
	    
		}
	      return succed;
	  }
	}
