/*
 * Implements /status, which prefixes a player's display and tab-list names with a bracketed,
 * optionally coloured tag, and keeps those names across rejoins and restarts. tagsStore maps
 * player UUIDs to the full tagged display name; the constructor loads it from tagsStore.properties
 * in the plugin data folder, and every set or reset rewrites that file. The join listener puts the
 * stored name back, and a leading "[" on the display name is the marker both this class and
 * SetNickCommand use to spot an active tag.
 */
package me.tim.craftattack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class SetTagCommand implements CommandExecutor, Listener, TabCompleter {

    /**
     * Values are complete display names such as "[§4AFK§r] Steve", not the bare tag; on join the
     * same string is reused for the tab list.
     */
    Map<UUID, String> tagsStore = new HashMap<>();
    JavaPlugin plugin;

    public SetTagCommand(JavaPlugin plugin) {
        super();
        this.plugin = plugin;
        // Loading here, before any join event, means tags stored by an earlier run are restored
        // from the first login on.
        readKeepTags();
    }

    @EventHandler
    public void onJoinEvent(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        String tag = tagsStore.get(player.getUniqueId());
        if (tag != null) {
            player.setDisplayName(tag);
            player.setPlayerListName(tag);
            player.sendMessage(ChatColor.GREEN + "Dein Name ist aktuell auf " + ChatColor.RESET + player.getDisplayName() + ChatColor.GREEN + " gesetzt.");
        }
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            // The current names are captured before any change, so a nickname set earlier ends up
            // inside the tag, e.g. "[AFK§r] Max".
            String userDisplay = player.getDisplayName();
            String userList = player.getPlayerListName();
            if (args.length > 0)
            {
                if (args[0].equals("reset"))
                {
                    // The entry is dropped and the file rewritten before the names are stripped,
                    // so the tag does not come back on the next join.
                    tagsStore.remove(player.getUniqueId());
                    storeKeepTag();
                    // Strips up to the first "] ", which ends the tag, as a tag holds no space. For
                    // example "[AFK§r] Steve" has it at index 6, and substring(8) gives "Steve". A
                    // name without "] " is left as it is.
                    int displayClosingBracket = userDisplay.indexOf("] ");
                    if (displayClosingBracket >= 0) player.setDisplayName(userDisplay.substring(displayClosingBracket + 2));
                    int listClosingBracket = userList.indexOf("] ");
                    if (listClosingBracket >= 0) player.setPlayerListName(userList.substring(listClosingBracket + 2));
                    player.sendMessage(ChatColor.GREEN + "Dein Status wurde zurückgesetzt");
                    return true;
                }
                else if (args[0].equals("help")) {
                    player.sendMessage(ChatColor.GOLD + " \nUm dir einen Status zu setzen, musst du folgendes eingeben: \n"
                    + " \n" + ChatColor.RESET + "/status <dein gewünschter Status>" + ChatColor.GOLD + " \n "
                    + "Beispiel für farbig: " + ChatColor.RESET + "/status &4Beispiel" + " \n" + ChatColor.RESET + "/colorlist " + ChatColor.GOLD + "für alle Farb-/ Formatierungscodes");
                    return true;
                }
                // Only the first argument becomes the tag; '&' codes become '§' codes, and a
                // trailing RESET stops the tag colour reaching the closing bracket and name. For
                // example "&4AFK" gives "[§4AFK§r] Steve".
                String newTag = args[0];
                newTag = newTag.replace('&', '§') + ChatColor.RESET;
                // A second tag is refused rather than stacked, so reset only ever has one "] "
                // prefix to strip.
                if (!userDisplay.startsWith("[")) {
                    player.setDisplayName("[" + newTag + "] " + userDisplay);
                    player.setPlayerListName("[" + newTag + "] " + userList);
                    tagsStore.put(player.getUniqueId(), player.getDisplayName());
                    storeKeepTag();
                    player.sendMessage(ChatColor.GREEN + "Dein Status wurde auf " + ChatColor.WHITE + "[" + newTag + "]" + ChatColor.GREEN + " gesetzt");
                }
                else {
                    player.sendMessage(ChatColor.RED + "Bereits ein Status festgelegt \n" + ChatColor.GRAY + "Benutze " + ChatColor.WHITE + "/status reset" + ChatColor.GRAY + " um deinen Status zurückzusetzen!");
                }
                return true;
            }
            else {
                player.sendMessage(ChatColor.RED + "Kein Status festgelegt");
            }
        }
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        List<String> completer = new ArrayList<>();
        completer.add("reset");
        completer.add("help");
        return completer;
    }

    private void storeKeepTag() {
        Properties properties = new Properties();
        // UUIDs are stored in their string form so readKeepTags can parse them back with
        // UUID.fromString.
        tagsStore.forEach((k, v) -> properties.put(k.toString(), v));
        FileOutputStream out = null;
        try {
            String path = plugin.getDataFolder().getAbsolutePath();
            File theDir = new File(path);
            // The data folder may not exist yet on a fresh server, so it is created before the
            // file is opened.
            if (!theDir.exists()) {
                theDir.mkdirs();
            }
            out = new FileOutputStream(path + "/tagsStore.properties");
            properties.store(out, null);
            out.close();
        }
        catch (Exception e) {
            // Any failure is broadcast to all online players; the in-memory map keeps the change
            // either way.
            Bukkit.broadcastMessage(ChatColor.RED + "Fehler beim Speichern des tagsStore: " + e.getMessage());
        }
    }

    private void readKeepTags() {
        Properties properties = new Properties();
        try {
            String propFile = plugin.getDataFolder().getAbsolutePath() + "/tagsStore.properties";
            File storeFile = new File(propFile);
            if (storeFile.exists()) {
                FileInputStream in = new FileInputStream(propFile);
                properties.load(in);
                in.close();
                // The map is cleared only after the file has loaded; if the file is missing or
                // unreadable, the existing map stays as it is.
                tagsStore.clear();
                properties.forEach((k, v) -> tagsStore.put(UUID.fromString((String) k), (String) v));
            }
        }
        catch (Exception e) {
            Bukkit.broadcastMessage(ChatColor.RED + "Fehler beim Laden des tagsStore: " + e.getMessage());
        }
    }
}
