// Stand-in for OneSignal's Model: named properties kept in a map.
package com.onesignal.common.modeling

open class Model {
    private val properties = HashMap<String, Any?>()

    protected fun getStringProperty(name: String, create: (() -> String)? = null): String =
        properties[name] as String? ?: create!!()

    protected fun setStringProperty(name: String, value: String) {
        properties[name] = value
    }

    protected fun getAnyProperty(name: String, create: (() -> Any)? = null): Any = properties[name] ?: create!!()

    /**
     * Ignores forceChange and notifies no handlers, unlike OneSignal's Model.
     */
    protected fun setAnyProperty(name: String, value: Any, forceChange: Boolean = false) {
        properties[name] = value
    }
}
