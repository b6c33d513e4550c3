/*
 * Zero-argument function type whose invoke operator makes instances callable as f().
 */
package app.function

interface Function0<out R> : Function<R> {
    operator fun invoke(): R
}
