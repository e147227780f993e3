/*
 * Holds the plugin's file handles and loaded YAML documents as static state shared by the command
 * and the listener. The paths are relative to the server's working directory. Both documents are
 * loaded once, when the class is first used. setupFiles creates the folder, locations.yml and a
 * config.yml with default messages, but only when config.yml is missing. The two getters read a
 * string and turn & colour codes into §.
 */
package de.fenteren.snavigator.managers;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {

	public static File configuration_folder = new File("plugins/SNavigator");

	public static File configuration = new File("plugins/SNavigator", "config.yml");

	public static File locations = new File("plugins/SNavigator", "locations.yml");

	/**
	 * Loading a missing file gives an empty configuration, and later changes to the files on disk
	 * are not read again.
	 */
	public static YamlConfiguration locations_yaml = YamlConfiguration.loadConfiguration(locations);

	public static YamlConfiguration configuration_yaml = YamlConfiguration.loadConfiguration(configuration);

	public static void setupFiles() {

		// The folder and locations.yml are created only inside this branch, that is, only when
		// config.yml is missing.
		if (!configuration.exists()) {

			if (!configuration_folder.exists()) {

				configuration_folder.mkdir();

			}

			if (!locations.exists()) {

				try {

					locations.createNewFile();

				} catch (IOException exception) {

					exception.printStackTrace();

				}

			}

			try {

				// The defaults are set on the already loaded configuration_yaml, so they work at
				// once, without reloading.
				configuration.createNewFile();

				configuration_yaml.set("Navigator.Name", "&6SNavigator");

				configuration_yaml.set("Navigator.Slot", 0);

				configuration_yaml.set("Navigator.teleported", "&aYou have been teleported to %location%&8!");

				configuration_yaml.set("Navigator.Inventory.Size", 27);

				configuration_yaml.set("Navigator.Inventory.Name", "&6SNavigator");

				configuration_yaml.set("prefix", "&6SNavigator &8| &7");

				configuration_yaml.set("nopermisson", "&cYou don't have the permisson!");

				configuration_yaml.set("File.savesucess", "&aThe File was saved sucessfully!");

				configuration_yaml.set("File.savenotsucess", "&aThe File was not saved sucessfully!");

				configuration_yaml.save(configuration);

			} catch (IOException exception) {

				exception.printStackTrace();

				System.out.println("[SNavigator] Problem detected.");

				System.out.println("[SNavigator] Please look: FileManager: 20 / IOException");

			}

		}

	}

	public static String getStringbyConfig(String optionname) {

		if (!configuration.exists()) {

			setupFiles();

			// When the file is missing, it is created and this one call returns a placeholder text
			// instead of the value.
			return "No Message found.";

		}

		String msg_withoutcolor = configuration_yaml.getString(optionname);

		// For example, "&6SNavigator" becomes "§6SNavigator", which Minecraft shows in gold.
		String message = msg_withoutcolor.replace('&', '§');

		return message;

	}

	public static String getStringbyLocation(String optionname) {

		if (!locations.exists()) {

			setupFiles();

			return "No Message found.";

		}

		String msg_withoutcolor = locations_yaml.getString(optionname);

		String message = msg_withoutcolor.replace('&', '§');

		return message;

	}

}
