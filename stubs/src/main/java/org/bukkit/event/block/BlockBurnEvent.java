// Stand-in for the server API. Takes only what the plug-in reads.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class BlockBurnEvent extends Event implements Cancellable {
    private final Block ignitingBlock;

    public BlockBurnEvent(Block ignitingBlock) {
        this.ignitingBlock = ignitingBlock;
    }

    public Block getIgnitingBlock() {
        return ignitingBlock;
    }
}
