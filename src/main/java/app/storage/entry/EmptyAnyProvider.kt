/*
 * Default provider that KeyValueModel passes to getAnyProperty for its value.
 */
package app.storage.entry

internal object EmptyAnyProvider : () -> Any
{
    override fun invoke()
        = ""
}
