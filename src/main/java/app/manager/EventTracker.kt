package app.manager

import analytics.AnalyticManager

/**
 * The analytics events as the DI graph binds them; the members are those of [AnalyticManager].
 */
interface EventTracker : AnalyticManager
