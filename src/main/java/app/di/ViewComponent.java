package app.di;

import android.view.View;

/**
 * Holds the parent components. view is never set by the constructor, so it stays null until
 * assigned afterward.
 */
public final class ViewComponent implements vc.d_2 {
    public View view;
    public final AppComponent appComponent;
    public final ViewComponentHolder viewComponentHolder;
    public final ActivityComponentImpl activityComponent;

    public ViewComponent(final AppComponent appComponentParam, final ViewComponentHolder holderParam, final ActivityComponentImpl activityParam) {
        this.appComponent = appComponentParam;
        this.viewComponentHolder = holderParam;
        this.activityComponent = activityParam;
    }
}
