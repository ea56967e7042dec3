// Stand-in for the server API. Calls the @EventHandler methods whose parameter type fits the event,
// by priority, then in the order they were registered.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;

public class PluginManager {
    private record Handler(Listener listener, Method method, EventHandler info) {
    }

    private final List<Handler> handlers = new ArrayList<>();

    /**
     * The plugin argument is ignored; Bukkit rejects a plugin that is not enabled.
     */
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            EventHandler info = method.getAnnotation(EventHandler.class);
            if (info != null && method.getParameterCount() == 1)
                handlers.add(new Handler(listener, method, info));
        }
    }

    public void callEvent(Event event) {
        for (EventPriority priority : EventPriority.values())
            for (Handler handler : handlers) {
                boolean skipped = handler.info.ignoreCancelled() && event instanceof Cancellable c && c.isCancelled();
                if (handler.info.priority() != priority || !handler.method.getParameterTypes()[0].isInstance(event) || skipped)
                    continue;
                // A handler's exception stops dispatch; Bukkit logs it and goes on.
                try {
                    handler.method.invoke(handler.listener, event);
                }
                catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Could not pass " + event.getClass().getSimpleName() + " to " + handler.method, e);
                }
            }
    }
}
