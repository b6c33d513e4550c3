/*
 * Only forwards: each result goes to TaggedCallback, made with the same activity and type.
 */
package com.lanbetec.gallery_ios.feature.main.search.color

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.callback.TaggedCallback

/**
 * Result of the viewer opened from the colour results (type 12): TaggedCallback's branch for this
 * screen drops the photos deleted there and refreshes the grid and counts.
 */
class DetailResultCallback(
    private val activity: ColorPhotoDetailActivity,
    private val type: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        // A new TaggedCallback is made for each result, so none carries state from one result to
        // the next.
        TaggedCallback(activity, type).onActivityResult(result)
    }
}
