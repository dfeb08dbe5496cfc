// Stand-in for Vungle's log entry: only passed along.
package com.vungle.ads.internal.util

class LogEntry
