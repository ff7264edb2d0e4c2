package org.bukkit;

/** Stand-in for the Bukkit API's World: a loaded world and its dimensions. */
public class World {
	
	final String name;
	
	World(String name) {
		this.name = name;
	}
	
	public Location getSpawnLocation() {
		return new Location(this);
	}
	
	public enum Environment {
		NORMAL, NETHER, THE_END
	}
}
