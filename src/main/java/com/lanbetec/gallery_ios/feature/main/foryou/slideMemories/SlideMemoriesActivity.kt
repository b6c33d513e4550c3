/*
 * Plays a slideshow of the media passed in the intent, with background music, a circular progress
 * indicator, a thumbnail strip, a paged slide view and overlay layers for filters, menus and
 * location. onCreate reads the intent extras, fills the adapters and pager, starts the audio and
 * posts the first progress tick to a main-looper handler. Playback state lives in public fields
 * that the listener and action objects read and change, since each is built with this activity.
 * The lifecycle callbacks pause and restart the ticks and audio, free the player in onStop and
 * rebuild it in onRestart.
 */
package com.lanbetec.gallery_ios.feature.main.foryou.slideMemories

import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.viewpager.widget.ViewPager
import animation.LayoutAnimator
import callback.CallbackAdapter
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.domain.model.Medium
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import app.detail.GalleryOverviewAdapter
import dispatch.click
import app.dispatch.runCatchingOrNull
import filter.FilterSlideAdapter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import listeners.SharedClickListeners
import app.model.FilterSlide
import app.share.ShareDialogFragment
import app.gallery.ui.FeaturedAdapter
import app.slideshow.ApplyMusicFilterAction
import app.slideshow.CloseActivityAction
import app.slideshow.CollapseSlideAction
import app.slideshow.EditTitleClickListener
import app.slideshow.GoToSlideAction
import app.slideshow.PlayPauseClickListener
import app.slideshow.ReloadSlidesAction
import app.slideshow.ResetSlideAction
import app.slideshow.ShowListAction
import app.slideshow.SlideMemoriesBaseActivity
import app.slideshow.SlideMemoryFragment
import app.slideshow.SlideMenuClickListener
import app.slideshow.SlidePagerAdapter
import app.slideshow.SlideProgressRunnable
import app.slideshow.SlideViewModel
import androidx.lifecycle.ViewModelProvider
import app.slideshow.SlideToolbarClickListener
import app.slideshow.SlideshowPageListener
import app.slideshow.SnapScrollListener
import app.util.AppUtils2
import wrapper.ItemWrapper
import java.util.concurrent.TimeUnit

/**
 * Holds the playback state that the helper objects share; the companion keeps helpers that take
 * the activity as a parameter, and member wrappers forward to them.
 */
class SlideMemoriesActivity : SlideMemoriesBaseActivity() {
    var isListVisible = false
    /**
     * Every delayed post of the progress runnable goes through this handler; onCreate assigns it
     * before onResume, onPause or resumePlayback can use it.
     */
    lateinit var slideHandler: Handler
    lateinit var slideRun: SlideProgressRunnable
    /**
     * Null until onCreate and again after releasePlayer; pausePlayback and resumePlayback do
     * nothing while it is null.
     */
    @JvmField var mediaPlayer: MediaPlayer? = null
    /**
     * When the intent has no list, the progress max, adapters and pager stay unset and
     * advanceSlide returns at once.
     */
    @JvmField var mediaList: ArrayList<Medium>? = null
    lateinit var pathPhoto: String
    /**
     * Start position from the intent; showShareDialog passes it as the only selected position.
     */
    @JvmField var slidePosition: Int = 0
    var progressCount: Int = 0
    @JvmField var slideTickCount: Int = 0
    /**
     * Read in onRestart so that a rebuilt player starts silent.
     */
    @JvmField var isMuted = false
    /**
     * Reused for each share; showShareDialog clears it and then adds only slidePosition.
     */
    val selectedPositions = ArrayList<Int>()
    var layoutAnimator = LayoutAnimator()

    var filterItems = ArrayList<FilterSlide>()

    /**
     * User-level play state, starting true; here only pausePlayback and resumePlayback change it,
     * and lifecycle pauses leave it alone.
     */
    @JvmField var isPlaying = true
    /**
     * Track that onRestart uses when it rebuilds the player; it starts as the same track that
     * onCreate plays.
     */
    @JvmField var audioResId = R.raw.swimming_lesson
    @JvmField var locationText = ""
    @JvmField var dateTimeText = ""

