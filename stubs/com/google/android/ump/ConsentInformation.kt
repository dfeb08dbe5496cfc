// Stand-in for Google's consent SDK (User Messaging Platform): with no network, an update succeeds
// unless updateError is set.
package com.google.android.ump

import android.app.Activity

class ConsentInformation {
    var updateError: FormError? = null

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(formError: FormError)
    }

    fun requestConsentInfoUpdate(
        activity: Activity,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener,
    ) {
        val error = updateError
        if (error == null) {
            onSuccess.onConsentInfoUpdateSuccess()
        } else {
            onFailure.onConsentInfoUpdateFailure(error)
        }
    }
}
