// Stand-in for the Bukkit API: the types it names and a few blocks, with their Minecraft 1.12 numeric ids.
package org.bukkit;

public enum Material {

	AIR(0), STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), WOOD(5), STAINED_GLASS_PANE(160), COMPASS(345);

	private final int id;

	Material(int id) {

		this.id = id;

	}

	public static Material getMaterial(int id) {

		for (Material material : values()) {

			if (material.id == id) {

				return material;

			}

		}

		return null;

	}

}
