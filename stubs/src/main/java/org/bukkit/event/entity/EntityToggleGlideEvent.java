// Stand-in for the server API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class EntityToggleGlideEvent extends Event implements Cancellable {
    private final Entity entity;
    private final boolean gliding;

    public EntityToggleGlideEvent(Entity who, boolean isGliding) {
        entity = who;
        gliding = isGliding;
    }

    public Entity getEntity() {
        return entity;
    }

    public boolean isGliding() {
        return gliding;
    }
}
