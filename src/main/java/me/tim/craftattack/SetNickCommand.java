/*
 * Lets a player pick a nickname that replaces both their chat display name and tab-list name, and
 * reapplies it when they rejoin. Nicknames live only in the keepNick map, so they survive
 * reconnects but not a server restart. A display name beginning with "[" is read as an active
 * /status tag, and both setting and resetting a nick are refused while one is present.
 */
package me.tim.craftattack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class SetNickCommand implements CommandExecutor, Listener, TabCompleter {

    /**
     * Maps a player UUID to the nickname last set; an entry is removed only by /nick reset.
     */
    Map<UUID, String> keepNick = new HashMap<>();

    @EventHandler
    public void onJoinEvent(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        String nick = keepNick.get(player.getUniqueId());
        // Skipped when the name at join already starts with "[", so a name already showing a
        // status tag is not overwritten.
        if (nick != null && !player.getDisplayName().startsWith("[")) {
            player.setDisplayName(nick);
            player.setPlayerListName(nick);
            player.sendMessage(ChatColor.GREEN + "Dein Name ist aktuell auf " + ChatColor.RESET + player.getDisplayName() + ChatColor.GREEN + " gesetzt.");
        }
    }

    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
        if (sender instanceof Player) {
            Player player = (Player) sender;
            // Reset restores the account name, not whatever display name the player had before the
            // nick.
            String userDisplay = player.getName();
            String userList = player.getName();
            if (args.length > 0)
            {
                if (args[0].equals("reset"))
                {
                    if (player.getDisplayName().startsWith("[")) {
                        player.sendMessage(ChatColor.RED + "Setze bitte zuerst deinen Status zurück!");
                        return true;
                    }
                    keepNick.remove(player.getUniqueId());
                    player.setDisplayName(userDisplay);
                    player.setPlayerListName(userList);
                    player.sendMessage(ChatColor.GREEN + "Dein Nickname wurde zurückgesetzt");
                    return true;
                }
                if (player.getDisplayName().startsWith("[")) {
                    player.sendMessage(ChatColor.RED + "Setze bitte zuerst deinen Status zurück!");
                    return true;
                }
                // Only args[0] is used, so a nick is one word; for example "/nick Max Power" sets
                // "Max". Unlike /status, '&' is not converted here.
                player.setPlayerListName(args[0]);
                player.setDisplayName(args[0]);
                keepNick.put(player.getUniqueId(), player.getDisplayName());
                player.sendMessage(ChatColor.GREEN + "Dein Nickname wurde auf " + ChatColor.WHITE + player.getDisplayName() + ChatColor.GREEN + " gesetzt!");

                return true;
            }
            else {
                player.sendMessage(ChatColor.RED + "Kein Nickname festgelegt");
            }
        }
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        List<String> completer = new ArrayList<>();
        completer.add("reset");
        return completer;
    }
}
