/*
 * Runs once per group with the result of ImageMapGroupTask; the group must not be empty, or
 * first() throws.
 */
package com.lanbetec.gallery_ios.feature.main.map

import android.graphics.Bitmap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.lanbetec.gallery_ios.domain.model.Medium

/**
 * Puts the group's marker on the map at its first photo's position, with the thumbnail as icon
 * (the default pin when there is none) and the group as tag.
 */
class ImageMapMarkerAdder(
    private val activity: ImageMapActivity,
    private val group: List<Medium>
) : (Bitmap?) -> Unit {
    override fun invoke(thumbnail: Bitmap?) {
        val first = group.first()
        // Latitude and longitude are widened from float to double for LatLng.
        val options = MarkerOptions().position(LatLng(first.latLocation.toDouble(), first.longLocation.toDouble()))
        if (thumbnail != null) options.icon(BitmapDescriptorFactory.fromBitmap(thumbnail))
        // When addMarker returns null, no tag is set.
        activity.googleMap.addMarker(options)?.tag = group
    }
}
