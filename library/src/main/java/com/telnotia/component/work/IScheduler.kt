/*
 * Contract for periodic named tasks: schedule registers a task with its timing, and run is what a
 * triggered job calls to execute that task once it is due.
 */
package com.telnotia.component.work

interface IScheduler {
    /**
     * Runs [task] periodically under [name], the first time not before [initialDelay] has passed.
     * All times are in milliseconds.
     */
    fun schedule(
        name: String,
        repeatInterval: Long,
        flexInterval: Long,
        backoffDelay: Long,
        initialDelay: Long,
        task: () -> Unit
    )

    /**
     * Runs the task scheduled under [name], unless its initial delay has not passed yet.
     */
    fun run(name: String)
}
