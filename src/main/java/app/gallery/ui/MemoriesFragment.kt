/*
 * Hosts the memories screen: a featured list, a memories list and a slide-in all-memories panel,
 * each with its own adapter. Small action classes keep their state here: the memory being edited
 * or deleted, the month sections and displayed media built by GalleryGroupBuilder, and the lists
 * used by slideshow and bulk-removal actions. The companion functions take the fragment as a
 * parameter so those classes can call them. Setup is deferred one second after setupViews, and the
 * more menus are hidden on reset and before dialogs open.
 */
package app.gallery.ui

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import ads.MultiTaskListener
import app.dispatch.ViewTintUtils
import app.dispatch.runCatchingOrNull
import app.gallery.allmemories.AllMemoriesAdapter
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.common.widget.LsEditText
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.domain.model.Memories
import com.lanbetec.gallery_ios.feature.main.foryou.slideMemories.SlideMemoriesActivity
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import com.uber.autodispose.AutoDispose
import androidx.recyclerview.widget.LinearSnapHelper
import java.util.concurrent.TimeUnit

class MemoriesFragment : HiltBaseFragment() {
    /**
     * The three adapters are lateinit, and refresh checks only this one before touching all three.
     */
    lateinit var memoriesAdapter: MemoriesAdapter
    lateinit var featuredAdapter: FeaturedAdapter
    lateinit var allMemoriesAdapter: AllMemoriesAdapter
    /**
     * The memory that edit and delete act on; when it is null, the delete results change nothing
     * and the edit dialog opens with empty fields.
     */
    var editingMemories: Memories? = null

    /**
     * Month label to media, filled by GalleryGroupBuilder only when no favorite qualifies.
     */
    var monthSections: List<Pair<String, List<Medium>>> = emptyList()
    /**
     * Shared output of GalleryGroupBuilder; ShowProgressAction clears it before a rebuild.
     */
    var displayedItems = ArrayList<Medium>()

    /**
     * Lazy, so each helper is created on first access and reused after that.
     */
    val memoriesSnapHelper by lazy { LinearSnapHelper() }
    val featuredSnapHelper by lazy { LinearSnapHelper() }

    /**
     * Rebuilt from scratch on each openSlideshow call.
     */
    var filteredMedia = ArrayList<Medium>()
    /**
     * Every entry here is processed by the remove and toggle result actions when their sheet is
     * confirmed.
     */
    var memoriesList = ArrayList<Memories>()


    companion object{
        // Sent as positionSlide, so the slideshow starts at its first slide.
        const val DEFAULT_INDEX = 0
        // Closes both more menus first so they do not stay open behind the dialog.
        fun showEditDialog(fragment: MemoriesFragment) = with(fragment) {
            hideMoreMemories()
            hideAllMemoriesMore()
            val dialog = android.app.Dialog(mainActivity, com.galleryphoto.gallery.R.style.SheetDialog)
            dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
            dialog.setContentView(com.galleryphoto.gallery.R.layout.dialog_edit_title_memories)
            // The dialog is 62% of the screen width, truncated: 1080 px gives 669 px.
            val width = (resources.displayMetrics.widthPixels * 0.62).toInt()
            dialog.window?.setLayout(width, android.view.ViewGroup.LayoutParams.WRAP_CONTENT)

            // Fields are pre-filled only when a memory is being edited.
            editingMemories?.let { memories ->
                dialog.findViewById<LsEditText>(com.galleryphoto.gallery.R.id.textTitleMemories).setText(memories.title)
                dialog.findViewById<LsEditText>(com.galleryphoto.gallery.R.id.textDesMemories).setText(memories.description)
            }

            ViewTintUtils.setSafeClickListener(dialog.findViewById<AppCompatTextView>(com.galleryphoto.gallery.R.id.buttonCancel)) {
                dialog.dismiss()
            }

            // Saving is handled by SaveMemoryEditAction, which receives this dialog.
            ViewTintUtils.setSafeClickListener(
                dialog.findViewById<AppCompatTextView>(com.galleryphoto.gallery.R.id.buttonSave),
                SaveMemoryEditAction(this, dialog)
            )

            dialog.show()
        }

        // Converts each memory into a Medium carrying only id, path, dateTaken as modified, type,
        // deleted time and location; the other fields are blanked.
        fun openSlideshow(fragment: MemoriesFragment, data: ArrayList<Memories>) = with(fragment) {
            filteredMedia.clear()
            for (media in data) {
                filteredMedia.add(
                    Medium(
                        id = media.idPhoto,
                        name = "",
                        path = media.photo,
                        parentPath = "",
                        size = 0L,
                        modified = media.dateTaken,
                        taken = 0L,
                        type = media.type,
                        videoDuration = 0,
                        isFavorite = false,
                        isFolderInApp = false,
                        deletedTS = media.deletedTs,
                        mediaStoreId = 0L,
                        latLocation = media.latLocation,
                        longLocation = media.longLocation
                    )
                )
            }

            val navigator = mainActivity.navigator
            // At most 14 slides are sent: 13 items send 13, 14 send 14, and 15 or more send the
            // first 14.
            val slides = if (filteredMedia.size >= 15) {
                ArrayList(filteredMedia.toList().subList(0, 14))
            } else {
                ArrayList(filteredMedia.toList())
            }
            // With no data, toString on the null path yields the text "null".
            val slidePath = filteredMedia.firstOrNull()?.path.toString()
            val title = data.firstOrNull()?.title
            val description = data.firstOrNull()?.description

            val intent = Intent(navigator.context, SlideMemoriesActivity::class.java)
            // Extra keys must match what SlideMemoriesActivity reads.
            intent.putExtra("dataSlideForYou", slides)
            intent.putExtra("dataLocationForYou", title)
            intent.putExtra("dataDateTimeForYou", description)
            intent.putExtra("positionSlide", DEFAULT_INDEX)
            intent.putExtra("slidePath", slidePath)
            navigator.launch(intent)
        }
    }

