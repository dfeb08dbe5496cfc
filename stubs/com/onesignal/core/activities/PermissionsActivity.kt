// Stand-in for OneSignal's permissions activity: keeps the permission results it is given.
package com.onesignal.core.activities

import android.app.Activity

class PermissionsActivity : Activity() {
    var results: Pair<Array<String>?, IntArray?>? = null

    companion object {
        fun a(activity: PermissionsActivity?, permissions: Array<String>?, grants: IntArray?) { activity!!.results = permissions to grants }
    }
}
