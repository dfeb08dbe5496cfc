// Stand-in for an embedder's key handler: keeps each synthesized event (down, physical, logical, time) for sending.
package input

class KeyEventHandler {
    val sent = ArrayList<List<Any>>()

    fun synthesizeEvent(down: Boolean, physicalKey: Long, logicalKey: Long, timestamp: Long) {
        sent.add(listOf(down, physicalKey, logicalKey, timestamp))
    }
}
