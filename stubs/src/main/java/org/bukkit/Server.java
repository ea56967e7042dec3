// Stand-in for the server API. It loads the plug-in named by plugin.yml on the class path and, as a
// program, reads console lines: "NAME: TEXT" (a command when TEXT starts with /, else chat), "op NAME".
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final World world = new World("world");
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final JavaPlugin plugin;

    /** Loads the plug-in with its data folder in pluginsFolder and enables it. */
    public Server(File pluginsFolder) throws Exception {
        Bukkit.setServer(this);
        plugin = JavaPlugin.load(pluginsFolder);
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("plugins"));
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = console.readLine()) != null; ) {
            int colon = line.indexOf(':');
            if (line.startsWith("op "))
                server.player(line.substring(3).trim()).setOp(true);
            else if (colon > 0)
                server.player(line.substring(0, colon).trim()).chat(line.substring(colon + 1).trim());
        }
        server.shutdown();
    }

    /** The online player of that name; one who is not online joins first. */
    private Player player(String name) {
        Player player = players.get(name);
        return player != null ? player : join(name);
    }

    /** Joins as a new Player object, as a server does on every login, replacing one still online. */
    public Player join(String name) {
        Player player = new Player(name, world.getSpawnLocation());
        players.put(name, player);
        pluginManager.callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = plugin.getCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public int broadcastMessage(String message) {
        players.values().forEach(p -> p.sendMessage(message));
        System.out.println(message);
        return players.size();
    }

    public void shutdown() {
        plugin.onDisable();
    }
}
