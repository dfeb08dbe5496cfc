// Stand-in for Google's consent SDK (User Messaging Platform): one consent state for the process;
// a form load fails with loadError when set, else gives a form that is dismissed with dismissError.
package com.google.android.ump

import android.content.Context

object UserMessagingPlatform {
    private val information = ConsentInformation()
    var loadError: FormError? = null
    var dismissError: FormError? = null

    fun interface OnConsentFormLoadSuccessListener {
        fun onConsentFormLoadSuccess(consentForm: ConsentForm)
    }

    fun interface OnConsentFormLoadFailureListener {
        fun onConsentFormLoadFailure(formError: FormError)
    }

    fun getConsentInformation(context: Context): ConsentInformation = information

    fun loadConsentForm(
        context: Context,
        onSuccess: OnConsentFormLoadSuccessListener,
        onFailure: OnConsentFormLoadFailureListener,
    ) {
        val error = loadError
        if (error == null) {
            onSuccess.onConsentFormLoadSuccess(ConsentForm(dismissError))
        } else {
            onFailure.onConsentFormLoadFailure(error)
        }
    }
}
