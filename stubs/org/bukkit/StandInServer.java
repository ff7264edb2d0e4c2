/*
 * Loads plugin.yml's main class and one player whose op flag and nodes are the arguments; each
 * input line, after a prompt naming the player's world, runs a command, or completion if it ends
 * in a tab.
 */
package org.bukkit;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for a Minecraft server: loads the plug-in that plugin.yml names, with one player whose
 * op flag ("op") and permission nodes are the arguments, who types each line of standard input.
 */
public class StandInServer {
	
	public static void main(String[] args) throws Exception {
		Map<String, Object> yml = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, Object>> commands = (Map<String, Map<String, Object>>) yml.get("commands");
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
		List<String> nodes = Arrays.asList(args);
		var pl = new Player() {
			Location location = Bukkit.createWorld(new WorldCreator("world")).getSpawnLocation();
			
			public void sendMessage(String message) {
				System.out.println(message);
			}
			
			public boolean hasPermission(String node) {
				return nodes.contains(node);
			}
			
			public boolean isOp() {
				return nodes.contains("op");
			}
			
			public void teleport(Location location) {
				this.location = location;
			}
		};
		Scanner in = new Scanner(System.in);
		while(true)
		{
			System.out.print("[" + pl.location.world.name + "]> ");
			if(!in.hasNextLine())
				return;
			String line = in.nextLine();
			String[] words = line.replaceFirst("^/", "").replace("\t", "").split(" ", -1);
			String label = words[0];
			String[] a = Arrays.copyOfRange(words, 1, words.length);
			String name = null;
			for(String n : commands.keySet())
			{
				if(n.equals(label) || ((List<String>) commands.get(n).getOrDefault("aliases", List.of())).contains(label))
					name = n;
			}
			if(name == null)
				pl.sendMessage("Unknown command: " + label);
			else if(line.endsWith("\t"))
				System.out.println(plugin.onTabComplete(pl, new Command(name), label, a));
			else if(!plugin.onCommand(pl, new Command(name), label, a))
				pl.sendMessage((String) commands.get(name).get("usage"));
		}
	}
}
