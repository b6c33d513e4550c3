/*
 * Invoking it only finishes the map activity.
 */
package com.lanbetec.gallery_ios.feature.main.map

class ImageMapBackHandler(private val activity: ImageMapActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
