/*
 * Builds a new KeyValueModel on each invocation, as a factory.
 */
package app.storage.entry

internal object KeyValueModelFactory : () -> KeyValueModel
{
    override fun invoke()
        = KeyValueModel()
}
