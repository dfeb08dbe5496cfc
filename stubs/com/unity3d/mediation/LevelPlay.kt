// Stand-in for Unity LevelPlay's init request, init listener, ad info and ad error.
package com.unity3d.mediation

class LevelPlayInitRequest

fun interface LevelPlayInitListener { fun onInitSuccess() }

class LevelPlayAdInfo

class LevelPlayAdError
