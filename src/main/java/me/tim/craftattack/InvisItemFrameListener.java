package me.tim.craftattack;

import org.bukkit.entity.ItemFrame;
import org.bukkit.event.Listener;
import org.bukkit.event.hanging.HangingPlaceEvent;

public class InvisItemFrameListener implements Listener {

    public void onInvisItemFramePlaced(HangingPlaceEvent event) {
        if (event.getBlock() instanceof ItemFrame itemFrame) {
            itemFrame.setVisible(false);
        }
    }

    private Object namespacedKey;
}
