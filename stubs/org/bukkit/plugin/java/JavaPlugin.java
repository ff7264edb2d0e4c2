package org.bukkit.plugin.java;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/** Stand-in for the Bukkit API's JavaPlugin: what a server calls on a plug-in. */
public abstract class JavaPlugin {
	
	/**
	 * Abstract here; Bukkit's defaults return false and null.
	 */
	public abstract boolean onCommand(CommandSender s, Command c, String label, String[] args);
	
	public abstract List<String> onTabComplete(CommandSender s, Command c, String alias, String[] args);
}
