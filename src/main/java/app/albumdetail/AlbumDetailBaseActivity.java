/*
 * Injects an album detail activity through its generated component, either when its context first
 * becomes available or when inject() is called, whichever comes first, and only once.
 */
package app.albumdetail;

import app.base.GalleryActivity;
import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity;

public abstract class AlbumDetailBaseActivity extends GalleryActivity {
  public boolean injected = false;

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((AlbumDetailInjector) generatedComponent())
          .inject((AlbumDetailActivity) this);
    }
  }

  public AlbumDetailBaseActivity() {
    super();
    addOnContextAvailableListener(new AlbumDetailContextListener(this));
  }
}
