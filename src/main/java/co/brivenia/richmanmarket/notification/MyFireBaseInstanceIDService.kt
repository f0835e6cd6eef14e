package co.brivenia.richmanmarket.notification

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.FirebaseInstanceIdService

class MyFireBaseInstanceIDService : FirebaseInstanceIdService() {

    private val TAG = "MyFireBaseIIDService"

    override fun onTokenRefresh() {
        super.onTokenRefresh()

        // Runs whenever the instance ID token changes; the new token is read back here rather than
        // passed in.
        val refreshedToken = FirebaseInstanceId.getInstance().token
        sendRegistrationToServer(refreshedToken!!)
    }

    private fun sendRegistrationToServer(token: String) {

    }

}
