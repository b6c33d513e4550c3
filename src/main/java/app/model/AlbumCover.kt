package app.model

/**
 * A cover chosen for one album: the album path and the file shown as its thumbnail.
 */
data class AlbumCover(var path: String = "", var tmb: String = "")
