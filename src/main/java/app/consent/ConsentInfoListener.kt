/*
 * Routes the consent callbacks for one pending MethodResult to ConsentManager. Info update results
 * and form load failures report straight back. A loaded form is shown over the owner's activity,
 * and the final outcome then comes from the dismiss listener.
 */
package app.consent

import plugin.MethodResult
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

internal class ConsentInfoListener(
    private val owner: ConsentManager,
    private val result: MethodResult,
) :
    ConsentInformation.OnConsentInfoUpdateSuccessListener,
    ConsentInformation.OnConsentInfoUpdateFailureListener,
    UserMessagingPlatform.OnConsentFormLoadSuccessListener,
    UserMessagingPlatform.OnConsentFormLoadFailureListener
{
    override fun onConsentFormLoadFailure(formError: FormError) {
        owner.onFailure(result, formError)
    }

    override fun onConsentFormLoadSuccess(consentForm: ConsentForm) {
        // The same result moves to the dismiss listener, so it is settled only once the form
        // closes.
        consentForm.show(owner.activity, ConsentFormDismissListener(owner, result))
    }

    override fun onConsentInfoUpdateFailure(formError: FormError) {
        owner.onFailure(result, formError)
    }

    override fun onConsentInfoUpdateSuccess() {
        owner.onSuccess(result)
    }
}
