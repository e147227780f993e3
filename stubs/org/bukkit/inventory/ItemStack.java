// Stand-in for the Bukkit API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;

	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) {

		if (type == null) {

			throw new IllegalArgumentException("Material cannot be null");

		}

		this.type = type;

	}

	public Material getType() {

		return type;

	}

	// Air holds no meta.
	public ItemMeta getItemMeta() {

		// Gives the live meta rather than Bukkit's copy, so edits stick.
		return type == Material.AIR ? null : meta;

	}

	public void setItemMeta(ItemMeta meta) {

		this.meta = meta;

	}

}
