/*
 * Senders and the viewer must use these same keys for the extras to match.
 */
package com.lanbetec.gallery_ios.common

/**
 * Intent extra keys of the photo viewer.
 */
object Constants {
    const val MEDIUM_ID = "medium_id"
    const val MEDIUM_NAME = "medium_name"
    const val IS_TRASH = "is_trash"
}
