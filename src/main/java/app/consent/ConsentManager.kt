/*
 * Answers a method call from the consent service. Each request wraps this manager and the caller's
 * result in a ConsentInfoListener, which is passed twice to the service. The manager's callbacks
 * answer null on success, or the form error's code and message on failure.
 */
package app.consent

import android.app.Activity
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import plugin.MethodResult

/**
 * Asks the consent service for an info update or a form, and answers the call's result.
 */
class ConsentManager(val activity: Activity) {
    fun requestConsentInfoUpdate(result: MethodResult) {
        val listener = ConsentInfoListener(this, result)
        UserMessagingPlatform.getConsentInformation(activity).requestConsentInfoUpdate(activity, listener, listener)
    }

    fun loadAndShowConsentForm(result: MethodResult) {
        val listener = ConsentInfoListener(this, result)
        UserMessagingPlatform.loadConsentForm(activity, listener, listener)
    }

    fun onSuccess(result: MethodResult) {
        result.success(null)
    }

    fun onFailure(result: MethodResult, formError: FormError) {
        // The int code becomes the string error code, so FormError(2, "offline") answers
        // error("2", "offline", null).
        result.error(formError.errorCode.toString(), formError.message, null)
    }
}
