/*
 * Callback with one method, called by ClickableMarker.performClick when a marker with a listener
 * is clicked.
 */
package com.lanbetec.gallery_ios.common.widget.rule

interface ActionCallback {
    fun onAction()
}
