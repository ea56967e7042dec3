// Stand-in for the server API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/**
 * Lacks bed and result.
 */
public class PlayerBedEnterEvent extends PlayerEvent implements Cancellable {
    public PlayerBedEnterEvent(Player who) {
        super(who);
    }
}
