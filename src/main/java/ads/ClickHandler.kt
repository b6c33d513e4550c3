/*
 * Runs one of fourteen actions on a view click. Each of kind 0 to 12 has its own branch, and any
 * other value, negatives included, hides the memories menu of a MemoriesFragment. Every branch
 * first casts target to the type it expects, so a target that doesn't match its kind throws
 * ClassCastException out of onClick. The actions finish or dismiss screens and sheets, relaunch
 * the app, insert a random history entry, send a local delete broadcast, select every album item
 * and toggle player volume.
 */
package ads

import android.content.Intent
import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.di.WelcomeTask
import app.dispatch.getColorOrDefault
import app.dispatch.runCatchingOrNull
import app.dispatch.showToast
import app.gallery.sheet.ActionSheetFragment
import app.gallery.ui.MemoriesFragment
import app.sheet.DeleteSheet
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.calldorado.CalldoradoApplication
import com.calldorado.blocking.BlockFromCallLogActivity
import com.calldorado.stats.StatsReceiver
import com.calldorado.ui.aftercall.CallerIdActivity
import com.calldorado.ui.settings.LicensesActivity
import com.calldorado.util.history.HistoryModel
import com.calldorado.util.history.HistoryUtil
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.feature.main.MainActivity
import com.lanbetec.gallery_ios.feature.main.WelcomeActivity
import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity
import com.lanbetec.gallery_ios.feature.main.detail.DetailActivity
import com.galleryphoto.gallery.R
import java.util.UUID
import java.util.concurrent.ThreadLocalRandom

/**
 * Click listener that runs one of several actions on [target], chosen by [kind].
 */
