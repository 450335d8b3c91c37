/*
 * Checks that a value is non-null and an instance of a given class, returning it typed as that
 * class or throwing NullPointerException or ClassCastException.
 */
package jp.ixbenor.mydiary.presentation.helper

object ObjectHelper {
    @Throws(ClassCastException::class)
    fun <T: Any> requireTheClass(clazz: Class<T>, obj: Any?): T {
        requireNonNull(clazz)
        requireNonNull(obj)
        if (!clazz.isInstance(obj)) {
            throw ClassCastException("this is not ${clazz.simpleName}.")
        }
        @Suppress("UNCHECKED_CAST")
        return (obj as T)
    }
    @Throws(NullPointerException::class)
    fun <T: Any> requireNonNull(value: T?): T {
        return value ?: throw NullPointerException()
    }
}
