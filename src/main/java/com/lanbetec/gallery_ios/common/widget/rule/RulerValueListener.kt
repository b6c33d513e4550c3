/*
 * RulerView calls this after a drag, with the new value and its decimal text.
 */
package com.lanbetec.gallery_ios.common.widget.rule

/**
 * displayValue is nullable, so implementations must handle a null value.
 */
interface RulerValueListener {
    fun onValueChanged(value: Int, displayValue: String?)
}
