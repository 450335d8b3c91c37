package jp.ixbenor.mydiary.common.constant

/**
 * Maps a sign-in provider string to a login type.
 */
enum class LoginType(val provider: String) {
    NONE(provider = ""),
    GOOGLE(provider = "google.com"),
    MAIL(provider = "password");

    companion object {
        fun fromLoginType(provider: String) : LoginType {
            // Any provider string that no entry matches gives NONE, never null.
            return LoginType.values().find { it.provider == provider } ?: NONE
        }
    }
}
