// Stand-in for the server API. Prints what the player is told as "[NAME] text" and keeps it in
// messages. There is no terrain: the player is on the ground only while setOnGround(true) says so.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Sign;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.util.Vector;

public class Player implements CommandSender, Entity {
    public final List<String> messages = new ArrayList<>();
    public Sign openedSign;
    private final String name;
    private String displayName, playerListName;
    private Location location;
    private boolean op, allowFlight, onGround, gliding;
    private GameMode gameMode = GameMode.SURVIVAL;
    private Vector velocity = new Vector(0, 0, 0);

    public Player(String name, Location location) {
        this.name = displayName = playerListName = name;
        this.location = location;
    }

    /**
     * This stub stores components as legacy text so they can be searched; Bukkit sends them to the
     * client as components.
     */
    public class Spigot {
        public void sendMessage(BaseComponent... components) {
            Player.this.sendMessage(BaseComponent.toLegacyText(components));
        }
    }

    public Spigot spigot() {
        return new Spigot();
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + message);
    }

    /** A command when the text starts with /, else chat in the format the chat event leaves. */
    public void chat(String message) {
        if (message.startsWith("/")) {
            // This stub runs the command directly, without the command preprocess event that
            // Bukkit fires first.
            Bukkit.getServer().dispatchCommand(this, message.substring(1));
            return;
        }
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(this, message);
        Bukkit.getServer().getPluginManager().callEvent(event);
        if (!event.isCancelled())
            Bukkit.broadcastMessage(String.format(event.getFormat(), displayName, event.getMessage()));
    }

    public void openSign(Sign sign) {
        openedSign = sign;
        System.out.println("[" + name + "] opens the sign editor");
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getPlayerListName() {
        return playerListName;
    }

    public void setPlayerListName(String playerListName) {
        this.playerListName = playerListName;
    }

    @Override
    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Location getLocation() {
        return location;
    }

    /**
     * This stub always succeeds and fires no teleport event, unlike Bukkit, whose teleport can be
     * cancelled.
     */
    public boolean teleport(Location location) {
        this.location = location;
        return true;
    }

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean allowFlight) {
        this.allowFlight = allowFlight;
    }

    public boolean isOnGround() {
        return onGround;
    }

    public void setOnGround(boolean onGround) {
        this.onGround = onGround;
    }

    public boolean isGliding() {
        return gliding;
    }

    public void setGliding(boolean gliding) {
        this.gliding = gliding;
    }

    public Vector getVelocity() {
        return velocity;
    }

    public void setVelocity(Vector velocity) {
        this.velocity = velocity;
    }
}
