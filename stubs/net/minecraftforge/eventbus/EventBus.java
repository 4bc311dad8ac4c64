// Stand-in for Forge's event bus.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class EventBus {
    private final Set<Method> listeners = new LinkedHashSet<>();

    public void register(Class<?> target) {
        for (Method method : target.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) listeners.add(method);
        }
    }

    public void unregister(Class<?> target) {
        listeners.removeIf(method -> method.getDeclaringClass() == target);
    }

    /** Returns whether a listener cancelled the event. */
    public boolean post(Event event) throws ReflectiveOperationException {
        // Calls listeners in registration order and keeps going after a cancel. Forge orders
        // listeners by priority and skips those that don't receive cancelled events.
        for (Method method : listeners) {
            if (method.getParameterTypes()[0].isInstance(event)) method.invoke(null, event);
        }
        return event.isCanceled();
    }
}
