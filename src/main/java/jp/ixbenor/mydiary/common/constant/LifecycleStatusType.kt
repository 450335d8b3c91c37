/*
 * Process visibility states, each with a fixed integer identifier.
 */
package jp.ixbenor.mydiary.common.constant

enum class LifecycleStatusType(val identifier: Int) {
    NONE(identifier = 0),
    FOREGROUND(identifier = 1),
    BACKGROUND(identifier = 2)
}
