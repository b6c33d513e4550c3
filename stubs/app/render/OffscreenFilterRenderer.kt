/*
 * Stand-in for GPUImage's off-screen rendering of one filter (GPUImageRenderer drawn into a
 * PixelBuffer on an EGL pbuffer, then read back): it needs OpenGL ES 2.0 and EGL, which the
 * Robolectric host has not. The plain stand-in hands back a copy of the bitmap, unfiltered.
 */
package app.render

import android.graphics.Bitmap
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

object OffscreenFilterRenderer {
    @JvmStatic
    fun render(bitmap: Bitmap, filter: GPUImageFilter): Bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
}
