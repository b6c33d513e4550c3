/*
 * Starts app screens and system pages from a plain Context. Every launch goes through launch,
 * which adds FLAG_ACTIVITY_NEW_TASK so a non-activity context can start activities. The screen
 * helpers pack their data under fixed extra keys, and launchOrChoose falls back to a chooser when
 * no activity resolves the intent.
 */
package app.di

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.lanbetec.gallery_ios.domain.model.Search
import com.lanbetec.gallery_ios.domain.model.SearchColor
import com.lanbetec.gallery_ios.feature.main.MainActivity
import com.lanbetec.gallery_ios.feature.main.detail.DetailActivity
import com.lanbetec.gallery_ios.feature.main.search.color.ColorPhotoDetailActivity
import com.lanbetec.gallery_ios.feature.main.search.location.LocationActivity

class IntentRouter(val context: Context) {

    fun launch(intent: Intent) {
        // Changes the caller's intent in place; without this flag, startActivity from a
        // non-activity context throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun launchOrChoose(intent: Intent) {
        // resolveActivity returns null when nothing can handle the intent, and the intent is then
        // wrapped in an untitled chooser.
        if (intent.resolveActivity(context.packageManager) != null) {
            launch(intent)
        } else {
            launch(Intent.createChooser(intent, null))
        }
    }

    fun openMain() = launch(Intent(context, MainActivity::class.java))

    fun openColorSearch(type: String, listData: ArrayList<SearchColor>) {
        val colorIntent = Intent(context, ColorPhotoDetailActivity::class.java).apply {
            putParcelableArrayListExtra("dataSearchColor", listData)
            putExtra("typeSearchColor", type)
        }
        launch(colorIntent)
    }

    fun openLocationSearch(type: String, listData: ArrayList<Search>) {
        val searchIntent = Intent(context, LocationActivity::class.java).apply {
            putParcelableArrayListExtra("dataSearchLocation", listData)
            putExtra("typeSearchLocation", type)
        }
        launch(searchIntent)
    }

    fun openAppSettings() = launch(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        // A package: URI pointing at this app opens its own details page.
        data = Uri.parse("package:" + context.packageName)
    })

    companion object {
        // Static helper that takes the router explicitly; styleDetail is always 2 here, and list
        // goes in through the Serializable overload of putExtra.
        fun openDetail(router: IntentRouter, position: Int, path: String, list: ArrayList<*>) {
            router.launch(Intent(router.context, DetailActivity::class.java).apply {
                putExtra("mediumPath", path)
                putExtra("positionDetail", position)
                putExtra("styleDetail", 2)
                putExtra("dataDetail", list)
            })
        }
    }
}
