/*
 * The text-view counterpart of LsEditText, built in the same order.
 */
package com.lanbetec.gallery_ios.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import app.di.WidgetInjector
import app.theme.TextStyler
import dagger.hilt.android.internal.managers.ViewComponentManager

/**
 * The app's text view: the Lato font plus the colour and size picked by its two attributes.
 */
open class LsTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    lateinit var textStyler: TextStyler

    /**
     * injectTextView must fill the lateinit textStyler before the next line reads it; both
     * stylings then use the same attributes, the injected one first.
     */
    init {
        (ViewComponentManager(this, false).generatedComponent() as WidgetInjector).injectTextView(this)
        textStyler.applyStyle(this, attrs)
        TextStyler.applyStyle(this, attrs)
    }
}
