package org.bukkit;

/** Stand-in for the Bukkit API's ChatColor: each prints as its formatting code. */
public enum ChatColor {
	RED('c'), WHITE('f'), BOLD('l'), ITALIC('o'), RESET('r');
	
	private final char code;
	
	ChatColor(char code) {
		this.code = code;
	}
	
	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
