/*
 * Prints a German feature summary naming the /status, /nick, /spawnsystem and /colorlist commands;
 * operators additionally see the /sleepingPlayers command name and a pointer to config.yml.
 */
package me.tim.craftattack;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Lists the plugin's features for a player sender; other senders get nothing.
 */
public class InfoCommand implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
        // Non-player senders get no output; returning true still suppresses Bukkit's usage
        // message.
        if (!(sender instanceof Player))
            return true;
        Player player = (Player) sender;
        player.sendMessage("");
        // Starting with "" makes the three ChatColor values concatenate as text; adding the enum
        // values to each other directly would not compile.
        player.sendMessage("" + ChatColor.GREEN + ChatColor.BOLD + ChatColor.UNDERLINE + "CraftAttack" );
        player.sendMessage("");
        player.sendMessage(ChatColor.RESET + "In diesem Plugin findest du folgende Features:");
        player.sendMessage(ChatColor.RESET + "- " + ChatColor.GOLD + "/status Command");
        player.sendMessage(ChatColor.RESET + "- " + ChatColor.GOLD + "/nick Command");
        player.sendMessage(ChatColor.RESET + "- " + ChatColor.GREEN + "Ein Spawn System, wie bei CraftAttack (" + ChatColor.GOLD + "/spawnsystem" + ChatColor.GREEN + ")");
        player.sendMessage(ChatColor.RESET + "- " + ChatColor.GREEN + "Die möglichkeit Schilder mit einem Rechts-Klick zu überarbeiten");
        // Only operators are shown the /sleepingPlayers command name; other players see the same
        // feature line without it.
        if (player.isOp())
            player.sendMessage(ChatColor.RESET + "- " + ChatColor.GREEN + "Die möglichkeit festzulegen, wie viel Prozent der Spieler schlafen müssen ("
                + ChatColor.GOLD + "/sleepingPlayers" + ChatColor.GREEN + ")");
        else
            player.sendMessage(ChatColor.RESET + "- " + ChatColor.GREEN + "Die möglichkeit festzulegen, wie viel Prozent der Spieler schlafen müssen");
        player.sendMessage(ChatColor.RESET + "- " + ChatColor.GREEN + "Die möglichkeit farbig im Chat zu schreiben (" + ChatColor.GOLD + "/colorlist" + ChatColor.GREEN + ")");
        // The closing config.yml hint goes to operators only and follows a blank line.
        if (player.isOp()) {
            player.sendMessage("");
            player.sendMessage(ChatColor.RESET + "Den Großteil dieser Funktionen kannst du in der config.yml einstellen");
        }
        return true;
    }
}
