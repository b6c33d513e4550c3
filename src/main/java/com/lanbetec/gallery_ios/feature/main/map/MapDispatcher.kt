/*
 * IO is an empty step: calling it does nothing.
 */
package com.lanbetec.gallery_ios.feature.main.map

/**
 * The steps the map screen hands to executeAsyncTask; IO is the step before the marker work,
 * which needs no preparation.
 */
object MapDispatcher {
    val IO: () -> Unit = {}
}
