package app.gallery.ui

import android.view.View
import app.dispatch.isNetworkConnected
import app.viewer.open
import com.lanbetec.gallery_ios.common.App
import com.lanbetec.gallery_ios.domain.model.Medium
import com.galleryphoto.gallery.R

class MediumSelectHandler(
    private val screen: MemoriesScreen,
) : (position: Int, item: Medium) -> Unit {
    override fun invoke(pos: Int, item: Medium) {
        val isProgressVisible = { screen.requireView().findViewById<View>(R.id.progressLoading).visibility == View.VISIBLE }
        val openMediaAction = {
            if (!isProgressVisible()) {
                open(screen.mainActivity.mediaViewer, pos, item.fullPath, screen.displayedItems)
            }
            Unit
        }
        // The open action is stored on the session before any ad is shown, so code holding the
        // session can run it later.
        screen.mainActivity.session.pendingAction = openMediaAction

        // An ad is shown only when adFlag equals "1" and a network is connected; otherwise the
        // media opens at once.
        if (screen.mainActivity.session.adFlag == "1" && screen.mainActivity.isNetworkConnected()) {
            App.getInstance().showAd(screen.mainActivity.session)
        } else {
            openMediaAction()
        }
    }
}
