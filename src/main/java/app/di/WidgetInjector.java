/*
 * Declares the view-scoped component's injection points; a concrete subclass implements each
 * method to fill the injected fields of the widget passed in.
 */
package app.di;

import com.lanbetec.gallery_ios.common.widget.LsEditText;
import com.lanbetec.gallery_ios.common.widget.LsTextView;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * View component: injects the app's custom text widgets.
 */
public abstract class WidgetInjector implements ViewComponent, GeneratedComponent {
    public abstract void injectEditText(LsEditText lsEditText);

    public abstract void injectTextView(LsTextView lsTextView);
}
