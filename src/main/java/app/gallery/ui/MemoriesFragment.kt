package app.gallery.ui

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.callbacks.IndexedConsumer
import app.dispatch.ViewTintUtils
import app.dispatch.runCatchingOrNull
import app.gallery.allmemories.AllMemoriesAdapter
import com.galleryphoto.gallery.R
import com.lanbetec.gallery_ios.common.widget.LsEditText
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.domain.model.Memories
import com.lanbetec.gallery_ios.feature.main.foryou.slideMemories.SlideMemoriesActivity
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import id.e_2
import java.util.Objects
import java.util.concurrent.TimeUnit

/**
 * Hosts the memories lists and holds the state that the separate action classes read and change.
 */
class MemoriesFragment : HiltBaseFragment() {
    lateinit var memoriesAdapter: MemoriesAdapter
    lateinit var featuredAdapter: FeaturedAdapter
    lateinit var allMemoriesAdapter: AllMemoriesAdapter
    /**
     * The edit dialog fills its fields from this memory, and the delete actions remove its photo.
     * When it is null, the dialog opens blank and the deletes do nothing.
     */
    var editingMemories: Memories? = null

    /**
     * Filled by GalleryGroupBuilder with one entry per "MMM yyyy" label.
     */
    var monthSections: List<Pair<String, List<Medium>>> = emptyList()
    /**
     * GalleryGroupBuilder appends to this list. ShowProgressAction clears it before a rebuild.
     */
    var displayedItems = ArrayList<Medium>()

    val featuredLayoutManager by lazy { androidx.recyclerview.widget.x_2() }
    val allMemoriesLayoutManager by lazy { androidx.recyclerview.widget.x_2() }

    var filteredMedia = ArrayList<Medium>()
    var memoriesList = ArrayList<Memories>()


    companion object{
        const val DEFAULT_INDEX = 0
        // Both "more" menus are hidden first so neither stays open behind the dialog.
        fun showEditDialog(fragment: MemoriesFragment) = with(fragment) {
            hideMoreMemories()
            hideAllMemoriesMore()
            val dialog = android.app.Dialog(mainActivity, com.galleryphoto.gallery.R.style.SheetDialog)
            dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE)
            dialog.setContentView(com.galleryphoto.gallery.R.layout.dialog_edit_title_memories)
            // 62% of the screen width, e.g. 1080 px gives 669 px.
            val width = (resources.displayMetrics.widthPixels * 0.62).toInt()
            dialog.window?.setLayout(width, android.view.ViewGroup.LayoutParams.WRAP_CONTENT)

            editingMemories?.let { memories ->
                dialog.findViewById<LsEditText>(com.galleryphoto.gallery.R.id.textTitleMemories).setText(memories.title)
                dialog.findViewById<LsEditText>(com.galleryphoto.gallery.R.id.textDesMemories).setText(memories.description)
            }

            ViewTintUtils.setSafeClickListener(dialog.findViewById<AppCompatTextView>(com.galleryphoto.gallery.R.id.buttonCancel)) {
                dialog.dismiss()
            }

            // The save action receives the dialog as well as the fragment.
            ViewTintUtils.setSafeClickListener(
                dialog.findViewById<AppCompatTextView>(com.galleryphoto.gallery.R.id.buttonSave),
                EditMemoriesSaveAction(this, dialog)
            )

            dialog.show()
        }

        // Converts each memory into a Medium. Fields that Memories does not carry are set to
        // empty, zero or false.
        fun openSlideshow(fragment: MemoriesFragment, data: ArrayList<Memories>) = with(fragment) {
            // Cleared first so the list holds only the entries from this call.
            filteredMedia.clear()
            for (media in data) {
                filteredMedia.add(
                    Medium(
                        id = media.idPhoto,
                        filename = "",
                        path = media.photo,
                        parentPath = "",
                        size = 0L,
                        modified = media.dateTaken,
                        taken = 0L,
                        mediaType = media.type,
                        subType = 0,
                        isFavorite = false,
                        video = false,
                        trashedTs = media.deletedTs,
                        mediumId = 0L,
                        lat = media.latLocation,
                        lng = media.longLocation
                    )
                )
            }

            val navigator = mainActivity.navigator
            // At most 14 slides go through. 20 entries give the first 14, and 14 entries give all
            // 14.
            val slides = if (filteredMedia.size >= 15) {
                ArrayList(filteredMedia.toList().subList(0, 14))
            } else {
                ArrayList(filteredMedia.toList())
            }
            // For empty data this is the string "null", because toString on null returns it.
            val slidePath = filteredMedia.firstOrNull()?.path.toString()
            // Title and description come from the first memory and are null when data is empty.
            val title = data.firstOrNull()?.title
            val description = data.firstOrNull()?.description

            val intent = Intent(navigator.context, SlideMemoriesActivity::class.java)
            intent.putExtra("dataSlideForYou", slides)
            intent.putExtra("dataLocationForYou", title)
            intent.putExtra("dataDateTimeForYou", description)
            intent.putExtra("positionSlide", DEFAULT_INDEX)
            intent.putExtra("slidePath", slidePath)
            navigator.startActivity(intent)
        }
    }

    /**
     * Subscribes IndexedConsumer to the chain. AutoDispose ties the subscription to this
     * fragment's lifecycle.
     */
    override fun setupViews() {
        val unit = TimeUnit.SECONDS
        val timer = ad.f.j(1L)
        val subscribedOn = ld.u_2(timer).h(bd.a_2.a())
        val scheduler = bd.a_2.a()
        val observedOn = ld.t_2(subscribedOn, scheduler)
        val converter = y.d_2.f(AndroidLifecycleScopeProvider.from(this)) as mc.c_2<*>
        val consumer = IndexedConsumer(this, 10)
        val scope = converter.a
        val observer = e_2(consumer)
        Objects.requireNonNull(observer, "observer is null")
        try {
            observedOn.b(mc.e_2(scope, observer))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            l7.n_2.A(e)
            td.a_2.b(e)
            val npe = NullPointerException("Actually not, but can't throw other exceptions due to RS")
            npe.initCause(e)
            throw npe
        }
    }

    /**
     * A null view skips every step, and any failure is swallowed by runCatchingOrNull.
     */
    fun hideMoreMemories() {
        runCatchingOrNull {
            view?.findViewById<ConstraintLayout>(R.id.layout_more_memories)?.animate()?.alpha(0f)?.setDuration(300L)
            view?.findViewById<ConstraintLayout>(R.id.layout_more_memories)?.setVisibility(View.GONE)
            view?.findViewById<View>(R.id.layoutBackgroundMore)?.setVisibility(View.GONE)
        }
    }

    /**
     * Same as hideMoreMemories, applied to the all-memories menu and its background.
     */
    fun hideAllMemoriesMore() {
        runCatchingOrNull {
            view?.findViewById<ConstraintLayout>(R.id.layout_more_all_memories)?.animate()?.alpha(0f)?.setDuration(300L)
            view?.findViewById<ConstraintLayout>(R.id.layout_more_all_memories)?.setVisibility(View.GONE)
            view?.findViewById<View>(R.id.layoutBackgroundAllMore)?.setVisibility(View.GONE)
        }
    }
}
