/*
 * Shows every medium from mediumDao in a MediaAdapter grid and turns a tap into the photo editor,
 * closing the chooser behind it. Injection runs from the context listener, guarded by injected,
 * before the body of onCreate.
 */
package com.lanbetec.gallery_ios.feature.main.cdo

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import adapters.MediaAdapter
import app.base.GalleryActivity
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.feature.main.edit.EditPhotoActivity
import java.io.File

/**
 * Opened from the after-call screen's crop, rotate and edit shortcuts: the user picks one of the
 * photos, which opens in the photo editor.
 */
class ChooseFileEditAfterCallActivity : GalleryActivity() {
    @JvmField
    var injected = false

    /**
     * Lazy, so it is built from the activity only on its first use in onCreate.
     */
    private val mediaAdapter by lazy { MediaAdapter(this, false) }

    init {
        addOnContextAvailableListener { inject() }
    }

    override fun inject() {
        if (injected) return
        injected = true
        (generatedComponent() as ChooseFileEditAfterCallInjector).injectChooseFileEditAfterCallActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_file_edit)
        findViewById<RecyclerView>(R.id.recyclerChooseFile).adapter = mediaAdapter
        // Of the four callback arguments only the medium is used; its full path becomes a file Uri
        // set as the editor's data.
        mediaAdapter.onItemClick = { _, _, medium, _ ->
            startActivity(Intent(this, EditPhotoActivity::class.java).setData(Uri.fromFile(File(medium.fullPath))))
            finish()
        }
        // Observed with this activity as owner, so each change to the table resubmits the whole
        // list.
        mediumDao.getAll().observe(this) { media ->
            mediaAdapter.submitList(media)
        }
    }
}
