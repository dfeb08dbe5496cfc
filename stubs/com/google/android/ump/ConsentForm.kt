// Stand-in for Google's consent SDK (User Messaging Platform): a form that, shown, is dismissed at
// once with the error it was loaded with, if any.
package com.google.android.ump

import android.app.Activity

class ConsentForm(private val dismissError: FormError?) {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }

    fun show(activity: Activity, listener: OnConsentFormDismissedListener) {
        listener.onConsentFormDismissed(dismissError)
    }
}