    lateinit var filterSlideAdapter: FilterSlideAdapter
    lateinit var listSlideAdapter: FeaturedAdapter
    lateinit var detailThumbnailAdapter: GalleryOverviewAdapter

    val snapHelper by lazy { LinearSnapHelper() }
    /**
     * Lazy, so the thumbnail strip, slideLayoutManager and layoutManagerOf all share one
     * horizontal instance.
     */
    val layoutManager by lazy { LinearLayoutManager(this, RecyclerView.HORIZONTAL, false) }
    /**
     * onCreate refills its fragment list with one SlideMemoryFragment per medium.
     */
    val pagerAdapter by lazy { SlidePagerAdapter(supportFragmentManager) }
    val slideLayoutManager get() = layoutManager
    /**
     * Keyed by view id.
     */
    private val viewCache = HashMap<Int, View?>()

    /**
     * getOrPut treats a null entry as missing, so an id that is not in the layout is looked up
     * again on each call.
     */
    fun findCachedViewById(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }
    /**
     * Throws NullPointerException when the id is not in the layout.
     */
    fun findCachedView(id: Int): View = findCachedViewById(id)!!
    /**
     * ViewModelProvider returns the same SlideViewModel for this activity on every call, so each
     * call in onCreate reaches one reloadEvent.
     */
    fun viewModel() = ViewModelProvider(this)[SlideViewModel::class.java]
    fun advanceSlide() = advanceSlide(this)
    fun slideLocationOut() = slideLocationOut(this)
    fun updateSlidePath(path: String) { pathPhoto = path }
    fun onFilterLayerShown() = hideConstrainView()
    fun showShareDialog() = showShareDialog(this)

    /**
     * Acts only while playing with a live player. It shows the play icon, pauses inside
     * runCatchingOrNull so that a player in a bad state does not throw, and clears isPlaying.
     */
    fun pausePlayback() {
        val player = mediaPlayer
        if (isPlaying && player != null) {
            findViewById<ImageView>(R.id.imagePlayVideo).setImageResource(R.drawable.ic_play_slide)
            runCatchingOrNull { player.pause() }
            isPlaying = false
        }
    }

    /**
     * Mirrors pausePlayback: it needs a paused state and a live player, shows the pause icon and
     * restarts the audio.
     */
    fun resumePlayback() {
        val player = mediaPlayer
        if (!isPlaying && player != null) {
            findViewById<ImageView>(R.id.imagePlayVideo).setImageResource(R.drawable.ic_pause_video)
            runCatchingOrNull { player.start() }
            isPlaying = true
            // Resuming queues the progress runnable again, one second later, in place of a tick
            // still queued from before the pause.
            slideHandler.removeCallbacks(slideRun)
            slideHandler.postDelayed(slideRun, 1000)
        }
    }

    /**
     * The fade brings alpha toward 0 while visibility drops at once. onBackPressed tests for alpha
     * exactly 1f, so after this call the back button takes the default path.
     */
    fun hideFilterLayer() {
        findViewById<ConstraintLayout>(R.id.layout_filter).animate()
            .alpha(0f)
            .setDuration(300)
        findViewById<ConstraintLayout>(R.id.layout_filter).isVisible = false
    }


    /**
     * toggleConstrainView decides from alpha, not visibility, so the alpha set here controls what
     * the next toggle does.
     */
    fun hideConstrainView() {
        findViewById<ConstraintLayout>(R.id.constrainView).animate()
            .alpha(0f)
            .setDuration(600)
        findViewById<ConstraintLayout>(R.id.constrainView).isVisible = false
    }

    fun hideLocationLayout() {
        findViewById<LinearLayoutCompat>(R.id.layoutLocation).animate()
            .alpha(0f)
            .setDuration(300)
        findViewById<LinearLayoutCompat>(R.id.layoutLocation).isVisible = false
    }

