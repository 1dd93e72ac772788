// Stand-in for the Bukkit server API: marks a listener's method that the server calls with each event of its type.
package org.bukkit.event;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface EventHandler {
}
