/*
 * Plugin entry point that loads config.yml and wires every command executor and event listener
 * together when the plugin is enabled. SetTagCommand and SetNickCommand are single instances
 * serving as both command executor and join listener, so each one's in-memory map is shared
 * between its two roles.
 */
package me.tim.craftattack;

import org.bukkit.plugin.java.JavaPlugin;

public class CraftAttack extends JavaPlugin {

    @Override
    public void onDisable() {
    }

    @Override
    public void onEnable() {
        saveDefaultConfig();

        // Built before the flags are checked, so the same objects are registered as listeners even
        // when their command is switched off; stored tags are then still restored on join.
        SetTagCommand setTag = new SetTagCommand(this);
        SetNickCommand setNick = new SetNickCommand();

        if (enableNickCommand())
            getCommand("nick").setExecutor(setNick);
        if (enableTagCommand())
            getCommand("status").setExecutor(setTag);

        getCommand("colorlist").setExecutor(new ColorCodesCommand());
        getCommand("spawnSystem").setExecutor(new SpawnSystemCommand());
        getServer().getPluginManager().registerEvents(new SleepEventListener(this), this);
        getServer().getPluginManager().registerEvents(new ChatEventListener(), this);
        getServer().getPluginManager().registerEvents(new SpawnSystem(this), this);
        getServer().getPluginManager().registerEvents(setTag, this);
        getServer().getPluginManager().registerEvents(setNick, this);
        getServer().getPluginManager().registerEvents(new SignEditListener(), this);
        getServer().getPluginManager().registerEvents(new SpawnProtection(this), this);
        getServer().getPluginManager().registerEvents(new InvisItemFrameListener(), this);

        getCommand("info").setExecutor(new InfoCommand());
        getCommand("sleepingPlayers").setExecutor(new SleepingPlayersCommand());
    }

    /**
     * True only when the key exists as a boolean set to true; a missing key or a non-boolean value
     * turns the command off.
     */
    public boolean enableNickCommand() {
        if (
            getConfig().isBoolean("enableNickCommand") &&
            getConfig().getBoolean("enableNickCommand", true)
        )
            return true;
        return false;
    }
    public boolean enableTagCommand() {
        if (
                getConfig().isBoolean("enableTagCommand") &&
                        getConfig().getBoolean("enableTagCommand", true)
        )
            return true;
        return false;
    }
}
