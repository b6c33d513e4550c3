package app.manager

/**
 * The permission checks as the DI graph binds them; the members are those of
 * [ads.PermissionManager].
 */
interface PermissionManager : app.permission.PermissionManager
