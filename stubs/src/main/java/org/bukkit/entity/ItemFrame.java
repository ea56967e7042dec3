// Stand-in for the server API.
package org.bukkit.entity;

/**
 * In Bukkit, an interface.
 */
public class ItemFrame implements Hanging {
    private boolean visible = true;

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
