/*
 * Injects the detail media type activity when its context becomes available, sharing the
 * activity's injected flag so inject() and this listener together inject at most once.
 */
package app.albumdetail;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lanbetec.gallery_ios.feature.main.albumdetail.DetailMediaTypeActivity;

public final class DetailMediaTypeContextListener implements OnContextAvailableListener {
  public final DetailMediaTypeBaseActivity activity;

  public DetailMediaTypeContextListener(DetailMediaTypeBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    // The flag is set before the component call, so an injection that throws is not retried.
    if (!activity.injected) {
      activity.injected = true;
      ((DetailMediaTypeInjector) activity.generatedComponent())
          .inject((DetailMediaTypeActivity) activity);
    }
  }
}
