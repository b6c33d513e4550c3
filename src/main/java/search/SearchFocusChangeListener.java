package search;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galleryphoto.gallery.R;

import dispatch.FragmentExtKt;

public final class SearchFocusChangeListener implements View.OnFocusChangeListener {
	public final GallerySearchFragment fragment;

	public SearchFocusChangeListener(GallerySearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			// On focus, shows cancel, hides the title and header, and adds top padding of _12sdp.
			// The float dimension is truncated to int pixels.
			AppCompatTextView textView = (AppCompatTextView) fragment.findCachedViewById(R.id.cancelSearch);
			textView.setVisibility(View.VISIBLE);
			ConstraintLayout constraintLayout = (ConstraintLayout) fragment.findCachedViewById(R.id.layoutTitleSearch);
			constraintLayout.setVisibility(View.GONE);
			LinearLayoutCompat linearLayout = (LinearLayoutCompat) fragment.findCachedViewById(R.id.layoutHeaderConstraintLayout);
			linearLayout.setVisibility(View.GONE);
			((ConstraintLayout) fragment.findCachedViewById(R.id.layoutSearchView)).setPadding(0, (int) fragment.getResources().getDimension(R.dimen._12sdp), 0, 0);
		} else {
			// On focus loss, restores the title and header, removes the padding and hides the
			// keyboard.
			AppCompatTextView textView = (AppCompatTextView) fragment.findCachedViewById(R.id.cancelSearch);
			textView.setVisibility(View.GONE);
			ConstraintLayout constraintLayout = (ConstraintLayout) fragment.findCachedViewById(R.id.layoutTitleSearch);
			constraintLayout.setVisibility(View.VISIBLE);
			LinearLayoutCompat linearLayout = (LinearLayoutCompat) fragment.findCachedViewById(R.id.layoutHeaderConstraintLayout);
			linearLayout.setVisibility(View.VISIBLE);
			((ConstraintLayout) fragment.findCachedViewById(R.id.layoutSearchView)).setPadding(0, 0, 0, 0);
			FragmentExtKt.hideKeyboard(fragment);
		}
	}
}
