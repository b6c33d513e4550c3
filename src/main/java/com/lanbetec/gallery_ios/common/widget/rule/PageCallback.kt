package com.lanbetec.gallery_ios.common.widget.rule

/**
 * offModifier is nullable, so implementations must handle a null value.
 */
interface PageCallback {
    fun onLoaded(position: Int, offModifier: String?)
}
