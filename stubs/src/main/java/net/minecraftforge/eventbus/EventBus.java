// Stand-in for Forge EventBus (EventBus): dispatches by event class (and superclasses) to @SubscribeEvent methods and listeners;
// like Forge's, it refuses to register a target that has no @SubscribeEvent methods.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    private record Listener(Class<?> type, Consumer<Event> call) {}
    private final List<Listener> listeners = new ArrayList<>();

    @Override public void register(Object target) {
        boolean isClass = target instanceof Class<?>;
        Class<?> c = isClass ? (Class<?>) target : target.getClass();
        int before = listeners.size();
        for (Method m : c.getMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != isClass) continue;
            if (m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0]))
                throw new IllegalArgumentException("Method " + m + " has @SubscribeEvent but does not take one Event");
            m.setAccessible(true);
            Object owner = isClass ? null : target;
            listeners.add(new Listener(m.getParameterTypes()[0], e -> {
                try {
                    m.invoke(owner, e);
                } catch (InvocationTargetException x) {
                    throw x.getCause() instanceof RuntimeException r ? r : new RuntimeException(x.getCause());
                } catch (IllegalAccessException x) {
                    throw new RuntimeException(x);
                }
            }));
        }
        if (listeners.size() == before)
            throw new IllegalArgumentException(c + " has no @SubscribeEvent methods, but register was called anyway");
    }

    // The event type of a plain lambda is unknown here; it gets every event and the lambda's own cast filters them.
    @Override @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        listeners.add(new Listener(Event.class, e -> {
            try {
                ((Consumer<Event>) listener).accept(e);
            } catch (ClassCastException ignored) {
            }
        }));
    }

    @Override @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
        listeners.add(new Listener(type, (Consumer<Event>) listener));
    }

    @Override public boolean post(Event event) {
        for (Listener l : List.copyOf(listeners)) if (l.type.isInstance(event)) l.call.accept(event);
        return event.isCanceled();
    }
}
