/*
 * Formats every chat line as "name: message" and turns '&' into '§' so players can type colour
 * codes.
 */
package me.tim.craftattack;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatEventListener implements Listener {

    @EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent e) {
        e.setFormat("%1$s: %2$s" );
        e.setMessage(e.getMessage().replace('&', '§'));
    }
}
