/*
 * Looks up a method by name and parameter types on owner, forces it accessible and invokes it
 * statically with args; any lookup or invocation failure is rethrown as IllegalStateException.
 */
package androidx.room;

import java.lang.reflect.Method;

// Runs one of the query-callback lambdas that Room's own QueryInterceptorDatabase and
// QueryInterceptorStatement hold as private static methods, for the bridge Runnables of this
// package.
final class RoomLambdas {
    private RoomLambdas() {
    }

    static void run(Class<?> owner, String name, Class<?>[] types, Object... args) {
        try {
            Method method = owner.getDeclaredMethod(name, types);
            method.setAccessible(true);
            method.invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