    fun hideMoreLayer() {
        findViewById<ConstraintLayout>(R.id.layout_more_slide).animate()
            .alpha(0f)
            .setDuration(300)
        findViewById<ConstraintLayout>(R.id.layout_more_slide).isVisible = false
        findViewById<View>(R.id.bg_more).isVisible = false
    }

    fun showConstrainView() {
        findViewById<ConstraintLayout>(R.id.constrainView).animate()
            .alpha(1f)
            .setDuration(600)
        findViewById<ConstraintLayout>(R.id.constrainView).isVisible = true
    }

    /**
     * Any alpha above 0 counts as shown. A view at 0.4 during a fade is therefore hidden, and only
     * a view at exactly 0 is shown.
     */
    fun toggleConstrainView() {
        if (findViewById<ConstraintLayout>(R.id.constrainView).alpha > 0) {
            hideConstrainView()
        } else {
            showConstrainView()
        }
    }

    /**
     * Only a fully opaque filter layer catches back: it fades out and the main overlay returns.
     * Any lower alpha, such as one reached during a fade, closes through the default path.
     */
    override fun onBackPressed() {
        if (findViewById<ConstraintLayout>(R.id.layout_filter).alpha == 1f) {
            hideFilterLayer()
            showConstrainView()
        } else super.onBackPressed()
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_slide_memories)
        val recyclerView = findViewById<RecyclerView>(R.id.rcvOverView)
        supportActionBar?.hide()
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = detailThumbnailAdapter
        snapHelper.attachToRecyclerView(recyclerView)
        // Padding of half the screen width minus the item dimension lets the first and last
        // thumbnails reach the centre. For example, 1080 px and 40 px give 540 − 40 = 500 px on
        // each side; toInt drops any fraction.
        val screenWidth = recyclerView.resources.displayMetrics.widthPixels
        val itemWidth = recyclerView.resources.getDimension(R.dimen._20sdp)

        val padding = (screenWidth / 2 - itemWidth).toInt()
        recyclerView.setPadding(padding, 0, padding, 0)

