/*
 * Handles a tap on a medium by opening its detail screen with the screen's displayed items. When
 * the config label is "1" and the network is connected, it stores the opener as the config's
 * onDismiss and calls showAd; otherwise it opens at once.
 */
package app.gallery.ui

import android.view.View
import app.dispatch.isNetworkConnected
import app.di.IntentRouter
import com.lanbetec.gallery_ios.common.App
import com.lanbetec.gallery_ios.domain.model.Medium
import com.galleryphoto.gallery.R

class MediumSelectHandler(
    private val screen: MemoriesScreen,
) : (Int, Medium) -> Unit {
    override fun invoke(pos: Int, item: Medium) {
        // Checked when the opener runs, not at tap time.
        val isProgressVisible = { screen.requireView().findViewById<View>(R.id.progressLoading).visibility == View.VISIBLE }
        val openMediaAction = {
            if (!isProgressVisible()) {
                IntentRouter.openDetail(screen.mainActivity.navigator, pos, item.fullPath, screen.displayedItems)
            }
            Unit
        }
        screen.mainActivity.getConfigApp().onDismiss = openMediaAction

        if (screen.mainActivity.getConfigApp().label == "1" && screen.mainActivity.isNetworkConnected()) {
            App.getInstance().showAd(screen.mainActivity.getConfigApp())
        } else {
            openMediaAction()
        }
    }
}
