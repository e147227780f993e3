// Stand-in for the Bukkit API: a console server reading player actions from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	final PluginManager pluginManager = new PluginManager();

	final World world = new World("world");

	private final PrintStream out;

	private final Map<String, Command> commands = new HashMap<>();

	private final Map<String, Player> players = new HashMap<>();

	private final JavaPlugin plugin;

	private final CommandSender console = message -> print("Console", message);

	// Loads the plug-in from plugin.yml as a server does.
	public Server(PrintStream out) throws Exception {

		this.out = out;

		// Each new Server silently replaces the static one, while Bukkit's setServer refuses a
		// second server.
		Bukkit.server = this;

		new File("plugins").mkdirs();

		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));

		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {

			commands.put(name.toString(), new Command());

		}

		plugin = (JavaPlugin) Class.forName(description.get("main").toString()).getDeclaredConstructor().newInstance();

		plugin.onEnable();

	}

	public static void main(String[] args) throws Exception {

		Server server = new Server(System.out);

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));

		for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {

			if (!line.trim().isEmpty()) {

				server.run(line);

			}

		}

		server.stop();

	}

	public void stop() {

		plugin.onDisable();

	}

	public Command getPluginCommand(String name) {

		return commands.get(name);

	}

	public Inventory createInventory(Object holder, int size, String title) {

		// The holder is ignored here, whereas Bukkit records it as the owner that getHolder
		// returns.
		return new Inventory(size, title);

	}

	public Player getPlayer(String name) {

		// This is an exact, case-sensitive map lookup, while Bukkit's getPlayer also matches the
		// start of a name.
		return players.get(name);

	}

	public void print(String name, String text) {

		out.println("[" + name + "] " + text);

	}

	// One action as shared/JOBS.md lists them; one that throws is logged.
	public void run(String line) {

		String[] words = line.trim().split("\\s+");

		try {

			if (words[0].equals("join")) {

				Player player = new Player(this, words[1], new Location(world, 0.5, 64, 0.5, 0, 0));

				players.put(words[1], player);

				pluginManager.callEvent(new PlayerJoinEvent(player));

				return;

			}

			if (words[0].equals("op")) {

				players.get(words[1]).setOp(true);

				return;

			}

			Player player = players.get(words[0]);

			if (words[1].startsWith("/")) {

				CommandSender sender = words[0].equals("console") ? console : player;

				Command command = commands.get(words[1].substring(1));

				if (command == null || command.getExecutor() == null) {

					sender.sendMessage("Unknown command " + words[1]);

				} else {

					command.getExecutor().onCommand(sender, command, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));

				}

			} else if (words[1].equals("move")) {

				player.teleport(new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]),
						Float.parseFloat(words[5]), Float.parseFloat(words[6])));

			} else if (words[1].equals("use")) {

				pluginManager.callEvent(new PlayerInteractEvent(player, player.getInventory().getItem(Integer.parseInt(words[2]))));

			} else if (words[1].equals("click")) {

				Inventory inventory = player.getOpenInventory() != null ? player.getOpenInventory() : player.getInventory();

				int slot = Integer.parseInt(words[2]);

				InventoryClickEvent event = new InventoryClickEvent(player, inventory, slot);

				pluginManager.callEvent(event);

				if (!event.isCancelled()) {

					inventory.setItem(slot, null);

				}

				print(words[0], event.isCancelled() ? "click cancelled" : "click not cancelled, item taken");

			} else if (words[1].equals("look")) {

				print(words[0], "at " + player.getLocation() + player.getInventory());

			} else {

				out.println("Unknown action: " + line);

			}

		} catch (Exception exception) {

			Throwable cause = exception instanceof InvocationTargetException ? exception.getCause() : exception;

			out.println("[Server] SEVERE Could not pass '" + line + "' to " + plugin.getClass().getSimpleName() + ": " + cause);

		}

	}

}
