/*
 * Produces one marker icon per group; ImageMapMarkerAdder accepts the null this may return.
 */
package com.lanbetec.gallery_ios.feature.main.map

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.lanbetec.gallery_ios.domain.model.Medium

/**
 * Loads the thumbnail of a group's first photo for its marker; null when it cannot be read.
 */
class ImageMapGroupTask(
    private val activity: ImageMapActivity,
    private val group: List<Medium>
) : () -> Bitmap? {
    /**
     * Blocks on Glide's get(), so it must run off the main thread. An empty group also ends in
     * null, since first() throws inside the try.
     */
    override fun invoke(): Bitmap? = try {
        Glide.with(activity.applicationContext).asBitmap().load(group.first().fullPath)
            .centerCrop().submit(120, 120).get()
    } catch (e: Exception) {
        null
    }
}
