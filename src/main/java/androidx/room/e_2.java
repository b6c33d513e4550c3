/*
 * Bundles many small callbacks behind one mode value. Depending on the mode, apply() runs
 * SupportSQLite queries and statements, reads event-store cursors, raises lock timeouts or
 * serializes session events. Other interface methods release DRM or media-source resources, check
 * photo keys, parse report JSON into file and binary-image records, report the target SDK and
 * build extractor arrays. Several callbacks, such as onSchedule and release, do nothing with their
 * arguments. Only the final mode field is stored, so the static instances can be shared across
 * threads and callers.
 */
package androidx.room;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.net.Uri;
import android.util.Base64;
import android.util.JsonReader;

import callbacks.ResultConsumer;

import chunk.ChunkStreamExtractor;

import com.lanbetec.gallery_ios.feature.main.cdo.CalldoradoView;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import app.dispatch.Optional;

import components.LibraryVersions;

import db.ReportJsonParser;

import encoders.ReportEncoder;

import events.SessionEvent;

import extractor.ContainerExtractor;
import extractor.ExtractorDefaults;
import extractor.ExtractorProvider;

import frame.FrameExtractor;

import androidx.arch.core.util.Function;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import packet.PacketExtractor;

import playback.ListenerList;

import playerconfig.PlayerFlags;

import reactive.ItemConsumer;
import reactive.ItemPredicate;

import report.BinaryImage;
import report.CrashReport;
import report.ReportFile;

import reports.EventSerializer;

import sample.SampleExtractor;

import serialization.StreamEncoder;

import source.SourceList;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import store.EventStore;

import synchronization.LockTimeoutException;

import transport.EncodingFormat;
import transport.PayloadTransformer;
import transport.ScheduleCallback;

// The value of a selects which body each method runs.
public final class e_2 implements Function, ItemConsumer, ItemPredicate, ScheduleCallback, EventStore.Operation, ResultConsumer, com.google.android.exoplayer2.drm.DrmSessionManager.DrmSessionReference, ExtractorProvider, ListenerList.Action, LibraryVersions.ValueExtractor, ReportJsonParser.ObjectReader, PayloadTransformer, SuccessContinuation {
    /**
     * Modes 0 to 2 need a SupportSQLiteDatabase, 3 and 4 a SupportSQLiteStatement, 5 an Optional,
     * 8 a Throwable, 9 and 10 a Cursor, and every other mode a SessionEvent.
     */
    @Override public Object apply(Object r) {
        boolean found = false;
        switch (a) {
            case 0: return ((SupportSQLiteDatabase) r).getAttachedDbs();
            case 1: return ((SupportSQLiteDatabase) r).isDatabaseIntegrityOk();
            case 2: return ((SupportSQLiteDatabase) r).getPath();
            case 3: return ((SupportSQLiteStatement) r).executeUpdateDelete();
            case 4: return ((SupportSQLiteStatement) r).simpleQueryForLong();
            case 5: return ((Optional) r).value;
            // This branch never returns: it always throws, keeping the original throwable as the
            // cause so the failed lock attempt stays in the stack trace.
            case 8: {
                final Throwable cause_8 = (Throwable) r;
                EncodingFormat encoding_8 = EventStore.ENCODING;
                throw new LockTimeoutException("Timed out while trying to acquire the lock.", cause_8);
            }
            // Existence check: true when the cursor holds at least one row, and false for an empty
            // result.
            case 9: {
                final Cursor inputCursor_9 = (Cursor) r;
                EncodingFormat encoding_9 = EventStore.ENCODING;
                return inputCursor_9.getCount() > 0 ? true : found;
            }
            // Concatenates column 0 of every row in two passes. The first pass collects the blobs
            // and sums their lengths; the second copies them in row order into an array of exactly
            // that size. For example, blobs of 3 and 5 bytes give an 8-byte array with the second
            // blob starting at offset 3. An empty cursor gives a zero-length array.
            case 10: {
                final Cursor inputCursor_10 = (Cursor) r;
                EncodingFormat encoding_10 = EventStore.ENCODING;
                ArrayList rsum_10 = new ArrayList();
                int i_10 = 0;
                while (inputCursor_10.moveToNext()) {
                    // Column 0 must be non-NULL in every row, because the blob's length is read
                    // right away.
                    final byte[] p1_10 = inputCursor_10.getBlob(0);
                    rsum_10.add(p1_10);
                    i_10 += p1_10.length;
                }
                byte[] pa_10 = new byte[i_10];
                int k_10 = 0;
                for (int android_10 = 0; android_10 < rsum_10.size(); android_10++) {
                    byte[] b_10 = (byte[]) rsum_10.get(android_10);
                    System.arraycopy(b_10, 0, pa_10, k_10, b_10.length);
                    k_10 += b_10.length;
                }
                return pa_10;
            }
            // Bytes come from the serializer's shared encoder and are built up in memory.
            default: {
                final SessionEvent event = (SessionEvent) r;
                StreamEncoder encoder = EventSerializer.ENCODER;
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                try {
                    encoder.encode(event, stream);
                } catch (IOException ignored) {
                    // Encoding errors are ignored; the bytes written so far are returned.
                }
                return stream.toByteArray();
            }
        }
    }

    /**
     * The mode is fixed at construction. Each method handles only its own mode values and sends
     * every other value to its default branch.
     */
    public final int a;

    /**
     * Mode 14 signals a released DRM session on an event dispatcher. Every other mode releases the
     * source held by a SourceList.Holder, so the item's type must match the mode.
     */
    @Override public void accept(Object item) {
        switch (a) {
            case 14:
                ((com.google.android.exoplayer2.drm.DrmSessionEventListener.EventDispatcher) item).drmSessionReleased();
                return;
            default:
                ((SourceList.Holder) item).source.release();
                return;
        }
    }

