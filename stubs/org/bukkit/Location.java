package org.bukkit;

/** Stand-in for the Bukkit API's Location: the world it lies in. */
public class Location {
	
	/**
	 * Holds no coordinates, unlike Bukkit's Location.
	 */
	final World world;
	
	Location(World world) {
		this.world = world;
	}
}
