package app.di;

import androidx.lifecycle.e0_2;

/**
 * savedStateOwner and lifecycleOwner start null and must be assigned before anything reads them.
 */
public final class ViewModelComponent implements vc.e_2 {
    public final AppComponent component;
    public final ViewComponentHolder activityComponent;
    public sc.b_2 savedStateOwner;
    public e0_2 lifecycleOwner;

    public ViewModelComponent(final AppComponent appComponentParam, final ViewComponentHolder activityParam) {
        this.component = appComponentParam;
        this.activityComponent = activityParam;
    }
}
