/*
 * Drives the plugin end to end through the console Server stub: each test feeds action lines such
 * as join, op, move, use, click and slash commands to one shared server, then checks the printed
 * text, the YAML files under plugins/SNavigator and the stub players. Players, the output buffer
 * and both files persist across tests, so each test works with player and place names of its own.
 */
package de.fenteren.snavigator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.fenteren.snavigator.managers.FileManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// One console server for all tests, started with no config.yml or locations.yml.
class SNavigatorTest {

	static final ByteArrayOutputStream output = new ByteArrayOutputStream();

	static final File locations = new File("plugins/SNavigator/locations.yml");

	static Server server;

	@BeforeAll
	static void start() throws Exception {

		// Both files are removed before the server starts, so onEnable meets an empty plugin
		// folder.
		new File("plugins/SNavigator/config.yml").delete();

		locations.delete();

		server = new Server(new PrintStream(output, true));

	}

	@AfterAll
	static void stop() {

		server.stop();

	}

	/**
	 * Returns only the output of these lines, because the buffer is cleared first.
	 */
	static String run(String... lines) {

		output.reset();

		for (String line : lines) {

			server.run(line);

		}

		return output.toString();

	}

	@Test
	void enableWritesDefaultsAndRegistersCommand() {

		YamlConfiguration config = YamlConfiguration.loadConfiguration(new File("plugins/SNavigator/config.yml"));

		String[][] defaults = { { "Navigator.Name", "&6SNavigator" }, { "Navigator.Slot", "0" },
				{ "Navigator.teleported", "&aYou have been teleported to %location%&8!" }, { "Navigator.Inventory.Size", "27" },
				{ "Navigator.Inventory.Name", "&6SNavigator" }, { "prefix", "&6SNavigator &8| &7" },
				{ "nopermisson", "&cYou don't have the permisson!" }, { "File.savesucess", "&aThe File was saved sucessfully!" },
				{ "File.savenotsucess", "&aThe File was not saved sucessfully!" } };

		for (String[] option : defaults) {

			// The stub's getString calls toString, so a stored number 0 or 27 still matches "0" or
			// "27".
			assertEquals(option[1], config.getString(option[0]));

		}

		assertTrue(locations.exists());

	}

	@Test
	void missingConfigIsRebuiltAndAnswersPlaceholderOnce() {

		run("join Gus");

		new File("plugins/SNavigator/config.yml").delete();

		String said = run("Gus /setlocation 1 Hill 2");

		// Gus is no operator, and the expected reply carries the placeholder where the prefix
		// would go.
		assertTrue(said.contains("[Gus] No Message found.§cYou don't have the permisson!"), said);

		assertTrue(new File("plugins/SNavigator/config.yml").exists());

	}

	@Test
	void joinGivesTheNavigatorInItsSlot() {

		run("join Steve");

		ItemStack item = server.getPlayer("Steve").getInventory().getItem(0);

		assertEquals(Material.COMPASS, item.getType());

		assertEquals("§6SNavigator", item.getItemMeta().getDisplayName());

	}

