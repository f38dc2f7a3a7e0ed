/*
 * Hands a fired job to the shared scheduler by the name in its extras; returning false from both
 * callbacks tells JobScheduler that no work continues and that a stopped job is not rescheduled.
 */
package com.telnotia.component.work

import android.app.job.JobParameters
import android.app.job.JobService

/**
 * Started by JobScheduler for each job of JobTaskScheduler. The tasks start their own background
 * work, so the job is done when onStartJob returns.
 */
class TaskJobService : JobService() {

    override fun onStartJob(params: JobParameters): Boolean {
        params.extras.getString(JobTaskScheduler.EXTRA_TASK_NAME)?.let {
            WorkManagerComponentHolder.component.scheduler.run(it)
        }
        return false
    }

    override fun onStopJob(params: JobParameters) = false
}
