/*
 * Collects compile-time constants in one companion object: request header names and values, keys
 * for bundles and intents, server result codes, dialog and back-navigation tags, storage names,
 * request codes and limits. Each const val is copied into the code that uses it, so a changed
 * value only takes effect where that code is rebuilt.
 */
package co.brivenia.richmanmarket.utils

import co.brivenia.richmanmarket.R

/**
 * The app's shared keys, codes, tags and limits.
 */
class Constants {
    companion object {
        // Request headers
        const val AUTHORIZATION = "Authorization"
        /**
         * A fixed Basic-scheme value sent under the AUTHORIZATION header name. It is the same on
         * every install.
         */
        const val AUTHORIZATION_VALUE = "Basic cmljaG1hbm1hcmtldDphcHA="
        const val TOKEN = "Token"
        const val CONTENT = "Content-Type"
        const val CONTENT_VALUE = "application/json"
        const val NOTIFICATION_TOKEN = "Notification-Token"
        const val MOBILE_UNIQUE_ID = "Mobile-Unique-Id"

        // Bundle and intent extra keys
        const val KEY_BUNDLE = "KEY_BUNDLE"
        const val KEY_FRAGMENT = "KEY_FRAGMENT"
        const val KEY_NOTIFICATION = "KEY_NOTIFICATION"
        const val KEY_RM_ID = "KEY_RM_ID"
        const val KEY_RM_ID_SOMEONE = "KEY_RM_ID_SOMEONE"
        const val KEY_CHAT_URL_PROFILE = "KEY_CHAT_URL_PROFILE"
        const val KEY_CHAT_ROOM_NAME = "KEY_CHAT_ROOM_NAME"
        const val COUNTER = "COUNTER"
        /**
         * A broadcast action built on the package name, which keeps it apart from other apps'
         * actions.
         */
        const val CHAT_INTENT_SERVICE_UPDATE = "co.brivenia.richmanmarket.CHAT_INTENT_SERVICE_UPDATE"

        // Response codes (res_code)
        const val CODE_SUCCESS = "00000"
        /**
         * Result codes are five-digit strings compared as text, so the leading zeros matter.
         * "00000" means success, and in the access tests "10001" (token expired) sends the user
         * back to login.
         */
        const val CODE_TOKEN_EXPIRE = "10001"
        const val CODE_PLEASE_LOGIN_AGAIN = "10002"
        const val CODE_OVER_LIMIT_PRICE = "20001"
        const val CODE_OVER_LIMIT_Items = "20002"
        const val CODE_NO_VERIFY_PASSPORT = "30001"
        const val CODE_NO_VERIFY_STATUS_PENDING = "30002"

        // Dialog tags
        const val TAG_NO_LOGIN = "no_login"
        const val TAG_NO_LOGIN_LIST = "TAG_NO_LOGIN_LIST"
        const val TAG_NO_LOGIN_FAVORIT = "TAG_NO_LOGIN_FAVORIT"
        const val TAG_NO_LOGIN_NOTIFICATION = "TAG_NO_LOGIN_NOTIFICATION"
        const val TAG_CHAT_DIALOG = "TAG_CHAT_DIALOG"
        const val TAG_LOGOUT = "TAG_LOGOUT"
        /**
         * Dialogs are found again by these tags through findFragmentByTag, as the tests do with
         * this one, so each tag must stay unique within its fragment manager.
         */
        const val TAG_OVER_LIMIT_OTP = "TAG_OVER_LIMIT_OTP"
        const val TAG_OVERLIMIT_PRODUCT_PRICE = "TAG_OVERLIMIT_PRODUCT_PRICE"
        const val TAG_START_SETTING_APP = "TAG_START_SETTING_APP"
        const val TAG_PAYMENT_CANCEL_TRANSACTION = "TAG_PAYMENT_CANCEL_TRANSACTION"
        const val TAG_PAYMENT_FAILED = "TAG_PAYMENT_FAILED"
        const val TAG_CONFIRM_PACKAGE = "TAG_CONFIRM_PACKAGE"
        const val TAG_CONFIRM_PACKAGE_PENDIGN = "TAG_CONFIRM_PACKAGE_PENDIGN"
        const val TAG_ALERT_SHOW_CONTENT_NOTIFICATION = "TAG_ALERT_SHOW_CONTENT_NOTIFICATION"
        const val TAG_DO_SOMETHING_ITEMS = "TAG_DO_SOMETHING_ITEMS"
        const val TAG_THIS_PRODUCT_YOU_OWN = "TAG_THIS_PRODUCT_YOU_OWN"

        // Back-navigation tags
        const val TAG_BACK_TO_HOME = "TAG_BACK_TO_HOME"
        const val TAG_BACK_TO_PROFILE = "TAG_BACK_TO_PROFILE"
        const val TAG_BACK_TO_MENU_LIST = "TAG_BACK_TO_MENU_LIST"
        const val TAG_BACK_TO_DESCRIPTION_PACKAGE = "TAG_BACK_TO_DESCRIPTION_PACKAGE"
        const val TAG_BACK_TO_REGISTER_DETAIL = "TAG_BACK_TO_REGISTER_DETAIL"

        // Jobs, storage and formats
        const val NAME_JOB_DISPATCHER = "NAME_JOB_DISPATCHER"
        const val NAME_JOB_DISPATCHER_Background = "NAME_JOB_DISPATCHER_Background"
        const val PREFS_NAME = "richman_market_prefs"
        const val REFS = "richman_market_refs"
        const val DB_NAME = "richman_market.db"
        const val CAMERA_FOLDER = "RichmanMarket"
        /**
         * A date pattern with a 24-hour clock, for example 05/01/1990 14:30.
         */
        const val FORMAT_DATE = "dd/MM/yyyy HH:mm"
        const val LANGEUAGE_DEFAULT = "en"
        /**
         * This is a raw resource id, not a URL: the value is the Int that R assigns to the video.
         */
        const val VIDEO_URL = R.raw.video_intro

        // Request codes
        const val REQUEST_CODE_GALLERY = 100
        /**
         * Request codes tell apart the results coming back from started activities, so they must
         * all differ.
         */
        const val REQUEST_IMAGE_CAPTURE = 101
        const val REQUEST_PERMISSION_SETTING = 102
        const val PLAY_SERVICES_RESOLUTION_REQUEST = 9000

        // Limits
        const val START_YEAR = 1900
        /**
         * In the registration test, the first two resends give new OTPs and the third meets the
         * over-limit dialog.
         */
        const val MAXIMUM_RESEND_OTP = 3
        const val MAXIMUM_SELECABLE_IMAGE = 5
        const val MINIMUM_LIMIT_PRICE = 10
        /** In MB: larger photos are compressed before upload. */
        const val MAXIMUM_SIZE_FILE_UPLOAD_TO_SERVER = 2
        /**
         * The L suffix makes this a Long, counted in milliseconds.
         */
        const val DELAY_MILI_SECOND = 300L
    }
}
