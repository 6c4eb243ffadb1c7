/*
 * Plugin lifecycle: enabling logs a banner, registers the /p executor, writes default message
 * texts into the configuration file, and starts metrics collection.
 */
package me.Weldarel.Portable;

import me.Weldarel.Commands.Commands;
import me.Weldarel.Portable.Metrics.Metrics;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    public void onDisable() {
        System.out.println("[Portable] Plugin disabled!");
        
    }
    
    public void onEnable() {
        System.out.println("[Portable] Plugin enabled!");
        System.out.println("[Portable] by ExampleAuthor!");
        // The executor is built before loadConfig runs, so its constructor reads the configuration
        // before the defaults are added.
        loadCommands();
        loadConfig();
        startMetrics();
    }
    
      public void loadConfig() {
     getConfig().addDefault("messages.NoPermission", " You have no Permission!");
     getConfig().addDefault("messages.ConfigReloaded", " The Config was reloaded!");
     getConfig().addDefault("messages.UnknownCommand", " Unknown Command");
     getConfig().addDefault("messages.OnlyForPlayers(Console)", " This Command is only for Players!");
     // Copying the defaults adds only the keys that are missing, so values already edited in the
     // file are kept when it is saved.
     getConfig().options().copyDefaults(true);
     this.saveConfig();
    
      }
      
      public void loadCommands() {
          getCommand("p").setExecutor(new Commands(this));
      }
      
      public void startMetrics() {
    // Any exception from creating or starting metrics is caught and ignored, so a metrics failure
    // does not stop the plugin from enabling.
    try {
        Metrics metrics = new Metrics(this);
        metrics.start();
    } catch (Exception e) {
    }
}
    
      
}
