/*
 * Builds a native ad card in code and binds a loaded NativeAd to it. initViews2 builds a grey root
 * layout with three parts: a top row holding an "Ad" label and a centred bold headline, a white
 * call-to-action row pinned to the bottom, and a media area between them. All of it is wrapped in
 * a NativeAdView whose height comes from the ad size given to the constructor. populateAd then
 * registers the headline, button and media views with that NativeAdView and hands it the ad.
 * populateAd therefore needs initViews2 to have run first, because every view it touches is
 * created there.
 */
package ads;

import text.Strings;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calldorado.ad.providers.dfp.SingleLineTextView;
import com.calldorado.util.CustomizationUtil;
import com.calldorado.util.ViewUtil;
import com.galleryphoto.gallery.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class AdCardView extends AdViewBase {

    /**
     * Log tag shared by the constructor and both methods.
     */
    private static final String TAG = "eqa";

    /**
     * The headline, media view and button are created in initViews2 and registered with adView in
     * populateAd, so they link the two steps.
     */
    private SingleLineTextView headlineView;

    private MediaView mediaView;

    private Button ctaButton;

    /**
     * A null or empty size means a fixed height of 250; anything else is resolved by
     * AdSizeUtil.heightFor.
     */
    private String adSize;

    /**
     * Only stores and logs the size; no views exist until initViews2 runs.
     */
    public AdCardView(Context context, String adSize) {
        super(context);
        this.adSize = adSize;
        Strings.logConcat("adSize = ", adSize, TAG);
    }

    @Override
    public void initViews2() {
        Logger.debug(TAG, "initViews()");

        // The root layout gets every row and is attached to adView last, so rows added here appear
        // inside the ad container.
        RelativeLayout mainLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams mainLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mainLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mainLayout.setLayoutParams(mainLayoutParams);
        mainLayout.setBackgroundColor(Color.parseColor("#F5F4F4"));

        // adView is the inherited container; creating it here is why populateAd cannot run before
        // this method.
        adView = new NativeAdView(context);
        // Default height when no ad size is given
        int adHeight;
        if (adSize == null || adSize.isEmpty()) {
            adHeight = 250;
        } else {
            adHeight = AdSizeUtil.heightFor(adSize);
        }

        // The chosen height passes through CustomizationUtil.a before it becomes adView's fixed
        // height, while the width matches the parent.
        adView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                CustomizationUtil.a(adHeight, context)));
        // Top row is pinned to the parent's top with equal left and right padding from
        // CustomizationUtil.b(context, 8).
        RelativeLayout.LayoutParams topLayoutParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        topLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        RelativeLayout linearLayout = new RelativeLayout(context);
        linearLayout.setLayoutParams(topLayoutParams);
        linearLayout.setPadding(CustomizationUtil.b(context, 8), 0,
                CustomizationUtil.b(context, 8), 0);

        ViewUtil.q(linearLayout);


        TextView adLabel = new TextView(context);
        ViewUtil.q(adLabel);
        // The label is aligned left and the headline is centred horizontally in the same
        // RelativeLayout, so both share one row without pushing each other.
        RelativeLayout.LayoutParams AdLabelLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        AdLabelLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        adLabel.setLayoutParams(AdLabelLayoutParams);
        adLabel.setText("Ad");
        adLabel.setTextColor(Color.parseColor("#44444f"));
        adLabel.setTextSize(TypedValue.COMPLEX_UNIT_SP,15);
        linearLayout.addView(adLabel);

        RelativeLayout.LayoutParams headlineLayoutParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

        headlineLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);


        headlineView = new SingleLineTextView(context);
        ViewUtil.q(headlineView);

        if (null != headlineView) {
            headlineView.setGravity(Gravity.CENTER_HORIZONTAL);
            headlineView.setLayoutParams(headlineLayoutParams);
            headlineView.setTextColor(Color.parseColor("#44444f"));
            headlineView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

            // Bold and forced to one line so a long headline cannot grow the top row's height.
            headlineView.setTypeface(null, Typeface.BOLD);
            headlineView.setSingleLine(true);
            linearLayout.addView(headlineView);
        }
        mainLayout.addView(linearLayout);

        // CTA row is pinned to the bottom, white, with its children centred vertically and wider
        // side padding than top padding.
        LinearLayout ctaLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams ctaLayoutParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

        ctaLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        ctaLayout.setLayoutParams(ctaLayoutParams);
        ViewUtil.q(ctaLayout);
        ctaLayout.setGravity(Gravity.CENTER_VERTICAL);

        ctaLayout.setPadding(CustomizationUtil.b(context, 34), CustomizationUtil.a(4, context), CustomizationUtil.b(context, 34), CustomizationUtil.a(4, context));
        ctaLayout.setOrientation(LinearLayout.HORIZONTAL);
        ctaLayout.setBackgroundColor(Color.WHITE);

        ctaButton = new Button(context);
        // The button fills the row's width, and its height comes from CustomizationUtil.b(context,
        // 28).
        RelativeLayout.LayoutParams iconImageViewLayoutParams = new
                RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, CustomizationUtil.b(context, 28));
        ctaButton.setGravity(Gravity.CENTER);

        ctaButton.setTextSize(12);
        ctaButton.setTypeface(null, Typeface.BOLD);
        ctaButton.setPadding(CustomizationUtil.b(context, 5), CustomizationUtil.b(context, 5), CustomizationUtil.b(context, 5), CustomizationUtil.b(context, 5));
        ctaButton.setTextColor(Color.WHITE);
        // The label comes from the AdTexts singleton's callToAction, so it is the same on every
        // card built with this context.
        ctaButton.setText(AdTexts.getInstance(context).callToAction);
        ctaButton.setLines(1);
        ctaButton.setBackgroundResource(R.drawable.cdo_button_round);

        ctaLayout.addView(ctaButton, iconImageViewLayoutParams);
        mainLayout.addView(ctaLayout);
        RelativeLayout.LayoutParams mediaLayoutParams = new
                RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        // The media area is placed below the top row and above the CTA row by their ids, so it
        // takes whatever height is left between them.
        mediaLayoutParams.addRule(RelativeLayout.BELOW, linearLayout.getId());
        mediaLayoutParams.addRule(RelativeLayout.ABOVE, ctaLayout.getId());

        LinearLayout mediaLayout = new  LinearLayout(context);
        mediaLayout.setGravity(Gravity.CENTER);
        mediaLayout.setBackgroundColor(Color.parseColor("#F5F4F4"));
        mediaLayout.setLayoutParams(mediaLayoutParams);
        // MediaView wraps its content and is centred in a grey LinearLayout, so the grey shows
        // around media smaller than the area.
        mediaView = new MediaView(context);
        mediaView.setBackgroundColor(Color.parseColor("#F5F4F4"));
        LinearLayout.LayoutParams mediaViewLayoutParams = new
                LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mediaViewLayoutParams.gravity = Gravity.CENTER;

        mediaView.setLayoutParams(mediaViewLayoutParams);
        mediaLayout.addView(mediaView);
        ViewUtil.q(mediaView);
        mainLayout.addView(mediaLayout);
        adView.addView(mainLayout);
    }

    /**
     * Registers the headline, CTA and media views with adView before setNativeAd, so the SDK knows
     * which views belong to which asset when the ad is attached. The headline text is set by
     * reading the view back through getHeadlineView.
     */
    @Override
    public void populateAd(NativeAd nativeAd) {
        Logger.debug(TAG, Strings.newBuilder("populateAd  headline = ").append(nativeAd.getHeadline()).append(",    body = ").append(nativeAd.getBody()).toString());

        // make the ad clickable by setting the ctaButton.
        adView.setHeadlineView(headlineView);
        adView.setCallToActionView(ctaButton);


        adView.setMediaView(mediaView);

        // Long headlines are cut to 30 characters
        String headline = nativeAd.getHeadline();
        // A 42-character headline becomes its first 30 characters plus "..", 32 in all. A headline
        // of 30 or fewer characters, or a null one, is passed on unchanged.
        if (headline != null && headline.length() > 30) {
            headline = headline.substring(0, 30) + "..";
        }

        ((TextView) adView.getHeadlineView()).setText(headline);

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native
        // ad view with this native ad.
        adView.setNativeAd(nativeAd);

        // Requests a redraw once the ad and the text are in place.
        adView.invalidate();

    }
}
