// Stand-in for the server API.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;

public class World {
    private final String name;
    /**
     * Every stub world spawns at 0, 64, 0 and starts at time 6000, while a real world keeps its
     * own values.
     */
    private final Location spawn = new Location(this, 0, 64, 0);
    private long time = 6000;
    private boolean storm, thundering;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Location getSpawnLocation() {
        return spawn;
    }

    public List<Player> getPlayers() {
        return Bukkit.getServer().getOnlinePlayers().stream().filter(p -> p.getWorld() == this).toList();
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean hasStorm() {
        return storm;
    }

    public void setStorm(boolean storm) {
        this.storm = storm;
    }

    public boolean isThundering() {
        return thundering;
    }

    public void setThundering(boolean thundering) {
        this.thundering = thundering;
    }
}