        val rcvFilter = findViewById<RecyclerView>(R.id.rcvFilter)
        filterItems.clear()
        // Three fixed music filters, each with a color, three text labels and a raw track; a
        // selection goes to ApplyMusicFilterAction.
        filterItems.addAll(
            listOf(
                FilterSlide(R.color.colorPrimaryFilter, "Swimming Lesson", "Bail Bonds", "Bail Bonds", R.raw.swimming_lesson),
                FilterSlide(R.color.bluePrimaryFilter, "Gunpowder Tea", "Mini Vandals", "Mini Vandals", R.raw.gunpowde_tea),
                FilterSlide(R.color.greenPrimaryFilter, "Your Love", "Yung Logos", "Yung Logos", R.raw.you_love)
            )
        )
        filterSlideAdapter.submitList(filterItems)
        rcvFilter.adapter = filterSlideAdapter
        // A snap helper serves one list at a time, so the filter list gets its own.
        LinearSnapHelper().attachToRecyclerView(rcvFilter)
        val rcvListSlide = findViewById<RecyclerView>(R.id.rcvListSlide)
        rcvListSlide.adapter = listSlideAdapter
        viewModel().reloadEvent.post(true)
        // A missing string extra becomes the text "null" through toString(), so these fields never
        // hold a Kotlin null.
        mediaList = intent.getParcelableArrayListExtra("dataSlideForYou")
        locationText = intent.getStringExtra("dataLocationForYou").toString()
        dateTimeText = intent.getStringExtra("dataDateTimeForYou").toString()
        pathPhoto = intent.getStringExtra("slidePath").toString()
        slidePosition = intent.getIntExtra("positionSlide", 0)
        findViewById<AppCompatTextView>(R.id.textLocationSlide).text = locationText
        findViewById<AppCompatTextView>(R.id.textDateSlide).text = dateTimeText
        layoutAnimator.animation = AppUtils2.buildAnimation(findViewById<LinearLayoutCompat>(R.id.layoutLocation))
        layoutAnimator.start()
        mediaList?.let {
            // Three progress units per medium. Five items give a max of 15, and onResume compares
            // progress to that max to tell whether the show has ended.
            findViewById<CircularProgressIndicator>(R.id.progressBar).max = it.size * 3
        }
        Log.e("Main12345", "Progress max: ${findViewById<CircularProgressIndicator>(R.id.progressBar).max}")
        findViewById<CircularProgressIndicator>(R.id.progressBar).progress = 0
        // The handler and runnable are created before the first tick, which is posted one second
        // later.
        slideHandler = Handler(Looper.getMainLooper())
        slideRun = SlideProgressRunnable(this, 0)
        slideHandler.postDelayed(slideRun, 1000L)
        // The default track starts at once, whatever audioResId holds.
        mediaPlayer = MediaPlayer.create(this, R.raw.swimming_lesson)
        mediaPlayer?.start()
        // The thumbnail strip, the list and the pager all get the same list; each fragment gets
        // the whole list and its own item.
        mediaList?.let { list ->
            detailThumbnailAdapter.submitList(list)
            listSlideAdapter.submitList(list)
            pagerAdapter.apply {
                fragments.clear()
                fragments.addAll(list.map {
                    SlideMemoryFragment(
                        this@SlideMemoriesActivity,
                        list,
                        it
                    )
                })
            }
            findViewById<ViewPager>(R.id.viewPagerSlideForYou).adapter = pagerAdapter
        }
        // Debounced reload events, disposed along with the activity lifecycle
        listOf(viewModel().reloadEvent)
            .map { ItemWrapper(it.asObservable()) }
            .let { Observable.merge(it) }
            .debounce(100L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe(CallbackAdapter(this, 5))
        // Several listener classes serve more than one view, and the integer passed with this
        // activity tells those views apart.
        findViewById<ImageView>(R.id.imageClose).click(CloseActivityAction(this))
        findViewById<LinearLayoutCompat>(R.id.layoutListSlide).setOnClickListener(SharedClickListeners.listSlideClick)
        findViewById<RecyclerView>(R.id.rcvOverView).addOnScrollListener(SnapScrollListener(this))
        findViewById<ViewPager>(R.id.viewPagerSlideForYou).addOnPageChangeListener(SlideshowPageListener(this))
        listSlideAdapter.onItemClick = GoToSlideAction(this)
        findViewById<ImageView>(R.id.imageSound).setOnClickListener(SlideMenuClickListener(this, 0))
        findViewById<RelativeLayout>(R.id.layout_progress).setOnClickListener(PlayPauseClickListener(this, 0))
        findViewById<ImageView>(R.id.imageEditVideo).setOnClickListener(SlideToolbarClickListener(this, 0))
        findViewById<ConstraintLayout>(R.id.layout_filter_title).setOnClickListener(EditTitleClickListener(this, 0))
        findViewById<ImageView>(R.id.imageShare).click(ReloadSlidesAction(this))
        findViewById<ImageView>(R.id.imageMore).setOnClickListener(SlideMenuClickListener(this, 1))
        findViewById<View>(R.id.bg_more).setOnClickListener(PlayPauseClickListener(this, 1))
        findViewById<ConstraintLayout>(R.id.layout_add_favorite).setOnClickListener(SlideToolbarClickListener(this, 1))
        findViewById<ConstraintLayout>(R.id.layoutEditTitle).setOnClickListener(EditTitleClickListener(this, 1))
        findViewById<AppCompatImageView>(R.id.reloadSlide).setOnClickListener(SlideMenuClickListener(this, 2))
        filterSlideAdapter.onItemSelected = ApplyMusicFilterAction(this)
        findViewById<ImageView>(R.id.imageListSlide).click(ShowListAction(this))
        findViewById<ImageView>(R.id.imageBackList).click(CollapseSlideAction(this))
        findViewById<AppCompatImageView>(R.id.imageShareList).click(ResetSlideAction(this))
    }

