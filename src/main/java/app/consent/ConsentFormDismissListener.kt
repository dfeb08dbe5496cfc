/*
 * Relays the outcome of dismissing a shown consent form to ConsentManager: success when no error
 * arrives, otherwise failure carrying that error.
 */
package app.consent

import plugin.MethodResult
import com.google.android.ump.ConsentForm
import com.google.android.ump.FormError

internal class ConsentFormDismissListener(
    private val owner: ConsentManager,
    private val result: MethodResult,
) : ConsentForm.OnConsentFormDismissedListener
{
    override fun onConsentFormDismissed(formError: FormError?) {
        if (formError == null) {
            owner.onSuccess(result)
        } else {
            owner.onFailure(result, formError)
        }
    }
}
