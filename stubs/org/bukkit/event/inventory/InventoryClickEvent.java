// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Holds only the player, inventory and slot, unlike Bukkit's event with its view and click type.
 */
public class InventoryClickEvent {

	private final Player whoClicked;

	private final Inventory clickedInventory;

	private final int slot;

	private boolean cancelled;

	public InventoryClickEvent(Player whoClicked, Inventory clickedInventory, int slot) {

		this.whoClicked = whoClicked;

		this.clickedInventory = clickedInventory;

		this.slot = slot;

	}

	public Player getWhoClicked() {

		return whoClicked;

	}

	public Inventory getClickedInventory() {

		return clickedInventory;

	}

	public ItemStack getCurrentItem() {

		return clickedInventory.getItem(slot);

	}

	public boolean isCancelled() {

		return cancelled;

	}

	public void setCancelled(boolean cancelled) {

		this.cancelled = cancelled;

	}

}
