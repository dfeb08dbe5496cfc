// Stand-in for Vungle's SDK protos: the error reason, only passed along.
package com.vungle.ads.internal.protos

class Sdk {
    class SDKError {
        class Reason
    }
}
