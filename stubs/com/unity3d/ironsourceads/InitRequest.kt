// Stand-in for Unity's ironSource-ads init request and listener.
package com.unity3d.ironsourceads

class InitRequest

fun interface InitListener { fun onInitSuccess() }
