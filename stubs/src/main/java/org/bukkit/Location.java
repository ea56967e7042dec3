// Stand-in for the server API.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {
    private final World world;
    private final double x, y, z;
    private final float yaw, pitch;

    public Location(World world, double x, double y, double z) {
        this(world, x, y, z, 0, 0);
    }

    public Location(World world, double x, double y, double z, float yaw, float pitch) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public World getWorld() {
        return world;
    }

    /**
     * This stub ignores the worlds, unlike Bukkit, which throws for locations in different worlds.
     */
    public double distance(Location o) {
        return Math.sqrt((x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z));
    }

    /** Yaw 0 looks along +z and yaw 90 along -x; pitch 90 looks straight down. */
    public Vector getDirection() {
        double yawRad = Math.toRadians(yaw), pitchRad = Math.toRadians(pitch);
        return new Vector(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
    }
}
