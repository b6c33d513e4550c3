package analytics

import ads.AdClickCallback

/**
 * The analytics events the main screen reports (an ad click).
 */
interface AnalyticManager : AdClickCallback
