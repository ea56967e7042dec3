// Stand-in for the server API. Takes only what the plug-in reads.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class BlockCanBuildEvent extends Event {
    private final Player player;
    private boolean buildable;

    public BlockCanBuildEvent(Player player, boolean canBuild) {
        this.player = player;
        buildable = canBuild;
    }

    public Player getPlayer() {
        return player;
    }

    public boolean isBuildable() {
        return buildable;
    }

    public void setBuildable(boolean cancel) {
        buildable = cancel;
    }
}
