// Stand-in server: loads the plug-in named in plugin.yml and plays console lines as players in one flat world.
package stub;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class StubServer implements Server, PluginManager, World {
	private final PrintStream out;
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, Material> blocks = new HashMap<>();
	private final Map<String, StubPlayer> players = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();

	public StubServer(PrintStream out) throws Exception {
		this.out = out;
		String main = null;
		PluginCommand command = null;
		for (String line : new String(StubServer.class.getResourceAsStream("/plugin.yml").readAllBytes()).split("\r?\n")) {
			String[] pair = line.trim().split(":\\s*", 2);
			if (pair.length < 2) continue;
			if (line.startsWith("main:")) main = pair[1];
			else if (line.startsWith(" ") && pair[1].isEmpty()) commands.put(pair[0], command = new PluginCommand());
			else if (pair[0].equals("usage")) command.usage = pair[1];
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(main).getConstructor().newInstance();
		plugin.server = this;
		plugin.onEnable();
	}

	/** Plays one console line: "NAME /COMMAND ARGS..." or "NAME X Y Z". */
	public void line(String line) throws Exception {
		String[] words = line.trim().split("\\s+");
		StubPlayer player = players.computeIfAbsent(words[0], StubPlayer::new);
		if (words[1].startsWith("/")) {
			PluginCommand command = commands.get(words[1].substring(1));
			// When the executor returns false, the usage text is sent exactly as written, whereas
			// Bukkit also replaces <command> in it with the label.
			if (!command.executor.onCommand(player, command, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length)))
				player.sendMessage(command.usage);
		} else {
			Location to = new Location(this, Double.parseDouble(words[1]), Double.parseDouble(words[2]), Double.parseDouble(words[3]));
			PlayerMoveEvent event = new PlayerMoveEvent(player, player.location, to);
			// Handlers are found by reflection on each listener's public methods, and the player
			// moves afterwards whatever they did, because this stub's PlayerMoveEvent cannot be
			// cancelled as Bukkit's can.
			for (Listener listener : listeners)
				for (Method method : listener.getClass().getMethods())
					if (method.isAnnotationPresent(EventHandler.class) && Arrays.equals(method.getParameterTypes(), new Class<?>[] {PlayerMoveEvent.class}))
						method.invoke(listener, event);
			player.location = to;
		}
	}

	public PluginCommand getPluginCommand(String name) { return commands.get(name); }

	public PluginManager getPluginManager() { return this; }

	/**
	 * The plugin argument is ignored here, whereas Bukkit files the listener's handlers under that
	 * plugin.
	 */
	public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

	public Block getBlockAt(Location location) {
		String key = location.getBlockX() + " " + location.getBlockY() + " " + location.getBlockZ();
		return new Block() {
			public Material getType() { return blocks.getOrDefault(key, location.getBlockY() < 64 ? Material.STONE : Material.AIR); }

			public void setType(Material type) {
				blocks.put(key, type);
				out.println("block " + key + " " + type);
			}
		};
	}

	private class StubPlayer implements Player {
		private final String name;
		private Location location = new Location(StubServer.this, 0, 64, 0);

		StubPlayer(String name) { this.name = name; }

		public String getName() { return name; }

		public Location getLocation() { return location; }

		public World getWorld() { return StubServer.this; }

		public void sendMessage(String message) { out.println("[" + name + "] " + message); }
	}

	public static void main(String[] args) throws Exception {
		StubServer server = new StubServer(System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) server.line(line);
	}
}
