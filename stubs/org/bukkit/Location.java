// Stand-in for the Bukkit API.
package org.bukkit;

public class Location {

	private World world;

	private double x, y, z;

	private float yaw, pitch;

	public Location(World world, double x, double y, double z, float yaw, float pitch) {

		this.world = world;

		this.x = x;

		this.y = y;

		this.z = z;

		this.yaw = yaw;

		this.pitch = pitch;

	}

	public World getWorld() {

		return world;

	}

	public double getX() {

		return x;

	}

	public double getY() {

		return y;

	}

	public double getZ() {

		return z;

	}

	public float getYaw() {

		return yaw;

	}

	public float getPitch() {

		return pitch;

	}

	public void setWorld(World world) {

		this.world = world;

	}

	public void setX(double x) {

		this.x = x;

	}

	public void setY(double y) {

		this.y = y;

	}

	public void setZ(double z) {

		this.z = z;

	}

	public void setYaw(float yaw) {

		this.yaw = yaw;

	}

	public void setPitch(float pitch) {

		this.pitch = pitch;

	}

	@Override
	public Location clone() {

		return new Location(world, x, y, z, yaw, pitch);

	}

	@Override
	public String toString() {

		// Gives the world name and then x, y, z, yaw and pitch separated by spaces, unlike
		// Bukkit's Location{world=…,x=…} text.
		return world.getName() + " " + x + " " + y + " " + z + " " + yaw + " " + pitch;

	}

}
