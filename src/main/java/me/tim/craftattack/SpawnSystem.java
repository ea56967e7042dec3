package me.tim.craftattack;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityToggleGlideEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.plugin.Plugin;

/**
 * A double jump within spawnRadius of the world spawn starts a glide, the swap-offhand key gives
 * one boost of boostStrength along the look direction, and landing ends the glide.
 */
public class SpawnSystem implements Listener {
    /**
     * Players gliding by this system, mapped to whether they have used the boost of this glide.
     */
    private Map<UUID, Boolean> gliding = new HashMap<>();
    private int spawnRadius;
    private double boostStrength;

    public SpawnSystem(Plugin plugin) {
        // Read once at construction, like SleepEventListener.
        spawnRadius = plugin.getConfig().getInt("spawnRadius");
        boostStrength = plugin.getConfig().getDouble("boostStrength");
    }

    @EventHandler
    public void onMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();
        if (player.getGameMode() != GameMode.SURVIVAL)
            return;
        if (gliding.containsKey(player.getUniqueId()) && player.isOnGround()) {
            player.setGliding(false);
            gliding.remove(player.getUniqueId());
        }
        // Flight must be allowed near spawn, or the double jump never reaches the server.
        if (nearSpawn(player))
            player.setAllowFlight(true);
        else if (!gliding.containsKey(player.getUniqueId()))
            player.setAllowFlight(false);
    }

    @EventHandler
    public void onDoubleJump(PlayerToggleFlightEvent event) {
        Player player = event.getPlayer();
        if (player.getGameMode() != GameMode.SURVIVAL || !nearSpawn(player))
            return;
        event.setCancelled(true);
        player.setGliding(true);
        gliding.put(player.getUniqueId(), false);
    }

    @EventHandler
    public void onGlideEnd(EntityToggleGlideEvent event) {
        // The server ends the glide of a player without elytra; a glide started here lasts until
        // landing.
        if (!event.isGliding() && event.getEntity() instanceof Player player && gliding.containsKey(player.getUniqueId()))
            event.setCancelled(true);
    }

    @EventHandler
    public void onBoost(PlayerSwapHandItemsEvent event) {
        Player player = event.getPlayer();
        if (Boolean.FALSE.equals(gliding.get(player.getUniqueId()))) {
            event.setCancelled(true);
            player.setVelocity(player.getLocation().getDirection().multiply(boostStrength));
            gliding.put(player.getUniqueId(), true);
        }
    }

    private boolean nearSpawn(Player player) {
        return player.getWorld().getSpawnLocation().distance(player.getLocation()) <= spawnRadius;
    }
}
