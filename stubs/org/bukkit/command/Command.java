package org.bukkit.command;

/** Stand-in for the Bukkit API's Command: a command known by its registered name. */
public class Command {
	
	private final String name;
	
	public Command(String name) {
		this.name = name;
	}
	
	public String getLabel() {
		return name;
	}
}
