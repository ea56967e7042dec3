// Stand-in for the server API. Takes only what the plug-in reads.
package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class BlockIgniteEvent extends Event implements Cancellable {
    private final Player player;

    public BlockIgniteEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }
}