	@Test
	void setLocationSavesOnlyWithPermissionAndThreeArguments() throws Exception {

		// The arguments are item type 4, display name Tower and slot 7, and the move sets the
		// coordinates that get saved.
		String said = run("join Ann", "op Ann", "Ann move 10 20 30 45 -15", "Ann /setlocation 4 Tower 7");

		assertTrue(said.contains("[Ann] §6SNavigator §8| §7§aThe File was saved sucessfully!"), said);

		YamlConfiguration saved = YamlConfiguration.loadConfiguration(locations);

		String entry = "Locations.Navigator.Tower.";

		assertEquals("Tower", saved.getString(entry + "displayname"));

		assertEquals(7, saved.getInt(entry + "slot"));

		assertEquals(4, saved.getInt(entry + "itemtype"));

		assertEquals("10.0 20.0 30.0 45.0 -15.0 world", saved.getDouble(entry + "X") + " " + saved.getDouble(entry + "Y") + " " + saved.getDouble(entry + "Z") + " "
				+ saved.getDouble(entry + "Yaw") + " " + saved.getDouble(entry + "Pitch") + " " + saved.getString(entry + "World"));

		byte[] before = Files.readAllBytes(locations.toPath());

		// Each of these is rejected: two arguments, a non-operator, the console and a non-numeric
		// slot.
		said = run("Ann /setlocation 4 Wall", "join Ben", "Ben /setlocation 4 Cave 8", "console /setlocation 4 Cave 8", "Ann /setlocation 4 Cave x");

		assertTrue(said.contains("[Ann] §6SNavigator §8| §7§cFalse Usage for Navigator!\n[Ann] §6SNavigator §8| §7§cPlease use: /setlocation <itemtype> <displayname> <slot>"), said);

		assertTrue(said.contains("[Ben] §6SNavigator §8| §7§cYou don't have the permisson!\n[Console] §6SNavigator §8| §7§cOnly players can use this command!"), said);

		// The non-numeric slot must end in the usage line, not in a SEVERE line from Server.run.
		assertTrue(said.endsWith("[Ann] §6SNavigator §8| §7§cPlease use: /setlocation <itemtype> <displayname> <slot>\n"), said);

		assertFalse(FileManager.locations_yaml.contains("Locations.Navigator.Cave"));

		assertEquals(new String(before), new String(Files.readAllBytes(locations.toPath())));

	}

	@Test
	void usingTheNavigatorOpensTheMenu() {

		// Type 3 is DIRT in the stub Material, 999 matches no Material and 0 is AIR, which has no
		// meta, yet slot 21 must still show STAINED_GLASS_PANE.
		run("join Cid", "op Cid", "Cid /setlocation 3 Field 20", "Cid /setlocation 999 Void 21", "Cid /setlocation 0 Air 21", "Cid use 0");

		Inventory menu = server.getPlayer("Cid").getOpenInventory();

		assertEquals("§6SNavigator", menu.getName());

		assertEquals(27, menu.getSize());

		assertEquals(Material.DIRT, menu.getItem(20).getType());

		assertEquals("Field", menu.getItem(20).getItemMeta().getDisplayName());

		assertEquals(Material.STAINED_GLASS_PANE, menu.getItem(21).getType());

		ItemStack other = new ItemStack(Material.COMPASS);

		// The new name sticks only because the stub's getItemMeta returns the live meta, and this
		// compass must not open the menu.
		other.getItemMeta().setDisplayName("§6Other");

		run("join Dan");

		server.getPlayer("Dan").getInventory().setItem(0, other);

		run("Dan use 0");

		assertNull(server.getPlayer("Dan").getOpenInventory());

	}

	@Test
	void clickingAPlaceTeleportsAndMenuClicksAreCancelled() {

		// Lake.Side holds a dot, which is YamlConfiguration's path separator, and the name must
		// come back whole in the message.
		String said = run("join Eve", "op Eve", "Eve move 5 6 7 8 9", "Eve /setlocation 1 Lake.Side 11", "Eve move 0 0 0 0 0", "Eve use 0", "Eve click 11");

		assertTrue(said.contains("[Eve] §6SNavigator §8| §7§aYou have been teleported to Lake.Side§8!\n[Eve] click cancelled"), said);

		// The stub's Location.toString gives world, x, y, z, yaw and pitch in that order, so Eve
		// is shown back at the saved place.
		assertEquals("world 5.0 6.0 7.0 8.0 9.0", server.getPlayer("Eve").getLocation().toString());

		// The stub never clears Eve's open menu, and slot 12 is no saved place, so she stays at
		// the origin.
		said = run("Eve move 0 0 0 0 0", "Eve click 12");

		assertTrue(said.endsWith("[Eve] click cancelled\n"), said);

		assertEquals("world 0.0 0.0 0.0 0.0 0.0", server.getPlayer("Eve").getLocation().toString());

		// With no menu open, the click hits Fay's own slot 0, the navigator, and must not be
		// cancelled.
		said = run("join Fay", "Fay click 0");

		assertTrue(said.contains("[Fay] click not cancelled"), said);

	}

}
