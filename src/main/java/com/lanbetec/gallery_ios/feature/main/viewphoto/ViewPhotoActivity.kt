/*
 * A pass-through activity with no UI of its own. It reads the photo list and the chosen id from
 * its intent, starts DetailActivity at the matching position and finishes at once; FORWARD_RESULT
 * keeps the result route alive after it finishes.
 */
package com.lanbetec.gallery_ios.feature.main.viewphoto

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.lanbetec.gallery_ios.common.Constants
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.feature.main.detail.DetailActivity

/**
 * The photo viewer under the name the location results screen opens: it hands the photo list on
 * to DetailActivity, whose result goes back to the caller.
 */
class ViewPhotoActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = intent.getParcelableArrayListExtra<Medium>("listPhoto") ?: ArrayList()
        val mediumId = intent.getLongExtra(Constants.MEDIUM_ID, 0L)
        // indexOfFirst gives -1 when the id is not in the list or the list is empty, and
        // coerceAtLeast turns that into 0, so the first photo opens.
        val position = list.indexOfFirst { it.id == mediumId }.coerceAtLeast(0)
        startActivity(Intent(this, DetailActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            // With an empty list, getOrNull gives null and mediumPath is sent as null.
            putExtra("mediumPath", list.getOrNull(position)?.fullPath)
            putExtra("positionDetail", position)
            putExtra("styleDetail", 2)
            putExtra("dataDetail", list)
        })
        finish()
    }
}
