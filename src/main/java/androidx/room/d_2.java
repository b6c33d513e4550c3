/*
 * Groups many small callbacks behind one mode value. Depending on the mode, apply() reads a
 * database flag or size, maps event-store cursor rows to delivery contexts, or turns a crash
 * report into UTF-8 JSON bytes. The other interface methods classify the device type, filter text
 * spans, rank codecs, read report JSON and build extractor arrays. Most of those methods ignore
 * the mode; read() and the extractor methods branch on it. No state is shared beyond the final
 * mode field, so the static instances are reused freely.
 */
package androidx.room;

import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Base64;
import android.util.JsonReader;

import chunk.ChunkExtractor;

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import codec.CodecSelector;

import com.facebook.ads.AudienceNetworkAds;
import com.lanbetec.gallery_ios.common.App;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import components.LibraryVersions;

import db.ReportJsonParser;

import delivery.AutoValueDeliveryContext;
import delivery.DeliveryContext;

import extractor.ContainerExtractor;
import extractor.ExtractorDefaults;
import extractor.ExtractorProvider;

import androidx.arch.core.util.Function;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Pattern;

import predicates.ObjectFilter;

import priorities.PriorityCodes;

import report.CrashReport;

import reports.SettingsSync;

import sending.ReportSender;

import androidx.sqlite.db.SupportSQLiteDatabase;

import store.EventStore;

import stream.StreamExtractor;

import com.google.android.exoplayer2.metadata.id3.Id3Decoder;

import track.TrackExtractor;

import transport.DeliveryPriority;
import transport.EncodingFormat;
import transport.PayloadTransformer;

// The value of a selects which body each method runs.
public final class d_2 implements Function, AudienceNetworkAds.InitListener, EventStore.Operation, ExtractorProvider, CodecSelector.Scorer, Id3Decoder.FramePredicate, ObjectFilter, LibraryVersions.ValueExtractor, ReportJsonParser.ObjectReader, PayloadTransformer, Continuation {
    /**
     * Modes 0 and 1 need a SupportSQLiteDatabase, modes 4 and 5 need a Cursor, and every other
     * mode needs a CrashReport.
     */
    @Override public Object apply(Object r) {
        switch (a) {
            case 0: return ((SupportSQLiteDatabase) r).isDbLockedByCurrentThread();
            case 1: return ((SupportSQLiteDatabase) r).getPageSize();
            // Only the first row is read. Column 0 of that row is returned as a boxed Long, or 0L
            // when the cursor has no rows; for example, an empty count query yields 0.
            case 4: {
                final Cursor inputCursor_4 = (Cursor) r;
                EncodingFormat encoding_4 = EventStore.ENCODING;
                long value_4;
                if (inputCursor_4.moveToNext()) {
                    value_4 = inputCursor_4.getLong(0);
                } else {
                    value_4 = 0L;
                }
                return value_4;
            }
            // Each row becomes one DeliveryContext, in cursor order. Column 0 is never read,
            // column 1 is the name, column 2 is the priority code and column 3 is the Base64
            // payload.
            case 5: {
                final Cursor inputCursor_5 = (Cursor) r;
                EncodingFormat encoding_5 = EventStore.ENCODING;
                ArrayList rsum_5 = new ArrayList();
                while (inputCursor_5.moveToNext()) {
                    DeliveryContext.Builder builder_5 = DeliveryContext.builder();
                    builder_5.setName(inputCursor_5.getString(1));
                    // This cast holds only while DeliveryContext.builder() returns an
                    // AutoValueDeliveryContext.Builder; otherwise it throws ClassCastException.
                    AutoValueDeliveryContext.Builder priority_5 = (AutoValueDeliveryContext.Builder) builder_5;
                    DeliveryPriority p1_5 = PriorityCodes.fromValue(inputCursor_5.getInt(2));
                    priority_5.priority = p1_5;
                    String encoded_5 = inputCursor_5.getString(3);
                    // A NULL payload column stays null rather than becoming an empty array. Flag 0
                    // decodes with Base64.DEFAULT.
                    priority_5.payload = encoded_5 == null ? null : Base64.decode(encoded_5, 0);
                    DeliveryContext event_5 = priority_5.build();
                    rsum_5.add(event_5);
                }
                return rsum_5;
            }
            // Reached by every mode not listed above, including 8 and 10. The JSON text is encoded
            // as UTF-8 bytes.
            default: {
                CrashReport report = (CrashReport) r;
                return ReportSender.TRANSFORM.toJson(report).getBytes(Charset.forName("UTF-8"));
            }
        }
    }

