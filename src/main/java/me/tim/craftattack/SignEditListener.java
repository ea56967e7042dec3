package me.tim.craftattack;

import org.bukkit.block.Sign;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * Opens the editor of a sign that a player right-clicks.
 */
public class SignEditListener implements Listener {

    @EventHandler
    public void onSignClick(PlayerInteractEvent event) {
        // Left clicks still break the sign; only a right click on a sign opens the editor.
        if (event.getAction() == Action.RIGHT_CLICK_BLOCK && event.getClickedBlock().getState() instanceof Sign sign) {
            event.getPlayer().openSign(sign);
        }
    }
}