    /**
     * After one second MultiTaskListener (kind 10) wires the lists. AutoDispose ties the subscription to this
     * fragment's lifecycle.
     */
    override fun setupViews() {
        Observable.timer(1L, TimeUnit.SECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
            .subscribe { MultiTaskListener(this, 10).accept(it) }
    }

    /**
     * Each lookup uses safe calls, so when no view exists this does nothing.
     */
    fun hideMoreMemories() {
        runCatchingOrNull {
            // The fade starts, and the layout and its backdrop are set GONE right away.
            view?.findViewById<ConstraintLayout>(R.id.layout_more_memories)?.animate()?.alpha(0f)?.setDuration(300L)
            view?.findViewById<ConstraintLayout>(R.id.layout_more_memories)?.setVisibility(View.GONE)
            view?.findViewById<View>(R.id.layoutBackgroundMore)?.setVisibility(View.GONE)
        }
    }

    /**
     * Mirrors hideMoreMemories for the all-memories menu and its backdrop.
     */
    fun hideAllMemoriesMore() {
        runCatchingOrNull {
            view?.findViewById<ConstraintLayout>(R.id.layout_more_all_memories)?.animate()?.alpha(0f)?.setDuration(300L)
            view?.findViewById<ConstraintLayout>(R.id.layout_more_all_memories)?.setVisibility(View.GONE)
            view?.findViewById<View>(R.id.layoutBackgroundAllMore)?.setVisibility(View.GONE)
        }
    }

    // Members that the observers, runnables and handlers of this screen call.
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    /**
     * Like findCachedView and findView, this does a direct lookup in the current view and returns
     * null before the view exists or when the id is not found.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    fun findView(id: Int): View? = view?.findViewById(id)

    fun featuredAdapter() = featuredAdapter

    fun getAdapter() = memoriesAdapter

    /**
     * Instance wrapper so callers without the companion can start the slideshow.
     */
    fun openSlideshow(data: ArrayList<Memories>) = openSlideshow(this, data)

    /**
     * MainActivity's page listener calls these on every tab change: the open menus close and the
     * lists redraw.
     */
    fun resetState() {
        hideMoreMemories()
        hideAllMemoriesMore()
    }

    fun refresh() {
        // The three adapters are injected together on attach.
        if (!::memoriesAdapter.isInitialized) return
        featuredAdapter.notifyDataSetChanged()
        memoriesAdapter.notifyDataSetChanged()
        allMemoriesAdapter.notifyDataSetChanged()
    }

    override fun onDestroyCleanup() {}
}
