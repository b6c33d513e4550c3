/*
 * Injects its styler and then applies two stylings, all at construction, so the styling from
 * attributes is fixed when the view is created.
 */
package com.lanbetec.gallery_ios.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.di.WidgetInjector
import app.theme.TextStyler
import dagger.hilt.android.internal.managers.ViewComponentManager

/**
 * The app's edit text: the Lato font, the colour and size picked by its two attributes and a
 * tinted cursor.
 */
open class LsEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    lateinit var textStyler: TextStyler

    /**
     * Injection must come first: textStyler is lateinit and filled by injectEditText, and the cast
     * fails if the view's component is not a WidgetInjector.
     */
    init {
        (ViewComponentManager(this, false).generatedComponent() as WidgetInjector).injectEditText(this)
        textStyler.applyStyle(this, attrs)
        TextStyler.applyStyle(this, attrs)
    }
}
