/*
 * Keeps each task in memory under its name, stores its earliest run time in shared preferences,
 * and registers a periodic JobScheduler job that carries the name. When the job fires,
 * TaskJobService calls run, which looks the task up and runs it only once that stored time has
 * passed. schedule must be called before run in the same process, because the task map is not
 * persisted.
 */
package com.telnotia.component.work

import android.app.Application
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.os.PersistableBundle
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import timber.log.Timber

/**
 * Periodic jobs of Android's JobScheduler start TaskJobService, which runs the task kept here
 * under the job's name.
 */
@WorkManagerComponentScope
class JobTaskScheduler @Inject constructor(
    private val app: Application,
    private val sharedPreferences: SharedPreferences
) : IScheduler {

    companion object {
        const val EXTRA_TASK_NAME = "com.telnotia.component.work.EXTRA_TASK_NAME"
        private const val NOT_BEFORE_KEY_PREFIX = "WORK_NOT_BEFORE_"
    }

    private val tasks = ConcurrentHashMap<String, () -> Unit>()

    override fun schedule(
        name: String,
        repeatInterval: Long,
        flexInterval: Long,
        backoffDelay: Long,
        initialDelay: Long,
        task: () -> Unit
    ) {
        tasks[name] = task
        sharedPreferences.edit()
            .putLong(NOT_BEFORE_KEY_PREFIX + name, System.currentTimeMillis() + initialDelay)
            .apply()

        val extras = PersistableBundle()
        extras.putString(EXTRA_TASK_NAME, name)
        // The job id is name.hashCode(), so scheduling the same name again replaces its earlier
        // job rather than adding another.
        val job = JobInfo.Builder(name.hashCode(), ComponentName(app, TaskJobService::class.java))
            .setPeriodic(repeatInterval, flexInterval)
            .setBackoffCriteria(backoffDelay, JobInfo.BACKOFF_POLICY_EXPONENTIAL)
            .setExtras(extras)
            .build()
        (app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler).schedule(job)
    }

    override fun run(name: String) {
        val task = tasks[name] ?: return Timber.e(IllegalStateException("No task named $name"))
        // With an initialDelay of two hours the stored time is now plus 7,200,000 ms; a missing
        // key reads as 0, so the task is then always due.
        if (System.currentTimeMillis() < sharedPreferences.getLong(NOT_BEFORE_KEY_PREFIX + name, 0)) {
            Timber.d("Task $name is not due yet")
            return
        }
        task()
    }
}
