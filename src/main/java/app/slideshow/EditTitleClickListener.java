/*
 * Handles two taps on the slideshow screen with one listener class, picked by an integer mode
 * fixed at construction. The editing branch builds a sheet dialog without a title bar, sized to
 * 62% of the screen width. It prefills the title field from the activity's location text and the
 * description field from its date text. It then wires cancel to a dismiss action and save to an
 * action that gets both the activity and the dialog.
 */
package app.slideshow;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;

import com.lanbetec.gallery_ios.common.widget.LsEditText;
import com.lanbetec.gallery_ios.feature.main.foryou.slideMemories.SlideMemoriesActivity;
import com.galleryphoto.gallery.R;

import app.dispatch.ViewTintUtils;

// Mode 0 closes the filter layer, any other mode opens the dialog for editing the memory title.
public final class EditTitleClickListener implements View.OnClickListener
{
    public final SlideMemoriesActivity activity;
    public final int mode;

    @Override
    public void onClick(final View view) {
        if(mode == 0) {
            // The filter layer is hidden before the constrained view is shown again, so the normal
            // layout comes back once the filter layer is gone.
            activity.hideFilterLayer();
            activity.showConstrainView();
        }else {
            activity.hideMoreLayer();
            final Dialog dialog = new Dialog(activity, R.style.SheetDialog);
            // Must be requested before setContentView.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_edit_title_memories);
            // Example: on a 1080-pixel-wide screen this is 1080 * 0.62 = 669.6, which the cast
            // truncates to 669 pixels.
            final int dialogWidth = (int)(activity.getResources().getDisplayMetrics().widthPixels * 0.62);
            final Window window = dialog.getWindow();
            if (window != null) {
                // The height follows the content. With no window the default size is kept.
                window.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            final LsEditText titleEditText = dialog.findViewById(R.id.textTitleMemories);
            titleEditText.setText(activity.locationText);
            final LsEditText descriptionEditText = dialog.findViewById(R.id.textDesMemories);
            descriptionEditText.setText(activity.dateTimeText);
            final AppCompatTextView cancelButton = dialog.findViewById(R.id.buttonCancel);
            // Cancel gets only the dialog, while save gets the activity as well, so save can work
            // with activity state when the dialog closes.
            ViewTintUtils.setOnClick(cancelButton, new DismissDialogAction(dialog));
            final AppCompatTextView saveButton = dialog.findViewById(R.id.buttonSave);
            ViewTintUtils.setOnClick(saveButton, new SaveMemoriesAction(activity, dialog));
            dialog.show();
        }

    }

    /**
     * Only mode zero is special-cased, so any other value, not just one, opens the edit dialog.
     */
    public EditTitleClickListener(final SlideMemoriesActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

}
