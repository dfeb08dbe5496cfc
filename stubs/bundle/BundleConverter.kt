// Stand-in for Firestore's bundle loader: gathers a bundle's elements, counts progress, then applies them to the local store.
package bundle

import firestore.BundleProgress
import local.LocalStore
import model.DocumentId
import model.MutableDocument

class BundleConverter(private val store: LocalStore, private val metadata: BundleMetadata) {
    private val documents = LinkedHashMap<DocumentId, MutableDocument>()
    private val queries = ArrayList<NamedQuery>()
    private var bytesLoaded = 0L

    // A document's progress, or null for a named query (its bytes count toward the next progress).
    fun addElement(element: Any, bytes: Long): BundleProgress? {
        bytesLoaded += bytes
        if (element is NamedQuery) {
            queries.add(element)
            return null
        }
        val document = element as MutableDocument
        documents[document.key] = document
        return BundleProgress(documents.size, metadata.totalDocuments, bytesLoaded, metadata.totalBytes, null, 2)
    }

    // Documents go into the remote document cache and named queries into the bundle cache; returns the documents.
    fun applyChanges(): Map<DocumentId, MutableDocument> {
        documents.values.forEach { store.remoteDocuments.add(it, metadata.createTime) }
        queries.forEach { store.bundleCache.saveNamedQuery(it) }
        return documents
    }
}
