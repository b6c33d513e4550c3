/*
 * A single-method contract that AnalyticManager extends.
 */
package ads

/**
 * Told when the user clicks an ad.
 */
interface AdClickCallback {
    fun onAdClicked()
}
