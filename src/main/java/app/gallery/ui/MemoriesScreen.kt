package app.gallery.ui

/**
 * The For You screen's handlers name it MemoriesScreen; it is the MemoriesFragment.
 */
typealias MemoriesScreen = MemoriesFragment
