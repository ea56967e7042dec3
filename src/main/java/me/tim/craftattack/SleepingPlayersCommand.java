/*
 * Checks operator status first, then parses the first argument as a whole number, and only when
 * both pass writes the value to the plug-in's config and saves it to disk. Every path returns
 * true, so the usage line from plugin.yml is never added to the reply.
 */
package me.tim.craftattack;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Lets operators store sleepingPlayerPercentage in config.yml. SleepEventListener reads it once
 * when it is created, so a new value applies from the next start.
 */
public class SleepingPlayersCommand implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
        if (!sender.isOp()) {
            sender.sendMessage(ChatColor.RED + "Dazu hast du keine Berechtigung!");
            return true;
        }
        int percentage;
        try {
            // A missing argument takes the same parse-failure path as text such as "drei", so both
            // get the hint. Negative or very large numbers are stored as given.
            percentage = Integer.parseInt(args.length > 0 ? args[0] : "");
        }
        catch (NumberFormatException e) {
            sender.sendMessage(ChatColor.RED + "Bitte gib eine ganze Zahl an: " + ChatColor.WHITE + "/sleepingPlayers <Zahl>");
            return true;
        }
        JavaPlugin plugin = JavaPlugin.getPlugin(CraftAttack.class);
        // The file is written here, but running listeners keep the value they read when they were
        // built.
        plugin.getConfig().set("sleepingPlayerPercentage", percentage);
        plugin.saveConfig();
        sender.sendMessage(ChatColor.GREEN + "sleepingPlayerPercentage wurde auf " + ChatColor.WHITE + percentage
            + ChatColor.GREEN + " gesetzt. Das gilt ab dem nächsten Neustart.");
        return true;
    }
}
