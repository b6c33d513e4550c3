/*
 * Four-argument callable whose invoke takes Any? for each argument and returns nothing.
 */
package app.function

interface Function4<in P1, in P2, in P3, in P4, out R> : Function<R> {
    operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?)
}
