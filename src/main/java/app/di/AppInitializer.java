/*
 * A single setup hook on the application component, taking no arguments and returning nothing.
 */
package app.di;

/**
 * Entry point BaseApplication.onCreate calls on the application component (App's injector).
 */
public interface AppInitializer {
    void initialize();
}
