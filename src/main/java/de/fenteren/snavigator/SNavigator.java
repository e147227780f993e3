/*
 * Bukkit plugin entry point: enabling first makes sure the configuration and locations files exist
 * with defaults, then registers the navigator event listener and the setlocation command executor,
 * and logs each start and stop to the console.
 */
package de.fenteren.snavigator;

import de.fenteren.snavigator.commands.command_setlocation;
import de.fenteren.snavigator.listeners.NavigatorListener;
import de.fenteren.snavigator.managers.FileManager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class SNavigator extends JavaPlugin {

	public void onEnable() {

		System.out.println("[SNavigator] Plugin started.");

		System.out.println("[SNavigator] By ExampleDev | Version: 1.0.0");

		FileManager.setupFiles();

		registerListeners();

		registerCommands();

	}

	public void onDisable() {

		System.out.println("[SNavigator] Plugin disabled.");

	}

	public void registerListeners() {

		Bukkit.getPluginManager().registerEvents(new NavigatorListener(), this);

	}

	public void registerCommands() {

		// The command named here must be declared in the plugin description, since getCommand
		// looks it up there.
		this.getCommand("setlocation").setExecutor(new command_setlocation());

	}

}
