// Stand-in for a key event's data: its physical and logical keys.
package events

class KeyEventData(val physicalKey: Long, val logicalKey: Long)
