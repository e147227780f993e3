// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Lacks Bukkit's action and clicked block.
 */
public class PlayerInteractEvent {

	private final Player player;

	private final ItemStack item;

	public PlayerInteractEvent(Player player, ItemStack item) {

		this.player = player;

		this.item = item;

	}

	public Player getPlayer() {

		return player;

	}

	public ItemStack getItem() {

		return item;

	}

}
