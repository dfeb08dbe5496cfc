// Stand-in for Firestore's BundleReader: reads length-prefixed JSON elements (metadata, namedQuery, document) from a stream.
package bundle

import java.io.InputStream
import model.DocumentId
import model.DocumentKey
import model.MutableDocument
import model.SnapshotVersion
import model.Timestamp
import org.json.JSONObject
import remote.RemoteSerializer

class BundleReader(private val serializer: RemoteSerializer, val input: InputStream) {
    var metadata: BundleMetadata? = null
    var bytesRead = 0L

    // The next element, or null at the end; each element is its byte length in digits, then that many bytes of JSON.
    fun readNextElement(): Any? {
        val digits = StringBuilder()
        var c = input.read()
        if (c == -1) return null
        while (c != '{'.code) {
            if (c !in '0'.code..'9'.code) abort("Invalid bundle element length")
            digits.append(c.toChar())
            c = input.read()
        }
        val length = digits.toString().toInt()
        val bytes = byteArrayOf(c.toByte()) + input.readNBytes(length - 1)
        if (bytes.size < length) abort("Reached the end of the bundle inside an element")
        bytesRead += digits.length + length
        val json = JSONObject(String(bytes, Charsets.UTF_8))
        json.optJSONObject("metadata")?.let {
            return BundleMetadata(it.getString("id"), it.getInt("version"), version(it.getJSONObject("createTime")), it.getInt("totalDocuments"), it.getLong("totalBytes"))
        }
        json.optJSONObject("namedQuery")?.let {
            val query = it.getJSONObject("bundledQuery")
            val target = serializer.decodeQueryTarget(query.getString("parent"), query.getJSONObject("structuredQuery").toString())
            return NamedQuery(it.getString("name"), BundleQuery(target, if (query.optString("limitType") == "LAST") 2 else 1), version(it.getJSONObject("readTime")))
        }
        // Any element that is not metadata or a named query is read as a document, so a
        // documentMetadata element, which Firestore's reader handles, throws JSONException here;
        // field values stay raw JSON rather than decoded Firestore values.
        val document = json.getJSONObject("document")
        val fields = document.getJSONObject("fields")
        val key = DocumentId(DocumentKey.fromString(document.getString("name").substringAfter("/documents/")))
        return MutableDocument.newFoundDocument(key, version(document.getJSONObject("updateTime")), fields.keys().asSequence().associateWith { fields.get(it) })
    }

    fun abort(message: String): Nothing = throw IllegalArgumentException(message)

    private fun version(time: JSONObject) = SnapshotVersion(Timestamp(time.getLong("seconds"), time.optInt("nanos")))
}
