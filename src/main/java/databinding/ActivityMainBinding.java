/*
 * Holds typed references to the views of the activity_main layout. inflate builds the view tree,
 * bind looks up each child by id under the root and keeps it in a final field, and getRoot returns
 * the root for setContentView. The root must be a FrameLayout, and a child id that is absent
 * leaves its field null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.galleryphoto.gallery.R;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of activity_main (written as the view-binding generator writes it).
 */
public final class ActivityMainBinding {
    /**
     * The layout's outer view, kept private and reached through getRoot.
     */
    private final FrameLayout rootView;
    public final ImageView imgDelete;
    public final ImageView imgShare;
    public final ImageView imgToolbarAction;
    public final ConstraintLayout layoutBottomOption;
    public final ProgressBar progressLoading;
    public final TabLayout tabLayout;
    public final TextView textSelectionCount;
    public final TextView textToolbarTitle;
    public final ViewPager viewPager;

    /**
     * Private: instances come only from bind, either directly or through inflate.
     */
    private ActivityMainBinding(FrameLayout rootView, ImageView imgDelete, ImageView imgShare,
                                ImageView imgToolbarAction, ConstraintLayout layoutBottomOption,
                                ProgressBar progressLoading, TabLayout tabLayout,
                                TextView textSelectionCount, TextView textToolbarTitle, ViewPager viewPager) {
        this.rootView = rootView;
        this.imgDelete = imgDelete;
        this.imgShare = imgShare;
        this.imgToolbarAction = imgToolbarAction;
        this.layoutBottomOption = layoutBottomOption;
        this.progressLoading = progressLoading;
        this.tabLayout = tabLayout;
        this.textSelectionCount = textSelectionCount;
        this.textToolbarTitle = textToolbarTitle;
        this.viewPager = viewPager;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and stays detached until
        // the caller attaches it.
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // This always inflates with attach false, so a given parent only supplies layout params;
        // attaching happens explicitly below.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // Each lookup returns the first view with that id under rootView, searching depth-first.
        return new ActivityMainBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.imgDelete),
                rootView.findViewById(R.id.imgShare),
                rootView.findViewById(R.id.imgToolbarAction),
                rootView.findViewById(R.id.layoutBottomOption),
                rootView.findViewById(R.id.progressLoading),
                rootView.findViewById(R.id.tabLayout),
                rootView.findViewById(R.id.textSelectionCount),
                rootView.findViewById(R.id.textToolbarTitle),
                rootView.findViewById(R.id.viewPager));
    }
}
