package org.bukkit;

/** Stand-in for the Bukkit API's WorldType: the world styles. */
public enum WorldType {
	NORMAL, FLAT, LARGE_BIOMES, AMPLIFIED
}
