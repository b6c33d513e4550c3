/*
 * Type the generated component is cast to when injecting album detail activities.
 */
package app.albumdetail;

import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity;

public interface AlbumDetailInjector {

    void inject(AlbumDetailActivity activity);
}
