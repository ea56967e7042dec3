/*
 * Shows players a help text for the spawn flight and boost features; operators also get a note
 * that boost strength and radius are set in config.yml.
 */
package me.tim.craftattack;

import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.KeybindComponent;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SpawnSystemCommand implements CommandExecutor {
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
        // Non-player senders get nothing back.
        if (!(sender instanceof Player))
            return true;
        Player player = (Player) sender;
        player.sendMessage("");
        player.sendMessage("" + ChatColor.GREEN + ChatColor.BOLD + ChatColor.UNDERLINE + "Spawn System" );
        player.sendMessage("");
        player.sendMessage(ChatColor.GOLD + "Bei einem doubble jump in dem festgelegten SpawnRadius kannst du fliegen");
        // Sent through the Spigot API because a KeybindComponent makes each client show its own
        // key bound to swapping the offhand, instead of a fixed key name.
        player.spigot().sendMessage(
                new ComponentBuilder(ChatColor.GOLD + "Mit ")
                        .append(new KeybindComponent("key.swapOffhand"))
                        .append(ChatColor.GOLD + " kannst du dir einen zusätzlichen Boost in der Luft geben")
                        .create());
        if (player.isOp()) {
            player.sendMessage("");
            player.sendMessage(ChatColor.RESET + "Du kannst in der config.yml sowohl dir Booststärke als auch den SpawnRadius verändern!");
        }
        return true;
    }
}
