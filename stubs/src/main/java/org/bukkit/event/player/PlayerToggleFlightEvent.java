// Stand-in for the server API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/**
 * Lacks Bukkit's isFlying flag.
 */
public class PlayerToggleFlightEvent extends PlayerEvent implements Cancellable {
    public PlayerToggleFlightEvent(Player who) {
        super(who);
    }
}
