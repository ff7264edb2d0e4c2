/*
 * Handles two player-only commands: tpworld or tpw teleports to a named world's spawn, loading or
 * creating that world when it isn't loaded, and genworld creates a world from a name, an
 * environment and a world type given as text. Each command checks permission or operator status
 * first, then its arguments, and any name about to be loaded or created must pass
 * isInWorldContainer. Tab completion for genworld offers lowercase enum names, which
 * getEnvironment and getWorldType parse back case-insensitively.
 */
package com.garmeno.worldtp;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.World.Environment;
import org.bukkit.WorldCreator;
import org.bukkit.WorldType;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	@Override
	public boolean onCommand(CommandSender s, Command c, String label, String[] args) {
		// This matches the alias the player typed, so only these two spellings reach the teleport
		// branch.
		if(label.equalsIgnoreCase("tpworld") || label.equalsIgnoreCase("tpw"))
		{
			// A console sender has no location to teleport, so it is refused without a message.
			if(!(s instanceof Player))
			{
				return false;
			}
			Player pl = (Player) s;
			if(!(pl.hasPermission("worldtp.tpworld")) && !(pl.isOp()))
			{
				pl.sendMessage(ChatColor.RED + "Invalid permissions.");
				return false;
			}
			// Exactly one argument is accepted, so a name containing spaces can't be given.
			if(!(args.length == 1))
			{
				pl.sendMessage(ChatColor.RED + "Usage: /tpw <name>");
				return false;
			}
			String name = args[0];
			// This is null when no world by this name is loaded, even if its folder exists on
			// disk.
			World w = Bukkit.getWorld(name);
			if(w == null)
			{
				// Only an unloaded world hits this check. A name inside the container is loaded if
				// its folder exists and created with default settings if not, given the right to generate.
				if(!isInWorldContainer(name))
				{
					pl.sendMessage(ChatColor.RED + "Invalid world name.");
					return false;
				}
				// The raw name is used here only after isInWorldContainer has confirmed it
				// resolves inside the container.
				if(!new File(Bukkit.getWorldContainer(), name).exists() && !(pl.hasPermission("worldtp.generateworld")) && !(pl.isOp()))
				{
					pl.sendMessage(ChatColor.RED + "Invalid permissions.");
					return false;
				}
				w = Bukkit.createWorld(new WorldCreator(name));
			}
			pl.teleport(w.getSpawnLocation());
			return true;
		}
		if(label.equalsIgnoreCase("genworld"))
		{
			if(!(s instanceof Player))
			{
				return false;
			}
			Player pl = (Player) s;
			if(!(pl.hasPermission("worldtp.generateworld")) && !(pl.isOp()))
			{
				pl.sendMessage(ChatColor.RED + "Invalid permissions.");
				return false;
			}
			if(!(args.length == 3))
			{
				pl.sendMessage(ChatColor.RED + "Usage: /genworld <name> <world dimension type> <world style>");
				pl.sendMessage(ChatColor.BOLD + "Hint: " + ChatColor.RESET + ChatColor.WHITE + "Press TAB to go through options.");
				return false;
			}
			// The environment is args[1] and the style is args[2], matching tab completion
			// positions 2 and 3. The style is checked first, so if both are wrong only the style
			// error is shown.
			WorldType type = getWorldType(args[2]);
			Environment env = getEnvironment(args[1]);
			if(type == null)
			{
				pl.sendMessage(ChatColor.RED + "Invalid world style.");
				return false;
			}
			if(env == null)
			{
				pl.sendMessage(ChatColor.RED + "Invalid world dimension type.");
				return false;
			}
			if(!isInWorldContainer(args[0]))
			{
				pl.sendMessage(ChatColor.RED + "Invalid world name.");
				return false;
			}
			pl.sendMessage(ChatColor.BOLD + "Info: " + ChatColor.RESET + ChatColor.WHITE + "Generating world . . .");
			WorldCreator generator = new WorldCreator(args[0]);
			generator.type(type);
			generator.environment(env);
			Bukkit.createWorld(generator);
			pl.sendMessage(ChatColor.BOLD + "Info: " + ChatColor.RESET + ChatColor.WHITE + "Generated world " + ChatColor.ITALIC + args[0] + " " + ChatColor.RESET + ChatColor.WHITE + "generated.");
			pl.sendMessage(ChatColor.BOLD + "Info: " + ChatColor.RESET + ChatColor.WHITE + "Use " + ChatColor.ITALIC + "/tpw " + args[0] + " " + ChatColor.RESET + ChatColor.WHITE + "to go to it.");
			return true;
		}
		// Only a refused command returns false, so that Bukkit also shows its registered usage text.
		return false;
		
	}
	
	@Override
	public List<String> onTabComplete(CommandSender s, Command c, String alias, String[] args) {
		// This uses the command's registered label rather than the typed alias, so every alias of
		// genworld gets completion.
		if (c.getLabel().equalsIgnoreCase("genworld")) {
			// Returning null lets Bukkit fall back to its default completion of player names.
			if(!(s.hasPermission("worldtp.generateworld")) && !(s.isOp()))
				return null;
			// With two arguments the player is typing the environment; for example "ne" offers
			// "nether".
			if (args.length == 2) {
				List<String> list = new ArrayList<String>();
				for (Environment e : Environment.values()) {
					if (e.name().toLowerCase().startsWith(args[1].toLowerCase()))
						list.add(e.name().toLowerCase());
				}
				return list;
			}
			else if(args.length == 3) {
				List<String> list = new ArrayList<String>();
				for(WorldType t : WorldType.values())
				{
					if(t.name().toLowerCase().startsWith(args[2].toLowerCase()))
						list.add(t.name().toLowerCase());
				}
				return list;
			}
		}
		return null;
	}
	
	/**
	 * Scans the enum names in order and ignores case, so "FLAT" and "flat" both return FLAT; an
	 * unknown name returns null.
	 */
	public WorldType getWorldType(String name)
	{
		for (WorldType type : WorldType.values())
		{
			if (name.equalsIgnoreCase(type.name()))
				return type;
		}
		return null;
	}
	
	private boolean isInWorldContainer(String name)
	{
		try {
			// Canonical paths resolve "." and ".." and links. So "." equals the base and is
			// refused, and "../x" leaves the base. Path.startsWith compares whole name elements,
			// so a sibling "worlds2" doesn't count as inside "worlds".
			File base = Bukkit.getWorldContainer().getCanonicalFile();
			File target = new File(base, name).getCanonicalFile();
			return !target.equals(base) && target.toPath().startsWith(base.toPath());
		} catch (IOException e) {
			return false;
		}
	}
	
	/**
	 * Works like getWorldType but for Environment, returning null when no name matches.
	 */
	public Environment getEnvironment(String name){
		for (Environment env : Environment.values())
		{
			if (name.equalsIgnoreCase(env.name()))
				return env;
		}
		return null;
	}
}