    override fun onPause() {
        super.onPause()
        // Stops further progress ticks and pauses audio. isPlaying is left unchanged, so onResume
        // starts both again.
        slideHandler.removeCallbacks(slideRun)
        runCatchingOrNull { mediaPlayer?.pause() }
    }

    override fun onResume() {
        super.onResume()
        // Starts again what onPause stopped, unless the show is paused or has finished.
        val progressBar = findViewById<CircularProgressIndicator>(R.id.progressBar)
        if (isPlaying && progressBar.progress < progressBar.max) {
            runCatchingOrNull { mediaPlayer?.start() }
            slideHandler.removeCallbacks(slideRun)
            slideHandler.postDelayed(slideRun, 1000)
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Frees any leftover player before a new one is made.
        releasePlayer()
        // Recreates the player with the last chosen track, so a filter choice survives stop and
        // restart, and keeps it muted if it was. onResume starts it.
        mediaPlayer = MediaPlayer.create(this, audioResId)
        if (isMuted) mediaPlayer?.setVolume(0f, 0f)
    }

    /**
     * Frees the player whenever the activity stops; onRestart builds a new one and onResume starts
     * it.
     */
    override fun onStop() {
        super.onStop()
        releasePlayer()
    }

    /**
     * Calls reset and then release inside runCatchingOrNull. mediaPlayer is set to null only when
     * both succeed, and the call does nothing when the player is already null.
     */
    fun releasePlayer() {
        runCatchingOrNull {
            mediaPlayer?.let {
                it.reset()
                it.release()
                mediaPlayer = null
            }
        }
    }

    companion object {
        /**
         * Moves the list layout 4000 px down over 500 ms without changing its visibility.
         */
        fun slideLocationOut(activity: SlideMemoriesActivity) {
            activity.findViewById<LinearLayoutCompat>(R.id.layoutListSlide).animate().translationY(4000f).setDuration(500)
        }
        fun layoutManagerOf(activity: SlideMemoriesActivity) = activity.layoutManager
        /**
         * Picks an action from the pager's current page. On the first page the location overlay
         * fades in and its animation restarts. On later pages it is hidden, and on the last page a
         * mode-1 runnable is also posted after three seconds. With 4 media, pages 1 and 2 only
         * hide it, and page 3 also posts the runnable.
         */
        fun advanceSlide(activity: SlideMemoriesActivity) {
            val list = activity.mediaList ?: return
            when {
                activity.findViewById<ViewPager>(R.id.viewPagerSlideForYou).currentItem == initialIndex -> {
                    val layout = activity.findViewById<LinearLayoutCompat>(R.id.layoutLocation)
                    layout.animate().alpha(1f).setDuration(300)
                    activity.findViewById<LinearLayoutCompat>(R.id.layoutLocation).isVisible = true
                    activity.layoutAnimator.animation = AppUtils2.buildAnimation(layout)
                    activity.layoutAnimator.start()
                }
                else -> {
                    if (activity.findViewById<ViewPager>(R.id.viewPagerSlideForYou).currentItem < list.size - 1) {
                        activity.hideLocationLayout()
                    } else {
                        activity.hideLocationLayout()
                        activity.slideHandler.postDelayed(SlideProgressRunnable(activity, 1), 3000)
                    }
                }
            }
        }
        /**
         * Always shares one position, slidePosition, together with pathPhoto and the whole media
         * list, and shows the dialog under the tag "DialogShare".
         */
        fun showShareDialog(activity: SlideMemoriesActivity) {
            activity.apply {
                selectedPositions.clear()
                selectedPositions.add(slidePosition)
                ShareDialogFragment(
                    this,
                    selectedPositions,
                    pathPhoto,
                    5,
                    mediaList
                ).show(supportFragmentManager, "DialogShare")
            }
        }
        /**
         * The page that advanceSlide treats as the first.
         */
        const val initialIndex = 0
    }
}
