/*
 * Runs the plug-in end to end through StandInServer.main, typing commands on standard input as a
 * player whose op flag and permission nodes are the arguments, then checks the printed prompts and
 * messages and the world folders made in a temporary folder.
 */
package com.garmeno.worldtp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.StandInServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MainTest {
	
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	private String run(String input, String... args) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// Set before main, which creates the player's starting world in this folder as it starts.
		System.setProperty("world-container", folder.getRoot().getPath());
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		System.setOut(new PrintStream(buf));
		StandInServer.main(args);
		System.setOut(out);
		return buf.toString();
	}
	
	@Test
	public void tpworldGoesToLoadedExistingAndNewWorlds() throws Exception {
		// Each prompt names the player's current world: fresh is made and joined, then world, and
		// ../x is refused with the usage line, leaving the player in world.
		String out = run("/tpw fresh\n/tpworld world\n/tpw ../x\n", "op");
		assertTrue(out, out.endsWith("[fresh]> [world]> \u00A7cInvalid world name.\n/tpw <name>\n[world]> "));
		assertTrue(new File(folder.getRoot(), "fresh").isDirectory());
		new File(folder.getRoot(), "own").mkdir();
		// With only the teleport node, new is refused, while own, a folder not yet loaded, is
		// loaded with the default dimension and style.
		out = run("/tpw new\n/tpw own\n", "worldtp.tpworld");
		assertTrue(out, out.endsWith("permissions.\n/tpw <name>\n[world]> Preparing level own (NORMAL, NORMAL)\n[own]> "));
	}
	
	@Test
	public void genworldMakesTheDimensionAndStyleAsked() throws Exception {
		// Only deep is valid; space fails the dimension check and round the style check, so no
		// folder named bad appears.
		String out = run("/genworld deep nether flat\n/genworld bad space flat\n/genworld bad nether round\n", "worldtp.generateworld");
		assertTrue(out, out.contains("Preparing level deep (NETHER, FLAT)\n"));
		assertTrue(out, out.contains("to go to it.\n[world]> \u00A7cInvalid world dimension type.\n/genworld"));
		assertTrue(out, out.contains("\u00A7cInvalid world style."));
		assertFalse(new File(folder.getRoot(), "bad").exists());
	}
	
	@Test
	public void tabOnGenworldListsDimensionsThenStyles() throws Exception {
		// Completion works on the last word: an empty word lists every dimension, NOR matches
		// normal ignoring case, and FL gives flat.
		String out = run("/genworld w \t\n/genworld w NOR\t\n/genworld w normal FL\t\n", "op");
		assertTrue(out, out.endsWith("[normal, nether, the_end]\n[world]> [normal]\n[world]> [flat]\n[world]> "));
	}
	
	@Test
	public void playerNeedsTheNodeOrOp() throws Exception {
		String out = run("/tpw world\n/genworld w normal flat\n/genworld w \t\n");
		// Two refusals split the output into three parts; the tab request sends no message, and
		// its null completion is printed.
		assertEquals(3, out.split("Invalid permissions.").length);
		assertTrue(out, out.endsWith("null\n[world]> "));
	}
}
