/*
 * Injects the app-wide TextStyler from AppComponent into LsEditText and LsTextView widgets; both
 * methods read the same cached provider, so every widget shares one styler instance.
 */
package app.di;

import com.lanbetec.gallery_ios.common.widget.LsEditText;
import com.lanbetec.gallery_ios.common.widget.LsTextView;

public final class EditTextInjector extends WidgetInjector {
    public final AppComponent appComponent;

    public EditTextInjector(final AppComponent appCom) {
        this.appComponent = appCom;
    }

    @Override
    public final void injectEditText(final LsEditText lsEditText) {
        lsEditText.textStyler = this.appComponent.textStylerProvider.get();
    }

    @Override
    public final void injectTextView(final LsTextView lsTextView) {
        lsTextView.textStyler = this.appComponent.textStylerProvider.get();
    }
}
