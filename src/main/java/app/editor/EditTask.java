/*
 * A Runnable with two jobs chosen by the constructor used. The editor job builds a "none" entry
 * and 16 named filter presets from brightness, contrast, saturation, vignette and tone-curve
 * effects. It runs each preset over the same source bitmap and installs the results in the
 * activity's bottom filter list with an adapter, a select listener and a snap helper. The other
 * job walks a CopyOnWriteArraySet of listener holders and delivers one event to each holder that
 * is not cancelled. The three shared fields hold different types per job, and run casts them by
 * kind.
 */
package app.editor;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.recyclerview.widget.RecyclerView;

import app.curve.CurvePoint;
import app.effect.BrightnessEffect;
import app.effect.ContrastEffect;
import app.effect.FixedEffect;
import app.effect.SaturationEffect;
import app.effect.ToneCurveEffect;
import app.effect.VignetteEffect;
import app.event.ListenerRegistry;
import app.filter.FilterPreset;
import app.model.FilterItem;
import kotlin.jvm.internal.Intrinsics;
import com.lanbetec.gallery_ios.feature.main.edit.EditActivity;
import com.lanbetec.gallery_ios.feature.main.edit.FilterSelectListener;
import com.galleryphoto.gallery.R;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public final class EditTask implements Runnable {

    // 0: builds the filter previews of an EditActivity
    // otherwise: notifies the listeners of a ListenerRegistry
    public final int kind;
    /**
     * Holds the EditActivity for kind 0 and the CopyOnWriteArraySet of holders otherwise. Each
     * constructor pairs it with the matching kind, so the casts in run succeed.
     */
    public final Object target;
    /**
     * The source Bitmap for kind 0 and the ListenerRegistry.Event for the other kind.
     */
    public final Object payload;
    /**
     * For kind 0, the selected filter index handed to FilterSelectListener. For the other kind, a
     * flag index added to each notified holder unless it is -1.
     */
    public final int selected;

    @Override
    public final void run() {
        // The first constructor sets kind 0; the second sets 1, which lands in the default branch.
        switch (kind) {
            case 0: {
                EditActivity activity = (EditActivity) this.target;
                Bitmap bitmap = (Bitmap) this.payload;
                int filter = this.selected;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                new ArrayList<>(10);
                new ArrayList<>(10);
                // prepareFilterItems collects unprocessed items, starting with the "none" entry.
                // filterItems receives the same objects after processing, in the same order.
                ArrayList<FilterItem> prepareFilterItems = new ArrayList<>();
                ArrayList<FilterItem> filterItems = new ArrayList<>();

                String string = activity.getString(R.string.none);
                // No effects are added to this preset here, so it sits at position 0 ahead of all
                // named presets.
                FilterPreset filterPreset = new FilterPreset(string);
                Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
                prepareFilterItems.add(new FilterItem(bitmap, filterPreset));

                // Holds the 16 named presets in list order; each is later paired with the same
                // source bitmap.
                ArrayList<FilterPreset> imagesProcessingEffects = new ArrayList<>();

                // Each curve point maps an input x to x plus an offset, with ends fixed at (0,0)
                // and (255,255). Here 80 maps to 43, 149 to 102 and 201 to 173.
                int[] values = {0, 80, 149, 201, 255};
                CurvePoint[] r = {
                        new CurvePoint(values[0], values[0]),
                        new CurvePoint(values[1], values[1] - 37),
                        new CurvePoint(values[2], values[2] - 47),
                        new CurvePoint(values[3], values[3] - 28),
                        new CurvePoint(values[4], values[4])};

                // Raises the middle: 125 maps to 147, 177 to 199 and 213 to 228.
                int[] values1 = {0, 125, 177, 213, 255};
                CurvePoint[] g = {
                        new CurvePoint(values1[0], values1[0]),
                        new CurvePoint(values1[1], values1[1] + 22),
                        new CurvePoint(values1[2], values1[2] + 22),
                        new CurvePoint(values1[3], values1[3] + 15),
                        new CurvePoint(values1[4], values1[4])};

                // Six points: 57 maps to 76, 103 to 130, 167 to 192 and 211 to 229.
                int[] values2 = {0, 57, 103, 167, 211, 255};
                CurvePoint[] b = {
                        new CurvePoint(values2[0], values2[0]),
                        new CurvePoint(values2[1], values2[1] + 19),
                        new CurvePoint(values2[2], values2[2] + 27),
                        new CurvePoint(values2[3], values2[3] + 25),
                        new CurvePoint(values2[4], values2[4] + 18),
                        new CurvePoint(values2[5], values2[5])};

                // Seven points lifting every inner value: 38 maps to 62, 116 to 158 and 212 to
                // 233.
                int[] values3 = {0, 38, 75, 116, 171, 212, 255};
                CurvePoint[] c = {
                        new CurvePoint(values3[0], values3[0]),
                        new CurvePoint(values3[1], values3[1] + 24),
                        new CurvePoint(values3[2], values3[2] + 37),
                        new CurvePoint(values3[3], values3[3] + 42),
                        new CurvePoint(values3[4], values3[4] + 33),
                        new CurvePoint(values3[5], values3[5] + 21),
                        new CurvePoint(values3[6], values3[6])};

                // Built with the no-argument constructor and named through its field. Its single
                // ToneCurveEffect receives all four arrays in the order r, g, b, c.
                FilterPreset preset1 = new FilterPreset();
                preset1.name = activity.getString(R.string.struck);
                preset1.addEffect(new ToneCurveEffect(r, g, b, c));
                imagesProcessingEffects.add(preset1);

                // 56 maps to 68 and 196 to 206.
                int[] values4 = {0, 56, 196, 255};
                CurvePoint[] brPoints = {new CurvePoint(values4[0], values4[0]),
                        new CurvePoint(values4[1], values4[1] + 12),
                        new CurvePoint(values4[2], values4[2] + 10),
                        new CurvePoint(values4[3], values4[3])};

                int[] values5 = {0, 46, 160, 255};
                CurvePoint[] grPoints = {new CurvePoint(values5[0], values5[0]),
                        new CurvePoint(values5[1], values5[1] + 31),
                        new CurvePoint(values5[2], values5[2] + 40),
                        new CurvePoint(values5[3], values5[3])};

                int[] values6 = {0, 33, 126, 255};
                CurvePoint[] rPoints = {new CurvePoint(values6[0], values6[0]),
                        new CurvePoint(values6[1], values6[1] + 53),
                        new CurvePoint(values6[2], values6[2] + 94),
                        new CurvePoint(values6[3], values6[3])};

                // Adds contrast, brightness and a curve effect whose first slot is null; the
                // remaining three slots take brPoints, grPoints and rPoints.
                FilterPreset filterPreset1 = new FilterPreset(activity.getString(R.string.clarendon));
                filterPreset1.addEffect(new ContrastEffect(1.5f));
                filterPreset1.addEffect(new BrightnessEffect(-10));
                filterPreset1.addEffect(new ToneCurveEffect(null, brPoints, grPoints, rPoints));
                imagesProcessingEffects.add(filterPreset1);

                // Reassigning the variable leaves the previous preset untouched, because that
                // preset is already in the list.
                filterPreset1 = new FilterPreset(activity.getString(R.string.oldman));
                filterPreset1.addEffect(new BrightnessEffect(30));
                filterPreset1.addEffect(new SaturationEffect(0.8f));
                filterPreset1.addEffect(new ContrastEffect(1.3f));
                // VignetteEffect takes the activity as its context plus a number, which differs
                // between presets (100 here, 200 and 150 elsewhere).
                filterPreset1.addEffect(new VignetteEffect(activity, 100));
                filterPreset1.addEffect(new FixedEffect());
                imagesProcessingEffects.add(filterPreset1);

                filterPreset1 = new FilterPreset(activity.getString(R.string.mars));
                filterPreset1.addEffect(new ContrastEffect(1.5f));
                filterPreset1.addEffect(new BrightnessEffect(10));
                imagesProcessingEffects.add(filterPreset1);

                // 39 maps to 70 and 150 to 200.
                int[] values7 = {0, 39, 150, 255};
                CurvePoint[] r2Points = {new CurvePoint(values7[0], values7[0]),
                        new CurvePoint(values7[1], values7[1] + 31),
                        new CurvePoint(values7[2], values7[2] + 50),
                        new CurvePoint(values7[3], values7[3])};

                int[] values8 = {0, 45, 170, 255};
                CurvePoint[] g2Points = {new CurvePoint(values8[0], values8[0]),
                        new CurvePoint(values8[1], values8[1] + 19),
                        new CurvePoint(values8[2], values8[2] + 20),
                        new CurvePoint(values8[3], values8[3])};

                // The curve fills only the second and fourth slots, with g2Points and r2Points.
                FilterPreset filterPreset9 = new FilterPreset(activity.getString(R.string.rise));
                filterPreset9.addEffect(new ContrastEffect(1.9f));
                filterPreset9.addEffect(new BrightnessEffect(60));
                filterPreset9.addEffect(new VignetteEffect(activity, 200));
                filterPreset9.addEffect(new ToneCurveEffect(null, g2Points, null, r2Points));
                imagesProcessingEffects.add(filterPreset9);

                // Fresh arrays with the same values as the previous preset's, so the two presets
                // share no curve objects and editing one leaves the other alone.
                int[] values9 = {0, 39, 150, 255};
                CurvePoint[] r3Points = {new CurvePoint(values9[0], values9[0]),
                        new CurvePoint(values9[1], values9[1] + 31),
                        new CurvePoint(values9[2], values9[2] + 50),
                        new CurvePoint(values9[3], values9[3])};

                int[] values10 = {0, 45, 170, 255};
                CurvePoint[] g3Points = {new CurvePoint(values10[0], values10[0]),
                        new CurvePoint(values10[1], values10[1] + 19),
                        new CurvePoint(values10[2], values10[2] + 20),
                        new CurvePoint(values10[3], values10[3])};

                FilterPreset filterPreset8 = new FilterPreset(activity.getString(R.string.april));
                filterPreset8.addEffect(new ContrastEffect(1.5f));
                filterPreset8.addEffect(new BrightnessEffect(5));
                filterPreset8.addEffect(new VignetteEffect(activity, 150));
                filterPreset8.addEffect(new ToneCurveEffect(null, g3Points, null, r3Points));
                imagesProcessingEffects.add(filterPreset8);

                // 11 maps to 40, 36 to 99, 86 to 151 and 167 to 209; the curve goes in the fourth
                // slot only.
                int[] values11 = {0, 11, 36, 86, 167, 255};
                CurvePoint[] b2Points = {new CurvePoint(values11[0], values11[0]),
                        new CurvePoint(values11[1], values11[1] + 29),
                        new CurvePoint(values11[2], values11[2] + 63),
                        new CurvePoint(values11[3], values11[3] + 65),
                        new CurvePoint(values11[4], values11[4] + 42),
                        new CurvePoint(values11[5], values11[5])};

                FilterPreset filterPreset2 = new FilterPreset(activity.getString(R.string.amazon));
                filterPreset2.addEffect(new ContrastEffect(1.2f));
                filterPreset2.addEffect(new ToneCurveEffect(null, null, null, b2Points));
                imagesProcessingEffects.add(filterPreset2);

                // Inputs 34 to 100 map lower, for example 69 to 23, while inputs 150 to 207 map
                // higher, for example 176 to 196. The curve fills the first slot only.
                int[] values12 = {0, 34, 69, 100, 150, 176, 207, 255};
                CurvePoint[] rPoint = {new CurvePoint(values12[0], values12[0]),
                        new CurvePoint(values12[1], values12[1] - 28),
                        new CurvePoint(values12[2], values12[2] - 46),
                        new CurvePoint(values12[3], values12[3] - 42),
                        new CurvePoint(values12[4], values12[4] + 4),
                        new CurvePoint(values12[5], values12[5] + 20),
                        new CurvePoint(values12[6], values12[6] + 26),
                        new CurvePoint(values12[7], values12[7])};

                FilterPreset filterPreset3 = new FilterPreset();
                filterPreset3.name = activity.getString(R.string.starlit);
                filterPreset3.addEffect(new ToneCurveEffect(rPoint, null, null, null));
                imagesProcessingEffects.add(filterPreset3);

                // Three points pulling 174 down to 109.
                int[] values13 = {0, 174, 255};
                CurvePoint[] rPoint2 = {
                        new CurvePoint(values13[0], values13[0]),
                        new CurvePoint(values13[1], values13[1] - 65),
                        new CurvePoint(values13[2], values13[2])};

                int[] values14 = {0, 70, 157, 255};
                // Mixed offsets: 70 rises to 114, while 157 drops to 145.
                CurvePoint[] gPoint2 = {
                        new CurvePoint(values14[0], values14[0]),
                        new CurvePoint(values14[1], values14[1] + 44),
                        new CurvePoint(values14[2], values14[2] - 12),
                        new CurvePoint(values14[3], values14[3])};

                // 109 maps to 138.
                int[] values15 = {0, 109, 255};
                CurvePoint[] bPoint2 = {
                        new CurvePoint(values15[0], values15[0]),
                        new CurvePoint(values15[1], values15[1] + 29),
                        new CurvePoint(values15[2], values15[2])};

                // 113 maps to 152. The four arrays fill all four curve slots of the next preset in
                // order.
                int[] values16 = {0, 113, 255};
                CurvePoint[] rGPoint2 = {
                        new CurvePoint(values16[0], values16[0]),
                        new CurvePoint(values16[1], values16[1] + 39),
                        new CurvePoint(values16[2], values16[2])};

                FilterPreset filterPreset4 = new FilterPreset();
                filterPreset4.name = activity.getString(R.string.whisper);
                filterPreset4.addEffect(new ContrastEffect(1.5f));
                filterPreset4.addEffect(new ToneCurveEffect(rPoint2, gPoint2, bPoint2, rGPoint2));
                imagesProcessingEffects.add(filterPreset4);

                // 165 maps to 114; this preset applies it in the fourth slot.
                int[] values17 = {0, 165, 255};
                CurvePoint[] rPoint3 = {
                        new CurvePoint(values17[0], values17[0]),
                        new CurvePoint(values17[1], values17[1] - 51),
                        new CurvePoint(values17[2], values17[2])};

                FilterPreset filterPreset5 = new FilterPreset();
                filterPreset5.name = activity.getString(R.string.lime);
                filterPreset5.addEffect(new ToneCurveEffect(null, null, null, rPoint3));
                imagesProcessingEffects.add(filterPreset5);

                // 113 maps to 142, used in the third slot alongside contrast, brightness and
                // vignette.
                int[] values18 = {0, 113, 255};
                CurvePoint[] gPoint3 = {
                        new CurvePoint(values18[0], values18[0]),
                        new CurvePoint(values18[1], values18[1] + 29),
                        new CurvePoint(values18[2], values18[2])};

                FilterPreset filterPreset6 = new FilterPreset(activity.getString(R.string.haan));
                filterPreset6.addEffect(new ContrastEffect(1.3f));
                filterPreset6.addEffect(new BrightnessEffect(60));
                filterPreset6.addEffect(new VignetteEffect(activity, 200));
                filterPreset6.addEffect(new ToneCurveEffect(null, null, gPoint3, null));
                imagesProcessingEffects.add(filterPreset6);

                // Eight points: 117 drops to 41, 146 to 80, while 200 rises to 214 and 225 to 242.
                // The curve goes in the second slot.
                int[] values19 = {0, 86, 117, 146, 170, 200, 225, 255};
                CurvePoint[] rPoint4 = {
                        new CurvePoint(values19[0], values19[0]),
                        new CurvePoint(values19[1], values19[1] - 52),
                        new CurvePoint(values19[2], values19[2] - 76),
                        new CurvePoint(values19[3], values19[3] - 66),
                        new CurvePoint(values19[4], values19[4] - 19),
                        new CurvePoint(values19[5], values19[5] + 14),
                        new CurvePoint(values19[6], values19[6] + 17),
                        new CurvePoint(values19[7], values19[7])};


                FilterPreset filterPreset7 = new FilterPreset();
                filterPreset7.name = activity.getString(R.string.bluemess);
                filterPreset7.addEffect(new ToneCurveEffect(null, rPoint4, null, null));
                filterPreset7.addEffect(new BrightnessEffect(30));
                filterPreset7.addEffect(new ContrastEffect(1.0f));
                imagesProcessingEffects.add(filterPreset7);

                // Reuses the variable that held the "none" preset; that preset is already wrapped
                // in an item, so it keeps its own state.
                filterPreset = new FilterPreset(activity.getString(R.string.adele));
                filterPreset.addEffect(new SaturationEffect(-100.0f));

                imagesProcessingEffects.add(filterPreset);

                filterPreset = new FilterPreset(activity.getString(R.string.cruz));
                filterPreset.addEffect(new SaturationEffect(-100.0f));
                filterPreset.addEffect(new ContrastEffect(1.3f));
                filterPreset.addEffect(new BrightnessEffect(20));

                imagesProcessingEffects.add(filterPreset);

                filterPreset = new FilterPreset(activity.getString(R.string.metropolis));
                filterPreset.addEffect(new SaturationEffect(-1.0f));
                filterPreset.addEffect(new ContrastEffect(1.7f));
                filterPreset.addEffect(new BrightnessEffect(70));

                imagesProcessingEffects.add(filterPreset);

                filterPreset = new FilterPreset(activity.getString(R.string.audrey));
                // 124 maps to 138; the curve is used in the second slot after saturation, contrast
                // and brightness.
                int[] values20 = {0, 124, 255};
                CurvePoint[] bGrRPoint2 = {
                        new CurvePoint(values20[0], values20[0]),
                        new CurvePoint(values20[1], values20[1] + 14),
                        new CurvePoint(values20[2], values20[2])};
                filterPreset.addEffect(new SaturationEffect(-100.0f));
                filterPreset.addEffect(new ContrastEffect(1.3f));
                filterPreset.addEffect(new BrightnessEffect(20));
                filterPreset.addEffect(new ToneCurveEffect(null, bGrRPoint2, null, null));
                imagesProcessingEffects.add(filterPreset);

                // Appends the named presets after the "none" entry, giving 17 items that all start
                // with the same source bitmap.
                for (FilterPreset filterPreset11 : imagesProcessingEffects) {
                    Intrinsics.checkNotNullExpressionValue(filterPreset11, "it");
                    prepareFilterItems.add(new FilterItem(bitmap, filterPreset11));
                }

                for (FilterItem filterItem : prepareFilterItems) {
                    // Each item runs its preset on the bitmap returned by createBitmap for its
                    // source. The result replaces the item's bitmap field in place, so both lists
                    // end up holding the processed images.
                    Bitmap finalBitmap = filterItem.filter.processFilter(Bitmap.createBitmap(filterItem.bitmap));
                    Intrinsics.checkNotNullExpressionValue(finalBitmap, "filterItem.filter.proces…itmap(filterItem.bitmap))");
                    filterItem.bitmap = finalBitmap;
                    filterItems.add(filterItem);
                }

                Context context = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
                // The select listener gets the processed list and the incoming selected index.
                FilterSelectListener selectListener = new FilterSelectListener(activity, filterItems, filter);
                RecyclerView.Adapter filterListAdapter = new FilterAdapter(context, filterItems, selectListener);
                RecyclerView bottomActionsFilterList = (RecyclerView) activity.findCachedView(R.id.bottom_actions_filter_list);
                bottomActionsFilterList.setAdapter(filterListAdapter);

                // The snap helper is attached to the same list that receives the adapter.
                activity.snapHelper.getValue().attachToRecyclerView(bottomActionsFilterList);
                // Left and right padding are half the display width minus the _20sdp dimension.
                // For example, 1080 px and a 60 px dimension give 480 px on each side.
                bottomActionsFilterList.setPadding((int) (bottomActionsFilterList.getResources().getDisplayMetrics().widthPixels / 2 -
                        bottomActionsFilterList.getResources().getDimension(R.dimen._20sdp)), 0, (int) (bottomActionsFilterList.getResources().getDisplayMetrics().widthPixels / 2 -
                        bottomActionsFilterList.getResources().getDimension(R.dimen._20sdp)), 0);

                // Asks the adapter to redraw every row once the list, padding and snapping are in
                // place.
                filterListAdapter.notifyDataSetChanged();

            }
            break;
            default: {

                CopyOnWriteArraySet listeners = (CopyOnWriteArraySet) this.target;
                int index = this.selected;
                ListenerRegistry.Event event = (ListenerRegistry.Event) this.payload;

                // Iteration uses the set's snapshot, so holders added or removed during
                // event.invoke do not change this pass.
                for (ListenerRegistry.Holder holder : (CopyOnWriteArraySet<ListenerRegistry.Holder>) listeners) {
                    boolean isCancelled = holder.cancelled;
                    // A cancelled holder is skipped entirely: no flag, no notified mark, no
                    // invocation.
                    if (!isCancelled) {
                        // -1 means no flag is recorded; any other index is added to the holder's
                        // flags before delivery.
                        if (index != -1) {
                            holder.flags.add(index);
                        }
                        // notified is set before invoke, so it stays true even if invoke throws.
                        // That throw also stops delivery to the remaining holders.
                        holder.notified = true;
                        event.invoke(holder.listener);
                    }
                }

            }
            break;
        }
    }

    /**
     * Kind 0: the activity to fill, the source image for every preview, and the selected filter
     * index.
     */
    public EditTask(EditActivity editActivity, Bitmap bitmap, int i) {
        kind = 0;
        target = editActivity;
        payload = bitmap;
        selected = i;
    }

    /**
     * Kind 1. The index comes before the event here, unlike the payload-before-index order of the
     * other constructor.
     */
    public EditTask(CopyOnWriteArraySet listeners, int i, ListenerRegistry.Event event) {
        kind = 1;
        target = listeners;
        selected = i;
        payload = event;
    }

}
