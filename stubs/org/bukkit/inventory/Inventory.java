// Stand-in for the Bukkit API.
package org.bukkit.inventory;

public class Inventory {

	private final String name;

	private final ItemStack[] items;

	public Inventory(int size, String name) {

		this.name = name;

		this.items = new ItemStack[size];

	}

	public String getName() {

		return name;

	}

	public int getSize() {

		return items.length;

	}

	public ItemStack getItem(int slot) {

		return items[slot];

	}

	public void setItem(int slot, ItemStack item) {

		items[slot] = item;

	}

	// One line a non-empty slot: SLOT MATERIAL displayname.
	@Override
	public String toString() {

		StringBuilder slots = new StringBuilder();

		for (int slot = 0; slot < items.length; slot++) {

			if (items[slot] != null) {

				slots.append("\n  ").append(slot).append(' ').append(items[slot].getType()).append(' ').append(items[slot].getItemMeta().getDisplayName());

			}

		}

		return slots.toString();

	}

}