    public e_2(int mode) {
        this.a = mode;
    }

    /**
     * Shared instances for the modes in use; several values, such as 14 and 24, have no constant
     * here.
     */
    public static final e_2 b = new e_2(0);
    public static final e_2 c = new e_2(1);
    public static final e_2 d = new e_2(2);
    public static final e_2 e = new e_2(3);
    public static final e_2 f = new e_2(4);
    public static final e_2 g = new e_2(5);
    public static final e_2 h = new e_2(6);
    public static final e_2 i = new e_2(7);
    public static final e_2 j = new e_2(8);
    public static final e_2 k = new e_2(9);
    public static final e_2 l = new e_2(10);
    public static final e_2 m = new e_2(11);
    public static final e_2 n = new e_2(12);
    public static final e_2 o = new e_2(13);
    public static final e_2 p = new e_2(15);
    public static final e_2 q = new e_2(16);
    public static final e_2 r = new e_2(18);
    public static final e_2 s = new e_2(19);
    public static final e_2 t = new e_2(20);
    public static final e_2 u = new e_2(21);
    public static final e_2 v = new e_2(22);
    public static final e_2 w = new e_2(23);
    public static final e_2 x = new e_2(25);
    public static final e_2 y = new e_2(26);
    public static final e_2 z = new e_2(27);
    public static final e_2 A = new e_2(28);
    public static final e_2 B = new e_2(29);

    /**
     * Delegates to the view's static photo-key check. The item must be a String or null; any other
     * type throws ClassCastException.
     */
    @Override
    public boolean test(Object base) {
        return CalldoradoView.isPhotoKeyValid((String) base);
    }

    /**
     * Mode 26 parses a report file; every other mode parses a binary image. Both expect the reader
     * to sit at the start of a JSON object and leave it just past the closing brace.
     */
    @Override
    public final Object read(JsonReader reader) throws IOException {
        switch (a) {
            // Only "filename" and "contents" are kept. Every other key has its value skipped, so
            // unknown fields do not break parsing.
            case 26: {
                ReportEncoder encoder = ReportJsonParser.ENCODER;
                ReportFile.Builder builder = new ReportFile.Builder();
                reader.beginObject();
                while (reader.hasNext()) {
                    String key = reader.nextName();
                    if (!key.equals("filename")) {
                        if (!key.equals("contents")) {
                            reader.skipValue();
                            continue;
                        }
                        // Flag 2 is Base64.NO_WRAP, so the contents are decoded as one unbroken
                        // Base64 string.
                        builder.setContents(Base64.decode(reader.nextString(), 2));
                        continue;
                    }
                    builder.setFilename(reader.nextString());
                }
                reader.endObject();
                return builder.build();
            }
            // Recognizes name, size, uuid and baseAddress; values under any other key are skipped.
            // Fields left absent stay at the builder's defaults.
            default: {
                ReportEncoder encoder = ReportJsonParser.ENCODER;
                BinaryImage.Builder builder = new BinaryImage.Builder();
                reader.beginObject();
                while (reader.hasNext()) {
                    String key = reader.nextName();
                    switch (key) {
                        case "name": {
                            String name = reader.nextString();
                            Objects.requireNonNull(name, "Null name");
                            builder.name = name;
                            continue;
                        }
                        case "size":
                            builder.size = reader.nextLong();
                            continue;
                        // The uuid is stored as Base64, and the decoded bytes are turned back into
                        // text as UTF-8.
                        case "uuid": {
                            byte[] bytes = Base64.decode(reader.nextString(), 2);
                            builder.uuid = new String(bytes, CrashReport.UTF_8);
                            continue;
                        }
                        case "baseAddress":
                            builder.baseAddress = reader.nextLong();
                            continue;
                        default:
                            reader.skipValue();
                            continue;
                    }
                }
                reader.endObject();
                return builder.build();
            }
        }
    }

    /**
     * Returns the target SDK as a decimal string, for example "30", or the empty string when the
     * context has no ApplicationInfo.
     */
    @Override
    public final String extract(Object context) {
        ApplicationInfo applicationInfo = ((Context) context).getApplicationInfo();
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    /**
     * Builds a new array on each call. Mode 16 gives an empty array, so no extractor is offered;
     * modes 17, 18 and 19 give packet, frame and sample extractors, and any other mode gives a
     * chunk-stream extractor.
     */
    public final ContainerExtractor[] d() {
        switch (a) {
            case 16: {
                int flags = ExtractorDefaults.FLAGS;
                return new ContainerExtractor[0];
            }
            case 17:
                return new ContainerExtractor[]{ new PacketExtractor() };
            case 18:
                return new ContainerExtractor[]{ new FrameExtractor() };
            case 19:
                return new ContainerExtractor[]{ new SampleExtractor(0) };
            default:
                return new ContainerExtractor[]{ new ChunkStreamExtractor(0) };
        }
    }

    /**
     * Both branches only read the default flags; the uri and headers are ignored and the result
     * comes from d().
     */
    @Override
    public final ContainerExtractor[] createExtractors(final Uri uri, final Map headers) {
        switch (a) {
            case 19: {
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
     * Scheduling errors are accepted and dropped.
     */
    @Override
    public final void onSchedule(Exception error) {}

    @Override
    public final void release() {
        int flags = PlayerFlags.DEFAULT;
    }

    /**
     * Casts the response, which throws ClassCastException for any other type, and then returns an
     * already-completed task with a null result.
     */
    @Override
    public Task then(final Object item) {
        final com.google.firebase.remoteconfig.internal.a_2.a_3 response = (com.google.firebase.remoteconfig.internal.a_2.a_3) item;
        return Tasks.forResult(null);
    }
}
