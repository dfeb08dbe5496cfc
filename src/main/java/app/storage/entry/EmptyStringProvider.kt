/*
 * Default provider that KeyValueModel passes to getStringProperty for its key.
 */
package app.storage.entry

internal object EmptyStringProvider : () -> String
{
    override fun invoke()
        = ""
}
