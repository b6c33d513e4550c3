package app.gallery.ui

import com.lanbetec.gallery_ios.domain.model.Memories

/** One row of the all-memories list: a place and its memories. */
typealias MemoryItem = Pair<String, ArrayList<Memories>>