    /**
     * The mode is fixed at construction. Each method tests only the values it cares about and
     * sends all others to its default branch.
     */
    public final int a;

    public d_2(int mode) {
        this.a = mode;
    }

    @Override public final void onInitialized(AudienceNetworkAds.InitResult init) {
        App.Companion companion = App.Companion;
    }

    /**
     * Shared instances for the modes in use. A mode can have no constant here and still be built
     * through the public constructor.
     */
    public static final d_2 b = new d_2(0);
    public static final d_2 c = new d_2(1);
    public static final d_2 d = new d_2(4);
    public static final d_2 e = new d_2(5);
    public static final d_2 f = new d_2(8);
    public static final d_2 g = new d_2(10);
    public static final d_2 h = new d_2(12);
    public static final d_2 i = new d_2(13);
    public static final d_2 j = new d_2(14);
    public static final d_2 k = new d_2(16);
    public static final d_2 l = new d_2(17);
    public static final d_2 m = new d_2(18);
    public static final d_2 n = new d_2(19);
    public static final d_2 o = new d_2(20);
    public static final d_2 p = new d_2(21);

    /**
     * The checks run in order and the first match wins: a device that reports both television and
     * automotive features yields "tv". A device matching none of the four checks yields the empty
     * string.
     */
    @Override
    public final String extract(Object context)  {
        Context context_4 = (Context)context;

        String type = "";
        int apiLevel_4 = Build.VERSION.SDK_INT;

        if (context_4.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEVISION)) {
            type = "tv";
        }
        else if (context_4.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WATCH)) {
            type = "watch";
        }
        else if (context_4.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            type = "auto";
        }
        else if (apiLevel_4 >= Build.VERSION_CODES.O && context_4.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
            type = "embedded";
        }
        return type;
    }

    /**
     * Mode 18 reads an item; every other mode reads an entry.
     */
    @Override
    public final Object read(JsonReader reader) throws IOException {
        switch (a) {
            case 18:
                return ReportJsonParser.readItem(reader);
            default:
                return ReportJsonParser.readEntry(reader);
        }
    }

    /**
     * Returns false for every frame, whatever the version and id bytes.
     */
    @Override
    public final boolean evaluate(int version, int id0, int id1, int id2, int id3) {
        Id3Decoder.FramePredicate predicate = Id3Decoder.NO_FRAMES_PREDICATE;
        return false;
    }

    /**
     * Accepts only absolute or relative size spans. A null item fails both instanceof checks and
     * yields false.
     */
    @Override
    public final boolean test(Object item)  {
        return item instanceof AbsoluteSizeSpan || item instanceof RelativeSizeSpan;
    }

    @Override
    public final Object then(Task task) {
        Object lock = SettingsSync.LOCK;
        return 403;
    }

    /**
     * Scores codecs whose name starts with "OMX.google" as 1 and all others as 0, which ranks
     * those codecs first when higher scores are preferred.
     */
    @Override
    public final int score(Object item) {
        MediaCodecInfo codec = (MediaCodecInfo) item;
        Pattern pattern = CodecSelector.CODEC_PATTERN;
        return codec.name.startsWith("OMX.google") ? 1 : 0;
    }

    /**
     * Both branches only read the default flags; the uri and headers are ignored and the result
     * comes from d().
     */
    @Override
    public final ContainerExtractor[] createExtractors(final Uri uri, final Map headers) {
        switch (a) {
            case 11: {
                int flags = ExtractorDefaults.FLAGS;
                break;
            }
            default: {
                int flags = ExtractorDefaults.FLAGS;
                break;
            }
        }
        return d();
    }

    /**
     * Builds a new single-element array on each call. Mode 10 gives a stream extractor, mode 11 a
     * track extractor, and any other mode a chunk extractor.
     */
    public final ContainerExtractor[] d() {
        switch (a) {
            case 10:
                return new ContainerExtractor[]{ new StreamExtractor() };
            case 11:
                return new ContainerExtractor[]{ new TrackExtractor(0) };
            default:
                return new ContainerExtractor[]{ new ChunkExtractor() };
        }
    }
}
