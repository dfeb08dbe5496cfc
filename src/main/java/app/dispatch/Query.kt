package app.dispatch

/** TaskRunner's Query is the project's QuerySnapshot: a target with its limit type. */
typealias Query = QuerySnapshot
