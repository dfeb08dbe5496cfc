package app.storage.entry

import com.onesignal.common.modeling.Model

/**
 * The model which represents the state and functionality of a data
 * entry in this SDK.
 */
internal class KeyValueModel : Model() {
    /**
     * The key used as an identifier for the data saved within this model
     */
    var key: String
        get() {
            // The stored field name comes from ::key.name, so renaming this property changes the
            // field.
            return getStringProperty(::key.name, EmptyStringProvider)
        }
        set(newValue) {
            setStringProperty(::key.name, newValue)
        }

    /**
     * The data stored by this model mapped by the [key] its
     * associated with
     */
    var value: Any
        get() {
            // An unset value reads back as an empty String.
            return getAnyProperty(::value.name, EmptyAnyProvider)
        }
        set(newValue) {
            setAnyProperty(::value.name, newValue, forceChange = true)
        }
}
