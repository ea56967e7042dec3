/*
 * Makes every newly hung item frame, glow item frames included, invisible as it is placed;
 * paintings and other hanging entities are untouched.
 */
package me.tim.craftattack;

import org.bukkit.entity.ItemFrame;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.hanging.HangingPlaceEvent;

public class InvisItemFrameListener implements Listener {

    @EventHandler
    public void onInvisItemFramePlaced(HangingPlaceEvent event) {
        if (event.getEntity() instanceof ItemFrame itemFrame) {
            itemFrame.setVisible(false);
        }
    }
}
