// Stand-in for Google's consent SDK (User Messaging Platform): an error with its code and message.
package com.google.android.ump

class FormError(val errorCode: Int, val message: String)
