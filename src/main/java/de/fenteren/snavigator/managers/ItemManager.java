/*
 * Builds a one-item stack of the given material with the given display name, used for the join
 * compass and the menu filler panes.
 */
package de.fenteren.snavigator.managers;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemManager {

	public static ItemStack createSNavigatorItem(Material material, String displayname) {

		ItemStack item = new ItemStack(material);

		ItemMeta itemm = item.getItemMeta();

		itemm.setDisplayName(displayname);

		item.setItemMeta(itemm);

		return item;

	}

}
