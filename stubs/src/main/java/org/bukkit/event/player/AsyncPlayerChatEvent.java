// Stand-in for the server API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class AsyncPlayerChatEvent extends PlayerEvent implements Cancellable {
    private String format = "<%1$s> %2$s";
    private String message;

    public AsyncPlayerChatEvent(Player who, String message) {
        super(who);
        this.message = message;
    }

    public String getFormat() {
        return format;
    }

    /**
     * Stores any format; Bukkit throws on one that fails String.format.
     */
    public void setFormat(String format) {
        this.format = format;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
