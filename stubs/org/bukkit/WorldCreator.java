package org.bukkit;

import org.bukkit.World.Environment;

/** Stand-in for the Bukkit API's WorldCreator: a world's name, dimension and style. */
public class WorldCreator {
	
	final String name;
	Environment environment = Environment.NORMAL;
	WorldType type = WorldType.NORMAL;
	
	public WorldCreator(String name) {
		this.name = name;
	}
	
	/**
	 * Bukkit's returns the creator; this returns void.
	 */
	public void environment(Environment environment) {
		this.environment = environment;
	}
	
	public void type(WorldType type) {
		this.type = type;
	}
}
