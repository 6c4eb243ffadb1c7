/*
 * Checks that each command runs only with its own permission, that a refused or extra-argument
 * call ends with the usage line, and that enabling saves the bundled messages.
 */
package me.Weldarel.Portable;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.plugin.java.Host;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	@Rule
	public TemporaryFolder server = new TemporaryFolder();

	private List<String> run(String line, String... permissions) throws Exception {
		return new Host(new File("target/classes"), server.getRoot(), permissions).line(line);
	}

	@Test
	public void commandsRunWithTheirPermissionOnly() throws Exception {
		assertEquals(List.of("player opens a crafting table"), run("/pcrafting", "portable.crafting"));
		assertEquals(List.of("player opens an enchanting table"), run("/penchantment", "portable.enchant"));
		assertEquals(9, run("/phelp", "portable.help").size());
		assertEquals(List.of("§3[Portable]  §cYou have no Permission!", "/pcrafting"), run("/pcrafting"));
	}

	@Test
	public void enableWritesTheBundledMessagesAndArgumentsGetTheUsage() throws Exception {
		assertEquals(List.of("/pcrafting"), run("/pcrafting x", "portable.crafting"));
		String config = Files.readString(server.getRoot().toPath().resolve("plugins/Portable/config.yml"));
		// SnakeYAML single-quotes these values because a plain scalar may not start with &, YAML's
		// anchor sign, and the colour codes stay untranslated in the file.
		assertTrue(config.contains("NoPermission: '&3") && config.contains("UnknownCommand: '&3"));
	}
}
