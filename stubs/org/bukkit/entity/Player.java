// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {

	private final Server server;

	private final String name;

	private Location location;

	private final Inventory inventory = new Inventory(36, "Inventory");

	private Inventory openInventory;

	private boolean op;

	public Player(Server server, String name, Location location) {

		this.server = server;

		this.name = name;

		this.location = location;

	}

	public Server getServer() {

		return server;

	}

	public Inventory getInventory() {

		return inventory;

	}

	public Inventory getOpenInventory() {

		// This is null until openInventory is called and is never reset, while Bukkit returns an
		// InventoryView, the crafting view when nothing is open.
		return openInventory;

	}

	public Location getLocation() {

		return location.clone();

	}

	public void teleport(Location location) {

		this.location = location.clone();

	}

	public void setOp(boolean op) {

		this.op = op;

	}

	// Operators have every permission, other players none.
	public boolean hasPermission(String permission) {

		return op;

	}

	public void sendMessage(String message) {

		server.print(name, message);

	}

	public void openInventory(Inventory inventory) {

		openInventory = inventory;

		server.print(name, "opens '" + inventory.getName() + "', " + inventory.getSize() + " slots" + inventory);

	}

}
