// Stand-in for the server API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

/**
 * Carries no swapped items.
 */
public class PlayerSwapHandItemsEvent extends PlayerEvent implements Cancellable {
    public PlayerSwapHandItemsEvent(Player who) {
        super(who);
    }
}
