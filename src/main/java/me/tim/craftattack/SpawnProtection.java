/*
 * Stops non-operators from breaking, placing or igniting blocks within 50 blocks of the spawn of
 * the world named "world", and cancels fire burning blocks near the spawn of any world.
 */
package me.tim.craftattack;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.BlockCanBuildEvent;
import org.bukkit.event.block.BlockIgniteEvent;
import org.bukkit.plugin.Plugin;

public class SpawnProtection implements Listener {
    /**
     * Measured with Location.distance, a straight 3D distance, so the zone is a sphere: a player
     * at (30, 64, 40) against spawn (0, 64, 0) is exactly 50 away and counts as inside.
     */
    private int spawnRadius = 50;

    public SpawnProtection(Plugin plugin) {
    }

    @EventHandler
    public void onBlockBreak(BlockBreakEvent event) {
        if (onSpawn(event.getPlayer())) {
            if (event.getPlayer().isOp())
                return;
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onIgnite(BlockIgniteEvent event) {
        // ignitions by lava, lightning or spreading fire have no player
        if (event.getPlayer() != null && onSpawn(event.getPlayer())) {
            if (event.getPlayer().isOp())
                return;
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onFire(BlockBurnEvent event) {
        // Applies to every world and ignores operator status, since a burn has no player.
        if (event.getIgnitingBlock().getLocation().getWorld().getSpawnLocation().distance(event.getIgnitingBlock().getLocation()) <= spawnRadius) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onBuildEvent(BlockCanBuildEvent event) {
        // placements by dispensers have no player
        if (event.getPlayer() != null && onSpawn(event.getPlayer())) {
            if (event.getPlayer().isOp())
                return;
            event.setBuildable(false);
        }
    }

    /**
     * The player's position decides, not the block's, so a player standing just outside the zone
     * can still affect blocks inside it.
     */
    public boolean onSpawn(Player player) {
        if (!player.getWorld().getName().equals("world"))
            return false;

        return player.getWorld().getSpawnLocation().distance(player.getLocation()) <= spawnRadius;
    }
}
