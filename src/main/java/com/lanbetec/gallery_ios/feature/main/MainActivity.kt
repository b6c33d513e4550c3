/*
 * Hosts four tab fragments in a view pager with custom tab views, and routes back presses, sharing
 * and deleting among them. onCreate wires the pager, may load an interstitial ad, starts the photo
 * load, and re-runs colour detection whenever the stored media list changes. onResume starts a
 * sync and, until pause, lets the gallery fragment's selected count drive the bottom option bar.
 * That bar is shared state that back, share and delete each hide. onDestroy releases the ad and
 * clears the saved selection.
 */
package com.lanbetec.gallery_ios.feature.main

import android.annotation.SuppressLint
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.directories.AllAlbumFragment
import app.directories.DirectoryListFragment
import home.BaseActivity
import home.MainPagerAdapter
import app.main.task.CleanupColorsAction
import app.main.task.DetectColorsTask
import app.main.task.NoOpAction
import app.main.task.PageChangeListener
import app.model.ListItem
import app.ui.gallery.GalleryFragment
import app.gallery.ui.MemoriesFragment
import fragment.SearchFragmentImpl
import app.rating.RatingDialog
import app.repository.PhotoRepository
import app.sync.PhotoSource
import app.dispatch.executeAsyncTask
import app.dispatch.isNetworkConnected
import app.di.EditorState
import app.di.InterstitialListener
import analytics.AnalyticManager
import ads.CallbackHandler
import ads.ClickDispatcher
import ads.Logger
import ads.MultiTaskListener
import permission.PermissionCallback
import com.calldorado.Calldorado
import com.calldorado.permissions.CalldoradoPermissionHandler
import com.facebook.ads.InterstitialAd
import com.lanbetec.gallery_ios.common.App
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.domain.model.SearchColor
import com.galleryphoto.gallery.R
import databinding.ActivityMainBinding
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class MainActivity: BaseActivity() {
    /**
     * Indexed by tab position in onCreate, so its order and length must match tabTitles and the
     * order in which fragments are added to the adapter.
     */
    private val tabIcons: IntArray = intArrayOf(
        R.drawable.tab_library,
        R.drawable.tab_for_you,
        R.drawable.tab_album,
        R.drawable.tab_search
    )
    private val tabTitles =
        intArrayOf(R.string.library, R.string.for_you, R.string.album, R.string.search)

    val galleryFragment by lazy {
        GalleryFragment()
    }
    val memoriesFragment by lazy {
        MemoriesFragment()
    }
    val albumFragment by lazy {
        DirectoryListFragment()
    }
    private val searchFragment by lazy {
        SearchFragmentImpl()
    }

    val searchColors = ArrayList<SearchColor>()

    var mediums = ArrayList<Medium>()

    /**
     * Renames the generated private getter for the JVM so it does not clash with the public
     * getBinding() below.
     */
    @get:JvmName("mainBinding")
    private val binding: ActivityMainBinding by lazy {
        ActivityMainBinding.inflate(layoutInflater)
    }

    /**
     * These lateinit fields are read in onCreate and onResume; if they are not set by then, access
     * throws UninitializedPropertyAccessException.
     */
    lateinit var analyticManager: AnalyticManager
    lateinit var photoRepo: PhotoRepository
    lateinit var syncPhotos: PhotoSource
    internal lateinit var configApp: EditorState

    override fun onBackPressed() {
        // A visible bottom option bar means a selection is active, so back only hides the bar and
        // clears the gallery fragment's photo selection instead of leaving.
        if (binding.layoutBottomOption.visibility == View.VISIBLE) {
            binding.layoutBottomOption.visibility = View.GONE
            galleryFragment.allPhotosFragment.clearSelection()
        } else {
            // While the album tab shows AllAlbumFragment, that fragment handles back itself.
            when (albumFragment.currentFragment) {
                is AllAlbumFragment -> {
                    (albumFragment.currentFragment as AllAlbumFragment).handleBack()
                }
                else -> {
                    val allMemoriesLayout =
                        memoriesFragment.findCachedView(R.id.layout_all_memories) as ConstraintLayout?
                    if (allMemoriesLayout?.translationX == 0f) {
                        (memoriesFragment.findCachedView(R.id.layout_all_memories) as ConstraintLayout?)?.let {
                            it.animate()?.translationX(1800f)?.setDuration(500)
                        }
                    } else {
                        // Back exits only when checkRatingApp is true and ratingApp is at least 2.
                        // For example, a rating of 3 exits, while a rating of 1.5, or
                        // checkRatingApp false, shows the rating dialog and stays.
                        if (prefs.checkRatingApp.get()) {
                            if (!prefs.checkRatingApp.get() || !(prefs.ratingApp.get().toFloat() < 2f)) {
                                super.onBackPressed()
                                return
                            }
                        }

                        val ratingDialog =
                            RatingDialog(this, navigator, prefs)
                        ratingDialog.show()
                        return
                    }
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val interstitialAd: InterstitialAd?
        if (configApp.label == "1" && isNetworkConnected()) {
            interstitialAd =
                InterstitialAd(App.get(), App.get().getString(R.string.placementFullOpenMedia))
            // Set a listener to get notified on changes or when the user interact with the ad.
            App.get().interstitialAd = interstitialAd
            val listener = InterstitialListener(analyticManager, configApp)
            interstitialAd!!.loadAd(
                interstitialAd.buildLoadAdConfig()
                    .withAdListener(listener)
                    .build()
            )
        }

        prefs.sessionStarted.set(true)
        startCalldorado(this)

        // Runs only when the app may draw overlays; a RuntimeException from the permission handler
        // is logged and swallowed so onCreate carries on.
        if(Settings.canDrawOverlays(this)){
            val hashMap: HashMap<Calldorado.Condition, Boolean> = HashMap()
            hashMap[Calldorado.Condition.EULA] = true
            hashMap[Calldorado.Condition.PRIVACY_POLICY] = true
            Calldorado.a(this, hashMap)
            val permissionCallback = PermissionCallback()
            try {
                CalldoradoPermissionHandler.a(this, permissionCallback)
            } catch (e: RuntimeException) {
                Logger.log(Calldorado.a, e.message)
                e.printStackTrace()
            }
        }

        // Fragments are added in tab order; setupWithViewPager then makes one tab per page, which
        // the loop below restyles.
        val adapter = MainPagerAdapter(supportFragmentManager)
        adapter.apply {
            addFragment(galleryFragment)
            addFragment(memoriesFragment)
            addFragment(albumFragment)
            addFragment(searchFragment)
        }
        binding.viewPager.adapter = adapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // A limit of 4 pages per side keeps all four fragments alive while switching tabs.
        binding.viewPager.offscreenPageLimit = 4

        binding.viewPager.addOnPageChangeListener(PageChangeListener(this))
        for (i in 0 until binding.tabLayout.tabCount) {
            val view =
                LayoutInflater.from(this).inflate(R.layout.custom_bottom_navigation, null) as RelativeLayout
            val tabIcon = view.findViewById<ImageView>(R.id.tabIcon)
            val txtTabTitle = view.findViewById<TextView>(R.id.txtTabTitle)
            txtTabTitle.text = getString(tabTitles[i])
            tabIcon.setImageResource(tabIcons[i])

            val tab = binding.tabLayout.getTabAt(i)!!
            tab.setCustomView(view)
        }
        // AutoDispose ties this subscription to the lifecycle, disposing it at onDestroy since it
        // starts in onCreate.
        photoRepo.loadPhotos()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(MultiTaskListener(this, 7))

        // The colour index: each photo's colours are found from its pixels (off the main thread),
        // then stored in searchColor.
        mediumDao.getAll().observe(this, Observer {
            // Runs on every emission of the stored media list, each time over the whole list.
            lifecycleScope.executeAsyncTask(NoOpAction, DetectColorsTask(it, this), CleanupColorsAction(this))
        })

        binding.imgShare.setOnClickListener {
            // Sharing goes to the Library tab as ACTION_SHARE (deleting is imgDelete's).
            ClickDispatcher(this, 6).onClick(it)
            binding.layoutBottomOption.visibility = View.GONE
        }

        binding.imgDelete.setOnClickListener {
            // Passes this activity's mediums list by reference, not a copy, as the gallery
            // fragment's selection.
            galleryFragment.allMediumSelected.value = this.mediums
            binding.layoutBottomOption.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        // The ?. skips this when no interstitial was created.
        App.get().interstitialAd?.destroy()
        val store = prefs.photosSelected
        // Clears the saved selection so it does not carry into the next launch; locking on the
        // store serialises this with other code that locks the same object.
        synchronized(store) {
            store.preferences.edit().remove(store.key).apply()
        }

        super.onDestroy()
    }

    @SuppressLint("CheckResult")
    override fun onResume() {
        // Starts a photo sync on every resume, before super.onResume.
        syncPhotos.subscribe(Unit)
        super.onResume()
        // Subscribed in onResume, so AutoDispose disposes it at onPause.
        // The selection bar follows the Library tab's selected count (-1 hides it).
        galleryFragment.selectedCount.updates.hide()
            .delay(100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(CallbackHandler(this, 7))
    }

    /**
     * Exposes the private binding and configApp to code holding this activity.
     */
    fun getBinding(): ActivityMainBinding {
        return binding
    }

    fun getConfigApp() = configApp

    companion object {
        /**
         * Kept in the companion, so one list is shared by all instances and outlives any single
         * activity; it starts empty.
         */
        var sections = emptyList<ListItem>()
    }
}
