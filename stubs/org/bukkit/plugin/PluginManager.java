// Stand-in for the Bukkit API: hands events to the @EventHandler methods of registered listeners.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

	private final List<Listener> listeners = new ArrayList<>();

	private final List<Method> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {

		for (Method method : listener.getClass().getMethods()) {

			if (method.isAnnotationPresent(EventHandler.class)) {

				listeners.add(listener);

				handlers.add(method);

			}

		}

	}

	public void callEvent(Object event) throws Exception {

		for (int i = 0; i < handlers.size(); i++) {

			if (handlers.get(i).getParameterTypes()[0].isInstance(event)) {

				// A handler's exception propagates and stops the loop, while Bukkit logs it and
				// calls the next handler.
				handlers.get(i).invoke(listeners.get(i), event);

			}

		}

	}

}
