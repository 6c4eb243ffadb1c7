package org.bukkit.configuration;

/** Stand-in for the server API's configuration: values by dotted path, with defaults behind them. */
public interface Configuration {
	String getString(String path);

	void addDefault(String path, Object value);

	ConfigurationOptions options();
}