class ClickHandler(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> ClickTarget.onTargetClicked(target as ClickTarget, view)
            1 -> (target as BlockFromCallLogActivity).finish()
            2 -> (target as com.calldorado.blocking.F1g).dismiss()
            3 -> {
                val activity = target as CallerIdActivity
                StatsReceiver.o(activity, "aftercall_app_icon_click", null)
                AdLog.log("CallerIdActivity", "isTriggeredFromHost " + activity.j0)
                try {
                    // When j0 is true the screen only goes back. Otherwise the app's own launch
                    // intent is started with onAppIconClick=true and the screen finishes. If there
                    // is no launch intent, the !! throws, the catch prints it and the screen stays
                    // open.
                    if (activity.j0) {
                        activity.onBackPressed()
                    } else {
                        val launchIntent = activity.packageManager.getLaunchIntentForPackage(activity.packageName)
                        launchIntent!!.putExtra("onAppIconClick", true)
                        activity.startActivity(launchIntent)
                        activity.finish()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            4 -> {
                // Debug action: inserts a random history entry and refreshes the list
                val fragment = target as com.calldorado.ui.debug_dialog_items.debug_fragments.DAG
                val context = fragment.a
                // appBuild lies in 0..999 and sdkBuild in 0..9999. For example, 42 and 1234 give
                // versions "1.0.42" and "5.9.77.1234", and 42 is also passed as its own number.
                // The UUID makes the first field unique.
                val appBuild = ThreadLocalRandom.current().nextInt(0, 1000)
                val sdkBuild = ThreadLocalRandom.current().nextInt(0, 10000)
                val model = HistoryModel(
                        UUID.randomUUID().toString(),
                        "5.9.77.$sdkBuild",
                        "1.0.$appBuild",
                        appBuild,
                        29,
                        17,
                        CalldoradoApplication.d(context).x(),
                        System.currentTimeMillis()
                )
                val base = CalldoradoApplication.d(context).q()
                var inserted = true
                // The model is saved only when looking up model.d in base.c() returns something
                // other than model.d. Otherwise inserted becomes false. Either way the toast
                // reports the result and the list is reloaded from HistoryUtil.
                if (base.c().a(model.d) == model.d) {
                    AdLog.log("HistoryUtil", "save, entry already exists!")
                    inserted = false
                } else {
                    AdLog.log("HistoryUtil", "saving history " + model.toString())
                    base.c().b(model)
                }
                Toast.makeText(fragment.a, "Inserted with success = $inserted", Toast.LENGTH_SHORT).show()
                fragment.l(HistoryUtil.b(fragment.a))
            }
            5 -> (target as LicensesActivity).finish()
            6 -> {
                val activity = target as MainActivity
                // Only receivers registered for ACTION_DELETE with this app's
                // LocalBroadcastManager get this intent.
                LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("ACTION_DELETE"))
            }
            7 -> {
                val activity = target as WelcomeActivity
                val viewModel = activity.provideViewModel()
                runCatchingOrNull(WelcomeTask(viewModel))
            }
            8 -> {
                // Selects every item of the album
                val activity = target as AlbumDetailActivity
                activity.mediaAdapter.selectionMode = true
                val layoutBottomOption = activity.findViewById<ConstraintLayout>(R.id.layoutBottomOption)
                // Outside the recycle bin only the bottom option bar shows. Inside it only the
                // restore bar shows, so exactly one of the two is visible.
                layoutBottomOption.visibility = if (activity.directoryPath != "recycle_bin") View.VISIBLE else View.GONE
                activity.findViewById<TextView>(R.id.textSelect).text = "Cancel"
                val layoutRestore = activity.findViewById<ConstraintLayout>(R.id.layoutRestore)
                layoutRestore.visibility = if (activity.directoryPath == "recycle_bin") View.VISIBLE else View.GONE
                val adapter = activity.mediaAdapter
                // Cleared first so that pressing select-all again does not add items or positions
                // twice. The selectedItems flags are overwritten per index instead.
                adapter.mediaItems.clear()
                adapter.selectedPositions.clear()
                // The cast is unchecked. Afterwards mediaItems, selectedPositions and
                // selectedItems all cover indices 0 until items.size. For example, 5 items give
                // positions 0..4 and five true flags. An empty list leaves them empty and the
                // label reads "0 item selected".
                adapter.mediaItems.addAll(adapter.items as List<Medium>)
                for (i in 0 until adapter.items.size) {
                    adapter.selectedItems.put(i, true)
                    adapter.selectedPositions.add(i)
                }
                adapter.notifyDataSetChanged()
                // In this branch the count comes from searchAdapter.mediaItems, which the code
                // above does not fill. In the recycle bin its own count label is also set and the
                // delete and restore labels turn bluePrimaryDark.
                if (activity.isFolderInApp()) {
                    activity.findViewById<TextView>(R.id.textItemSelected).text = "${activity.searchAdapter.mediaItems.size} item selected"
                    if (activity.directoryPath == "recycle_bin") {
                        activity.findViewById<TextView>(R.id.textItemRecycleBinSelected).text = "${activity.searchAdapter.mediaItems.size} item selected"
                        activity.findViewById<TextView>(R.id.textDelRecycleBin).setTextColor(getColorOrDefault(activity, R.color.bluePrimaryDark))
                        activity.findViewById<TextView>(R.id.textRestoreRecycleBin).setTextColor(getColorOrDefault(activity, R.color.bluePrimaryDark))
                    }
                } else {
                    activity.findViewById<TextView>(R.id.textItemSelected).text = "${activity.mediaAdapter.mediaItems.size} item selected"
                    if (activity.directoryPath == "recycle_bin") {
                        activity.findViewById<TextView>(R.id.textItemRecycleBinSelected).text = "${activity.mediaAdapter.mediaItems.size} item selected"
                        activity.findViewById<TextView>(R.id.textDelRecycleBin).setTextColor(getColorOrDefault(activity, R.color.bluePrimaryDark))
                        activity.findViewById<TextView>(R.id.textRestoreRecycleBin).setTextColor(getColorOrDefault(activity, R.color.bluePrimaryDark))
                    }
                }
                // Share and delete are tinted and enabled whatever the selected count is, zero
                // included.
                val imgShare = activity.findViewById<AppCompatImageView>(R.id.imgShare)
                imgShare.imageTintList = ColorStateList.valueOf(getColorOrDefault(activity, R.color.bluePrimaryDark))
                val imgDelete = activity.findViewById<AppCompatImageView>(R.id.imgDelete)
                imgDelete.imageTintList = ColorStateList.valueOf(getColorOrDefault(activity, R.color.bluePrimaryDark))
                activity.findViewById<AppCompatImageView>(R.id.imgShare).isEnabled = true
                activity.findViewById<AppCompatImageView>(R.id.imgDelete).isEnabled = true
            }
            9 -> {
                val sheet = target as DeleteSheet
                // The caller's onConfirm runs with argument 0 before the sheet is dismissed.
                sheet.onConfirm.invoke(0)
                sheet.dismiss()
            }
            10 -> {
                val sheet = target as ActionSheetFragment
                // The confirm action (true) reaches the caller before the sheet is dismissed.
                sheet.callback.invoke(true)
                sheet.dismiss()
            }
            11 -> {
                // Toggles the sound of a video
                val activity = target as DetailActivity
                val medium = activity.currentMedium()
                // Nothing happens when currentMedium() is null. For type 2, isMuted picks the
                // direction: muting sets both channels to 0 and shows the mute icon, and unmuting
                // sets both to 0.5 and shows the sound icon. The flag flips even when mediaPlayer
                // is null. Any other type only shows a toast.
                if (medium != null) {
                    val type = medium.type
                    if (type == 2 && !activity.isMuted) {
                        activity.findViewById<AppCompatImageView>(R.id.imgSound).setImageResource(R.drawable.ic_mute)
                        activity.playerController().mediaPlayer?.setVolume(0.0f, 0.0f)
                        activity.isMuted = true
                    } else if (type == 2 && activity.isMuted) {
                        activity.findViewById<AppCompatImageView>(R.id.imgSound).setImageResource(R.drawable.ic_sound)
                        activity.playerController().mediaPlayer?.setVolume(0.5f, 0.5f)
                        activity.isMuted = false
                    } else {
                        activity.showToast("File error, please check again!")
                    }
                }
            }
            12 -> (target as ActionSheetFragment).dismiss()
            else -> (target as MemoriesFragment).hideAllMemoriesMore()
        }
    }
}
