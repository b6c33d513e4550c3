/*
 * Type the generated component is cast to when injecting detail media type activities.
 */
package app.albumdetail;

import com.lanbetec.gallery_ios.feature.main.albumdetail.DetailMediaTypeActivity;

public interface DetailMediaTypeInjector {
  void inject(DetailMediaTypeActivity activity);
}
