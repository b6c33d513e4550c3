package app.model

/**
 * Base type of the rows of the grouped media lists: a [com.lanbetec.gallery_ios.domain.model.Medium]
 * or a [com.lanbetec.gallery_ios.domain.model.ThumbnailSection] header.
 */
abstract class ListItem
