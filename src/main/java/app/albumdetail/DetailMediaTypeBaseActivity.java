/*
 * Injects a detail media type activity through its generated component, either when its context
 * first becomes available or when inject() is called, whichever comes first, and only once.
 */
package app.albumdetail;

import app.base.GalleryActivity;
import com.lanbetec.gallery_ios.feature.main.albumdetail.DetailMediaTypeActivity;

public abstract class DetailMediaTypeBaseActivity extends GalleryActivity {
  public boolean injected = false;

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((DetailMediaTypeInjector) generatedComponent())
          .inject((DetailMediaTypeActivity) this);
    }
  }

  public DetailMediaTypeBaseActivity() {
    super();
    addOnContextAvailableListener(new DetailMediaTypeContextListener(this));
  }
}
