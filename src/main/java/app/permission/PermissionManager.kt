package app.permission

/**
 * The permission checks as the activities hold them; the members are those of
 * [ads.PermissionManager].
 */
interface PermissionManager : ads.PermissionManager
