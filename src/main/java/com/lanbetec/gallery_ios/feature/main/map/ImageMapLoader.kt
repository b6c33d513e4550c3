/*
 * Stores the groups on the main thread, so onMapReady can draw them whichever of the two finishes
 * first.
 */
package com.lanbetec.gallery_ios.feature.main.map

/**
 * Groups the photos with a location by latitude, one marker per group, and adds the markers once
 * the map is ready.
 */
class ImageMapLoader(private val activity: ImageMapActivity) : () -> Unit {
    override fun invoke() {
        // Only latitude keys a group: photos at the same latitude but a different longitude share
        // one marker.
        val groups = activity.dataLocation.groupBy { it.latLocation }.toList()
        activity.runOnUiThread {
            activity.mapGroups = groups
            if (activity.mapReady) activity.onMapReady(activity.googleMap)
        }
    }
}
