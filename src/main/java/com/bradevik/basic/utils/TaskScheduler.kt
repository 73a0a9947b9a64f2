/*
 * Runs queued tasks in parallel and blocks until all finish. Each runAll makes its own pool,
 * capped at twice the processor count, then shuts it down and empties the queue.
 */
package com.bradevik.basic.utils

import java.util.LinkedList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import kotlin.math.min

class TaskScheduler {
    private val tasks: LinkedList<Task> = LinkedList()

    class Task(val name: String, val runnable: Runnable, val dependencies: List<String> = emptyList())

    private fun runTask(task: Task, countDownLatch: CountDownLatch) {
        val startTime = System.currentTimeMillis()
        try {
            task.runnable.run()
        } finally {
            // Counting down in finally releases the latch even when a task throws, so runAll
            // cannot wait forever.
            countDownLatch.countDown()
            val endTime = System.currentTimeMillis()
            log("task ${task.name} consumed ${endTime - startTime} ms")
        }
    }

    fun addTask(name: String, runnable: Runnable) {
        tasks.add(Task(name, runnable))
    }

    fun runAll() {
        if (tasks.isEmpty()) {
            return
        }

        val countDownLatch = CountDownLatch(tasks.size)
        // For example, 3 tasks on 4 cores give min(3, 8) = 3 threads.
        val threads = Executors.newFixedThreadPool(min(tasks.size, Runtime.getRuntime().availableProcessors() * 2).coerceAtLeast(1))

        tasks.forEach { task ->
            threads.execute { runTask(task, countDownLatch) }
        }
        countDownLatch.await()
        threads.shutdown()
        tasks.clear()
    }

    private fun log(msg: String) {
    }
}
