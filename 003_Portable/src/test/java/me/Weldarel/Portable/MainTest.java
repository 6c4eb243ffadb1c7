/*
 * Checks that each command needs its own permission and that extra arguments or a console sender
 * get only the usage line.
 */
package me.Weldarel.Portable;

import static org.junit.Assert.assertEquals;

import java.io.File;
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
		assertEquals(List.of("§3[Portable]  §cNo Permissions!", "/pcrafting"), run("/pcrafting"));
		assertEquals(List.of("player opens an enchanting table"), run("/penchantment", "portable.enchantment"));
		assertEquals(9, run("/phelp", "portable.help").size());
	}

	@Test
	public void argumentsOrConsoleGetTheUsageOnly() throws Exception {
		assertEquals(List.of("/pcrafting"), run("/pcrafting x", "portable.crafting"));
		// No leading slash, so the Host passes a console sender, which is not a Player, and only
		// the usage comes back despite the permission.
		assertEquals(List.of("/phelp"), run("phelp", "portable.help"));
	}
}
