// Stand-in of Forge's net.minecraftforge.eventbus.api.IEventBus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    // A Class registers its static @SubscribeEvent methods, an object its instance ones.
    void register(Object target);

    <T extends Event> void addListener(Class<T> type, Consumer<T> listener);

    // Gives the event to each listener of its class or a superclass; true when it ends cancelled.
    boolean post(Event event);
}
