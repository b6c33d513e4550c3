// Stand-in for Firebase (com.google.firebase) core and Remote Config, which no registry here
// serves. No remote config ever arrives: a fetch fails, so the app keeps its default values.
package com.google.firebase;

import java.util.HashMap;
import java.util.Map;

/** The default Firebase app: hands out one instance per component class. */
public final class FirebaseApp {
    private static FirebaseApp instance;

    private final Map<Class<?>, Object> components = new HashMap<>();

    private FirebaseApp() {
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }

    /** The component of this class (it needs a public no-argument constructor). */
    public synchronized <T> T get(Class<T> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No Firebase component " + type.getName(), e);
            }
            components.put(type, component);
        }
        return type.cast(component);
    }
}
