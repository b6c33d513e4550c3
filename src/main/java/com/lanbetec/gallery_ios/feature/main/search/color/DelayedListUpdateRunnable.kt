/*
 * Holds the list it was made with and assigns it to the screen's selectedColors only when run.
 */
package com.lanbetec.gallery_ios.feature.main.search.color

import com.lanbetec.gallery_ios.domain.model.SearchColor

/**
 * After a delete (type 10): the trimmed list becomes the screen's list.
 */
class DelayedListUpdateRunnable(
    private val list: List<SearchColor>,
    private val activity: ColorPhotoDetailActivity,
    private val type: Int
) : Runnable {
    override fun run() {
        activity.selectedColors = list
    }
}
