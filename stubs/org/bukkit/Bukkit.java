package org.bukkit;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Bukkit API's Bukkit: the loaded worlds and the folder that holds them. */
public class Bukkit {
	
	private static final Map<String, World> worlds = new HashMap<String, World>();
	
	public static World getWorld(String name) {
		return worlds.get(name);
	}
	
	public static World createWorld(WorldCreator creator) {
		return worlds.computeIfAbsent(creator.name, name -> {
			new File(getWorldContainer(), name).mkdirs();
			System.out.println("Preparing level " + name + " (" + creator.environment + ", " + creator.type + ")");
			return new World(name);
		});
	}
	
	/** The system property world-container, else the folder the server runs in. */
	public static File getWorldContainer() {
		return new File(System.getProperty("world-container", "."));
	}
}
