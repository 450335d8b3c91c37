/*
 * Describes an error to show, either as string resource ids or as literal strings. Equality and
 * hash use only the message, so two events with equal messages compare equal whatever their
 * subclass.
 */
package jp.ixbenor.mydiary.presentation.ui.base

sealed class ErrorEvent {
    abstract val message: Message

    sealed class Message {
        data class StringRes(
            val titleRes: Int? = null,
            val stringId: Int?,
        ) : Message()

        data class StringValue(
            val title: String?,
            val message: String?,
        ) : Message()
    }

    class Error(override val message: Message) : ErrorEvent()

    override fun equals(other: Any?): Boolean {
        if (other !is ErrorEvent) return false
        return this.message == other.message
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }
}
