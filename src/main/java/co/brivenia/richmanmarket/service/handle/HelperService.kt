/*
 * A job-dispatcher service that starts ChatCommandService as soon as it is created and stops that
 * service when the dispatcher stops the job.
 */
package co.brivenia.richmanmarket.service.handle

import android.content.Intent
import co.brivenia.richmanmarket.service.ChatCommandService
import com.firebase.jobdispatcher.JobParameters
import com.firebase.jobdispatcher.JobService

class HelperService: JobService() {


    private var myIntent = Intent()

    /**
     * Returning false reports that no work is still running for this job, since the chat service
     * is started from onCreate instead.
     */
    override fun onStartJob(job: JobParameters): Boolean {
        return false
    }

    override fun onCreate() {
        super.onCreate()
        startIntentService()
    }

    override fun onStopJob(job: JobParameters?): Boolean {
        myIntent = Intent(this, ChatCommandService::class.java)
        stopService(myIntent)
        // False asks the dispatcher not to retry the job.
        return false
    }

    private fun setRmIDSubScribe(rmId: String) {

    }

    private fun startIntentService() {
        myIntent = Intent(this, ChatCommandService::class.java)
        startService(myIntent)
    }

}
