// Stand-in for Vungle's placement: only passed along.
package com.vungle.ads.internal.model

class Placement
