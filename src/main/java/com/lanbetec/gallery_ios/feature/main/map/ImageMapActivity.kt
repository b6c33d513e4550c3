/*
 * Shows media on a map. The activity requests the map asynchronously, starts ImageMapLoader
 * through BackgroundExecutor, and sets up a debounced back button. When the map is ready, the
 * activity keeps it, registers itself for marker clicks, and starts one async task per group in
 * mapGroups. Each marker's tag holds a media list. Clicking a marker opens DetailMediaTypeActivity
 * with a copy of that list.
 */
package com.lanbetec.gallery_ios.feature.main.map

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.dispatch.executeAsyncTask
import app.dispatch.setDebouncedClickListener
import app.media.BackgroundExecutor
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.feature.main.albumdetail.DetailMediaTypeActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.Marker

class ImageMapActivity : BaseActivity(), OnMapReadyCallback, GoogleMap.OnMarkerClickListener {


    lateinit var googleMap: GoogleMap
    var mapReady = false
    /**
     * Read once, on first access. The intent must carry a list under "dataLocation", because a
     * missing extra fails the non-null cast.
     */
    val dataLocation by lazy {
        intent.getSerializableExtra("dataLocation") as ArrayList<Medium>
    }
    /**
     * Starts empty, and onMapReady reads it only once. Groups assigned after the map is ready
     * start no tasks from onMapReady.
     */
    var mapGroups: List<Pair<Float, List<Medium>>> = emptyList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_map)
        setupWindow(this)
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map_fragment) as SupportMapFragment
        mapFragment.getMapAsync(this)
        // Queued right after getMapAsync. Nothing here fixes its order relative to onMapReady.
        BackgroundExecutor.execute(ImageMapLoader(this))

        val layoutBack = findViewById<LinearLayoutCompat>(R.id.layoutBack)
        layoutBack.setDebouncedClickListener(ImageMapBackHandler(this))

    }

    override fun onMapReady(googleMap: GoogleMap) {
        // The map and the flag are stored before any group task is started, so those tasks can use
        // them.
        this.googleMap = googleMap
        mapReady = true
        googleMap.setOnMarkerClickListener(this)
        // Starts one task for each group already in mapGroups when the map becomes ready, each
        // with a marker adder bound to that same group.
        mapGroups.forEach { (_, group) ->
            lifecycleScope.executeAsyncTask(
                MapDispatcher.IO,
                ImageMapGroupTask(this, group),
                ImageMapMarkerAdder(this, group)
            )
        }
    }


    override fun onMarkerClick(marker: Marker): Boolean {
        // Get the clicked media from the marker's tag
        val mediaList = marker.tag as List<Medium>

        // An empty list opens nothing, but the click is still reported as unhandled.
        if (mediaList.isNotEmpty()) {
            val router = navigator()
            val intent = Intent(router.context, DetailMediaTypeActivity::class.java)
            // toMutableList builds a new ArrayList, so the cast holds and the marker keeps its own
            // list.
            intent.putExtra("data_extra", mediaList.toMutableList() as ArrayList<Medium>)
            router.launch(intent)
        }
        return false  // Return false to let the default behavior occur (show info window)
    }
}
