/*
 * Defines three crop modes, each carrying an icon and an app-wide mutable progress value.
 */
package app.crop

import com.galleryphoto.gallery.R

enum class CropMode(val iconRes: Int) {

    Rotate(R.drawable.ic_crop_2),
    Vertical(R.drawable.ic_crop_6),
    Horizontal(R.drawable.ic_crop_1);

    var progress: Int = 0
}
