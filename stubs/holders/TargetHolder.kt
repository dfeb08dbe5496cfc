// Stand-in for a caller's holder of the target id and data that a listen produced.
package holders

import local.ListenTarget

class TargetHolder {
    var targetId = 0
    var targetData: ListenTarget? = null
}
