package color

import search.GallerySearchFragment

/**
 * The search fragment under the name the colour-results observer uses.
 */
open class ColorFragment : GallerySearchFragment()
