/*
 * Styles LsTextView and LsEditText views. The instance applyStyle gives any TextView the lato font
 * from FontLoader, either right away or through its pending queue. For the two Ls types it then
 * reads the color and size attributes, and for edit texts it tints the cursor. The companion
 * applyStyle maps those attributes to a theme color and an sp text size.
 */
package app.theme

import android.os.Build
import android.util.AttributeSet
import android.widget.TextView
import android.graphics.Typeface
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import app.dispatch.getColorOrDefault
import com.lanbetec.gallery_ios.common.widget.LsEditText
import com.lanbetec.gallery_ios.common.widget.LsTextView
import com.galleryphoto.gallery.R

class TextStyler(
    palette: ColorPalette,
    private val fontHolder: FontLoader
) {
    fun applyStyle(textView: TextView, attrs: AttributeSet?) {
        // Keeps the view's current style, such as bold, and passes 0 (normal) when the view has no
        // typeface.
        val typefaceUpdater: (Typeface) -> Unit = { lato ->
            textView.setTypeface(lato, textView.typeface?.style ?: 0)
        }

        val currentTypeface = fontHolder.typeface
        if (currentTypeface != null) {
            typefaceUpdater(currentTypeface)
        } else {
            fontHolder.pendingActions += typefaceUpdater
        }

        // Any other TextView returns here, so it gets only the font and never the cursor tint.
        when (textView) {
            is LsTextView -> textView.context.obtainStyledAttributes(attrs, R.styleable.LsTextView).run {
                val colorIndex = getInt(R.styleable.LsTextView_textColorType, -1)
                val sizeIndex = getInt(R.styleable.LsTextView_textSizeType, -1)
                recycle()
            }

            is LsEditText -> textView.context.obtainStyledAttributes(attrs, R.styleable.LsEditText).run {
                val colorIndex = getInt(R.styleable.LsEditText_textColorType, -1)
                val sizeIndex = getInt(R.styleable.LsEditText_textSizeType, -1)
                recycle()
            }

            else -> return
        }

        if (textView is AppCompatEditText) {
            val cursorDrawable = ContextCompat.getDrawable(textView.context, R.drawable.cursor)
            cursorDrawable?.setTint(textView.context.getColorOrDefault(R.color.default_theme))

            // textCursorDrawable can only be set from API 29 (Q). Below that the cursor is left as
            // is, though the drawable is still tinted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                textView.textCursorDrawable = cursorDrawable
            }
        }
    }

    companion object TextAppearance {
        fun applyStyle(textView: TextView, attrs: AttributeSet?) {
            // Both vals are assigned exactly once in each Ls branch, and the else branch returns,
            // so they are always set when used below.
            val colorIndex: Int
            val sizeIndex: Int

            when (textView) {
                is LsTextView -> textView.context.obtainStyledAttributes(attrs, R.styleable.LsTextView).run {
                    colorIndex = getInt(R.styleable.LsTextView_textColorType, -1)
                    sizeIndex = getInt(R.styleable.LsTextView_textSizeType, -1)
                    recycle()
                }

                is LsEditText -> textView.context.obtainStyledAttributes(attrs, R.styleable.LsEditText).run {
                    colorIndex = getInt(R.styleable.LsEditText_textColorType, -1)
                    sizeIndex = getInt(R.styleable.LsEditText_textSizeType, -1)
                    recycle()
                }

                else -> return
            }

            // Missing attributes read as -1, so colorIndex -1 keeps currentTextColor and the call
            // below reapplies it.
            val color = when (colorIndex) {
                0 -> textView.context.getColorOrDefault(R.color.default_theme)
                1 -> textView.context.getColorOrDefault(R.color.textPrimaryDark)
                2 -> textView.context.getColorOrDefault(R.color.textSecondaryDark)
                3 -> textView.context.getColorOrDefault(R.color.textTertiaryDark)
                else -> textView.currentTextColor
            }

            // Sizes are set in sp. Without a listed size the view keeps its current one (in
            // pixels, already scaled by the user's font scale), so nothing is set.
            val size = when (sizeIndex) {
                // Example: textSizeType 1 maps to 14f, and the setter treats it as 14 sp, so it is
                // scaled by the user's font scale.
                0 -> 16f
                1 -> 14f
                2 -> 12f
                3 -> 20f
                4 -> 18f
                5 -> 32f
                else -> null
            }

            textView.setTextColor(color)
            size?.let { textView.textSize = it }
        }
    }
}
