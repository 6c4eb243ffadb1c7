package me.Weldarel.Portable.Metrics;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Reports the plugin's name and version by HTTP POST to the metrics server named by "metrics.url"
 * in the config, right away and then every 30 minutes, on a background thread.
 */
public class Metrics {
  private final JavaPlugin plugin;

  public Metrics(JavaPlugin plugin) {
    this.plugin = plugin;
  }

  public void start() {
    plugin.getConfig().addDefault("metrics.url", "http://localhost:8080/metrics");
    plugin.getConfig().options().copyDefaults(true);
    plugin.saveConfig();
    final String url = plugin.getConfig().getString("metrics.url");
    final byte[] report = ("plugin=" + URLEncoder.encode(plugin.getDescription().getName(), StandardCharsets.UTF_8)
        + "&version=" + URLEncoder.encode(plugin.getDescription().getVersion(), StandardCharsets.UTF_8)).getBytes();
    new Timer("Portable metrics", true).schedule(new TimerTask() {
      // A report that fails is dropped; the next one is tried at its time.
      public void run() {
        try {
          HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
          connection.setConnectTimeout(10000);
          connection.setReadTimeout(10000);
          connection.setDoOutput(true);
          try (OutputStream out = connection.getOutputStream()) {
            out.write(report);
          }
          connection.getResponseCode();
        } catch (IOException e) {
        }
      }
    }, 0, 30 * 60 * 1000L);
  }
}
