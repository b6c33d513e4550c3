package app.module

/**
 * The application module handed to AppComponent. Its provides-methods are inlined in
 * AppComponent.SwitchingProvider, so it holds nothing itself.
 */
class AppModule
