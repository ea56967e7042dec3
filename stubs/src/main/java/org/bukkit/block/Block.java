// Stand-in for the server API.
package org.bukkit.block;

import org.bukkit.Location;

public class Block {
    private final Location location;
    private final BlockState state;

    public Block(Location location, BlockState state) {
        this.location = location;
        this.state = state;
    }

    public Location getLocation() {
        return location;
    }

    /**
     * This stub returns the same state object on every call, while Bukkit returns a new snapshot.
     */
    public BlockState getState() {
        return state;
    }
}
