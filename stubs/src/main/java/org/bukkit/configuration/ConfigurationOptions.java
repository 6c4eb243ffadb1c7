package org.bukkit.configuration;

/** Stand-in for the server API's configuration options: whether the defaults are copied in. */
public class ConfigurationOptions {
	private boolean copyDefaults;

	public boolean copyDefaults() {
		return copyDefaults;
	}

	public ConfigurationOptions copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}
}
