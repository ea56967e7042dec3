/*
 * Skips the night, and ends thunder, once enough players in one world are in bed; otherwise it
 * broadcasts a progress count. Bed entries are added to a shared list and removed on leaving, and
 * the threshold is recomputed on each entry from that world's current player count and the
 * sleepingPlayerPercentage config value.
 */
package me.tim.craftattack;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerBedLeaveEvent;
import org.bukkit.plugin.Plugin;

public class SleepEventListener implements Listener {
    /**
     * Holds every bed entry until that player leaves the bed; only those in the sleeper's own world
     * count toward that world's threshold.
     */
    private List<Player> sleepingPlayers = new ArrayList<Player>();
    /**
     * Read once in the constructor, so a config change takes effect only when the listener is
     * created again.
     */
    private int playerPercentage;

    public SleepEventListener(Plugin plugin) {
        playerPercentage = plugin.getConfig().getInt("sleepingPlayerPercentage");
    }

    /**
     * With ignoreCancelled set, cancelled bed entries never reach the list.
     */
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onPlayerBedEnter(PlayerBedEnterEvent event) {

        Player player = event.getPlayer();

        sleepingPlayers.add(player);

        long requiredPlayers = Math.round((double) player.getWorld().getPlayers().size() / playerPercentage);
        long sleepingInWorld = sleepingPlayers.stream().filter(sleeper -> sleeper.getWorld().equals(player.getWorld())).count();


        // The two morning branches are identical except that a thunderstorm is ended first; both
        // set the time to 0, the start of the day cycle.
        if (sleepingInWorld >= requiredPlayers) {
            if (player.getWorld().isThundering()) {
                player.getWorld().setThundering(false);
                player.getWorld().setStorm(false);
                player.getWorld().setTime(0);
                Bukkit.broadcastMessage(ChatColor.GREEN + "Guten Morgen ...");
            }
            else {
                player.getWorld().setTime(0);
                Bukkit.broadcastMessage(ChatColor.GREEN + "Guten Morgen ...");
            }
        }
        else {
            // Both broadcasts go to every online player, not only those in the sleeper's world.
            Bukkit.broadcastMessage(ChatColor.GREEN + "Aktuell liegen "
                    + ChatColor.RED + sleepingInWorld + ChatColor.GREEN + " / " + ChatColor.RED + requiredPlayers + ChatColor.GREEN + " Spieler im Bett! \n"
                    + "(" + player.getWorld().getPlayers().size() + " Spieler auf der Welt)");
            Bukkit.broadcastMessage(ChatColor.GRAY + player.getName() + " schläft.. zZz");
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onPlayerBedLeave(PlayerBedLeaveEvent event) {

        Player player = event.getPlayer();

        sleepingPlayers.remove(player);
    }
}
