// Stand-in for the Bukkit server API: tasks run on the main thread once their delay, in ticks of 50 ms, has passed.
package org.bukkit.scheduler;

import java.util.Comparator;
import java.util.PriorityQueue;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private record Task(long due, int id, Runnable runnable) {
	}

	private final PriorityQueue<Task> tasks = new PriorityQueue<>(Comparator.comparingLong(Task::due).thenComparingInt(Task::id));
	private int lastId;

	public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.add(new Task(System.currentTimeMillis() + delay * 50, ++lastId, task));
		return lastId;
	}

	/** Runs the due tasks; returns the milliseconds to the next one, or Long.MAX_VALUE. */
	public long runDue() {
		while (!tasks.isEmpty() && tasks.peek().due() <= System.currentTimeMillis()) tasks.poll().runnable().run();
		return tasks.isEmpty() ? Long.MAX_VALUE : Math.max(1, tasks.peek().due() - System.currentTimeMillis());
	}

	/** Waits until the given time, running each task as it falls due. */
	public void runUntil(long end) throws InterruptedException {
		for (long now; (now = System.currentTimeMillis()) < end; ) Thread.sleep(Math.min(runDue(), end - now));
		runDue();
	}
}
