// Stand-in for Flutter's MethodChannel.Result as the consent plugin sees it: the answer to one call.
package plugin

/**
 * Lacks notImplemented(), which Flutter's Result also has.
 */
interface MethodResult {
    fun success(result: Any?)

    fun error(errorCode: String, errorMessage: String?, errorDetails: Any?)
}
