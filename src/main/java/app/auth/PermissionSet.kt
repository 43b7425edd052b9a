package app.auth

/** The permissions saved at login (authority names). */
class PermissionSet(private val names: Set<String>) {
    fun has(permission: String): Boolean = permission in names
}
