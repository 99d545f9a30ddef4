/*
 * Drives the cb command and its move handling through StubServer, which loads cb.Main from
 * plugin.yml and prints every block change and player message to one stream. Each test plays moves
 * and commands, compares the whole printed text with replies built by reply and cb, and checks the
 * files the plug-in leaves under the player's folder.
 */
package cb.Commands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.ChatColor;
import org.junit.Test;

import stub.StubServer;

public class cb_2Test {
	// a new player for each test, so files left by another test or run are not theirs
	private final String name = "P" + System.nanoTime();
	private final File folder = new File("C:plugins\\CB\\" + name + "\\house");

	// plays the lines as this test's player on a stand-in server that loads plugin.yml and cb.Main
	private String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Each call brings up a new server and plug-in, and the player starts again at 0 64 0.
		// Anything a later call in the same test sees from an earlier call therefore comes only
		// from files the plug-in wrote, such as InMarkMode.txt.
		StubServer server = new StubServer(new PrintStream(out, true));
		for (String line : lines) server.line(name + " " + line);
		return out.toString();
	}

	// the messages sent to the player, then the usage text that follows every /cb
	private String reply(String... messages) {
		String s = "";
		for (String message : messages) s += "[" + name + "] " + message + "\n";
		return s + "[" + name + "] /cb help\n";
	}

	private String cb(String message) {
		// ChatColor prints as the section sign followed by its code, so this text matches the
		// plug-in's coloured prefix character for character.
		return ChatColor.GREEN + "[CB] " + ChatColor.WHITE + message;
	}

	@Test
	public void helpListsSubcommands() throws Exception {
		assertEquals(reply("/cb +", "mark + 'Buildingname'", "stop", "delete + 'Buildingname'"), run("/cb help"));
	}

	@Test
	public void testPutsDiamondAtPlayersBlock() throws Exception {
		// The move to 3.5 64 -1.5 floors to block 3 64 -2, and outside mark mode a move prints no
		// block.
		assertEquals("block 3 64 -2 DIAMOND_BLOCK\n" + reply(), run("3.5 64 -1.5", "/cb test"));
	}

	@Test
	public void markWritesOriginAndStartsMarkMode() throws Exception {
		assertEquals(reply(cb("Building name required")) + reply(cb("You are not in mark mode")), run("/cb mark", "/cb stop"));
		assertEquals(reply(cb("You can mark now")), run("3 70 -2", "/cb mark house"));
		assertEquals(List.of("3", "70", "-2"), Files.readAllLines(new File(folder + "\\loc.txt").toPath()));
		assertEquals(List.of("house"), Files.readAllLines(new File("C:plugins\\CB\\" + name + "\\InMarkMode.txt").toPath()));
		// The second mark has a name, but it gets only the usage text and creates nothing.
		assertEquals(reply(cb("You are already in mark mode")) + reply(), run("/cb mark", "/cb mark other"));
		assertFalse(new File("C:plugins\\CB\\" + name + "\\other").exists());
		assertEquals(reply(cb("You stopped marking")) + reply(cb("Building does already exist")) + reply(cb("Invalid building name")),
				run("/cb stop", "/cb mark house", "/cb mark .."));
	}

	@Test
	public void deleteRemovesBuilding() throws Exception {
		run("/cb mark house", "/cb stop");
		assertTrue(folder.isDirectory());
		assertEquals(reply(cb("Building name required")) + reply("delete", cb("Building deleted"), cb("You stopped marking")),
				run("/cb delete", "/cb delete house"));
		assertFalse(folder.exists());
		assertEquals(reply("delete", cb("Building does not exist"), cb("You stopped marking")), run("/cb delete house"));
	}

	@Test
	public void markModeRecordsBlocksLeftAndStopGivesThemBack() throws Exception {
		// walking back over 1 64 0 does not record its diamond
		String walk = run("0 63 0", "/cb mark house", "1 63 0", "1.5 63 0.5", "1 64 0", "2 64 0", "1 64 0", "2 64 0");
		// Each move turns the block being left into diamond. The first move leaves 0 63 0, while
		// the step from 1.5 63 0.5 leaves block 1 63 0 again and prints nothing.
		assertEquals(reply(cb("You can mark now")) + "block 0 63 0 DIAMOND_BLOCK\nblock 1 63 0 DIAMOND_BLOCK\nblock 1 64 0 DIAMOND_BLOCK\nblock 2 64 0 DIAMOND_BLOCK\n", walk);
		String stop = run("/cb stop");
		// Stop restores the world's defaults, stone below y 64 and air from 64 up, in no fixed
		// order, so the check uses contains.
		assertTrue(stop, stop.contains("block 0 63 0 STONE\n") && stop.contains("block 1 63 0 STONE\n") && stop.contains("block 1 64 0 AIR\n"));
		// loc.txt, read for each move and block, is closed again each time
		String handles = new String(new ProcessBuilder("ls", "-l", "/proc/" + ProcessHandle.current().pid() + "/fd").start().getInputStream().readAllBytes());
		assertFalse(handles, handles.contains("loc.txt"));
		assertTrue(stop.endsWith(reply(cb("You stopped marking"))));
	}

	@Test
	public void argumentCounts() throws Exception {
		assertEquals(reply(cb("Not enough arguments")) + reply(cb("Too many arguments")), run("/cb", "/cb mark a b"));
	}
}
