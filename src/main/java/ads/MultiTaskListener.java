package ads;

import report.MediaClickHandler;
import report.QueuedReport;
import report.ReportExecutors;
import report.Strings;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.albumdetail.ChangeObserver;
import app.callback.TaggedCallback;
import app.dispatch.ViewTintUtils;
import app.gallery.ui.ListReloadHandler;
import app.gallery.ui.ListUpdateHandler;
import app.gallery.ui.LiveDataObserver;
import app.gallery.ui.MediumSelectHandler;
import app.gallery.ui.MemoriesFragment;
import app.gallery.ui.MemoryFavoriteToggle;
import app.gallery.ui.MemoryLikeToggle;
import app.gallery.ui.MoreAllMemoriesHandler;
import app.gallery.ui.MoreMemoriesResultHandler;
import app.gallery.ui.ShowAllMemoriesDeleteDialogAction;
import app.gallery.ui.ShowAllMemoriesPanelAction;
import app.gallery.ui.ShowMemoryDeleteDialogAction;
import app.gallery.ui.ShowMoreMemoriesDialogAction;
import app.gallery.ui.ShowMoreAllMemoriesDialogAction;
import app.gallery.ui.EditMemoriesDialogAction;
import app.gallery.ui.EditMemoriesDialogAltAction;
import app.gallery.ui.HideAllMemoriesPanelAction;
import app.main.task.DaysSelectionObserver;
import state.UiState;
import app.style.ColorStyle;
import app.sync.ConfigSource;

import codec.BaseDecoder;
import codec.OutputBuffer;
import decoder.BufferDecoder;
import decoder.DecoderOutputBuffer;

import common.Checks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.calldorado.blocking.BlockActivity;
import com.calldorado.blocking.CountryPickerListener;
import com.calldorado.data.Country;
import com.calldorado.search.Search;
import com.calldorado.ui.shared_wic_aftercall.viewpager.pages.reminder_page.ReminderViewPage;
import com.calldorado.ui.views.custom.DateTimePicker;
import com.calldorado.util.workmanagers.CalldoradoCommunicationWorker;
import com.lanbetec.gallery_ios.feature.main.MainActivity;
import com.lanbetec.gallery_ios.feature.main.cdo.CalldoradoView;
import com.lanbetec.gallery_ios.feature.main.edit.EditPhotoActivity;
import com.galleryphoto.gallery.R;
import com.google.android.exoplayer2.k_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import search.CancelSearchClickListener;
import search.ColorItemClickHandler;
import search.ColorListObserver;
import search.HistoryItemClickHandler;
import search.ImageMapClickAction;
import search.LocationItemClickHandler;
import search.LocationListObserver;
import search.QueryTextHandler;
import search.SearchColorClickHandler;
import search.SearchFocusChangeListener;
import search.SearchFragment;
import search.SearchResultClickHandler;
import search.SuggestColorClickHandler;
import search.SuggestLocationClickHandler;

import guard.LockGuard;

import functions.Condition;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import playback.PositionSource;
import playback.PositionTracker;

import marker.Marker;
import markers.Markers;

import scheduling.EventUploader;

import transport.TransportBackend;
import logging.TransportLog;
import parsing.ParsedResponse;
import parsing.ResponseParser;
import encoding.EncodeException;

/**
 * One listener object serves many single-method callback interfaces. The constructor's kind picks
 * the behaviour in the methods that switch on it, and target is cast to whatever type each method
 * expects. A wrong kind/target pair fails with a ClassCastException only when the callback fires.
 */
public final class MultiTaskListener implements OnCompleteListener, PopupMenu.OnMenuItemClickListener, CountryPickerListener, Search.hSr, DateTimePicker.OnDateChangeListener, Response.ErrorListener, Consumer, Function, LockGuard.GuardedTask, k_2.e_2, PositionSource.PositionMapper, OutputBuffer.Owner, Continuation, Condition {
    /**
     * Fixed at construction. Only then(), apply() and accept() read it; the other callbacks ignore
     * it.
     */
    public final int kind;
    /**
     * The object every callback works on. Each method casts it to a different type, so one
     * instance is only valid for the callbacks that match its target.
     */
    public final Object target;

    @Override
    public final void a(long j) {
        ReminderViewPage.a((ReminderViewPage) this.target, j);
    }

    /**
     * A click in the blocking screen's menu (kind 1); the screen handles it.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        return ((BlockActivity) this.target).onBlockMenuItemClick(item);
    }

    @Override
    public final void b(Country country) {
        ((com.calldorado.blocking.F1g) this.target).b.b(country);
    }

    /**
     * Maps a position through the tracker held in target.
     */
    @Override
    public final long c(long j) {
        return ((PositionTracker) this.target).mapPosition(j);
    }

    /**
     * Continuation entry point. Kind 17 turns the task outcome into a Boolean. Every other kind
     * copies the task's outcome onto a TaskCompletionSource and returns null.
     */
    @Override
    public final Object then(Task task) {
        switch (kind) {
            case 17:
                MediaClickHandler mediaClickHandler = (MediaClickHandler) this.target;
                Objects.requireNonNull(mediaClickHandler);
                if (task.isSuccessful()) {
                    QueuedReport report = (QueuedReport) task.getResult();
                    Checks logger = Checks.logger;
                    logger.debug(Strings.newBuilder("Crashlytics report successfully enqueued to DataTransport: ").append(report.getId()).toString());
                    File file = report.getFile();
                    // The file is deleted only after the report was enqueued. A failed delete is
                    // logged as a warning and the result is still TRUE.
                    if (file.delete()) {
                        logger.debug(Strings.newBuilder("Deleted report file: ").append(file.getPath()).toString());
                    } else {
                        logger.warn(Strings.newBuilder("Crashlytics could not delete report file: ").append(file.getPath()).toString(), null);
                    }
                    return Boolean.TRUE;
                }
                // On failure the report file is left in place and FALSE is returned.
                Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
                return Boolean.FALSE;
            default:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.target;
                ExecutorService executorService = ReportExecutors.executor;
                if (task.isSuccessful()) {
                    // trySet* rather than set*, so a source that is already complete is left as it
                    // is instead of throwing.
                    taskCompletionSource.trySetResult(task.getResult());
                } else {
                    Exception exception = task.getException();
                    // A failed task is expected to carry an exception. A null one throws here
                    // instead of completing the source.
                    Objects.requireNonNull(exception);
                    taskCompletionSource.trySetException(exception);
                }
                return null;
        }
    }

    @Override
    public final Object execute() {
        ((EventUploader) this.target).eventStore.cleanUp();
        return null;
    }

    /**
     * True when the argument equals target. The argument must not be null, because equals is
     * called on it.
     */
    @Override
    public final boolean h(Object obj) {
        Object obj2 = this.target;
        Marker marker = Markers.DEFAULT;
        return obj.equals(obj2);
    }

    /**
     * Arguments are in (target, kind) order, the reverse of the field order.
     */
    public MultiTaskListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 9 renders a tinted copy of the current photo. Every other kind performs one HTTP POST
     * for the transport backend and returns its status, redirect location and wait time.
     */
    @Override
    public final Object apply(Object obj) throws IOException {
        Bitmap bitmap;
        switch (kind) {
            case 9:
                EditPhotoActivity editPhotoActivity = (EditPhotoActivity) this.target;
                ColorStyle colorStyle = (ColorStyle) obj;
                Checks.checkParameter(editPhotoActivity, "this$0");
                Checks.checkParameter(colorStyle, "filter");
                editPhotoActivity.setSelectedFilter(colorStyle);
                Bitmap bitmap2 = editPhotoActivity.getCurrentBitmap();
                // With no current bitmap there is nothing to tint, and null is returned. The
                // selected style is still stored either way.
                if (bitmap2 != null) {
                    bitmap = Bitmap.createBitmap(bitmap2.getWidth(), bitmap2.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    Paint paint = new Paint();
                    ColorMatrix colorMatrix = new ColorMatrix();
                    // Desaturate first so every pixel becomes a single grey value, then scale
                    // channels. For example, grey 200 with red 1.0, green 0.8 and blue 0.6 gives
                    // (200, 160, 120).
                    colorMatrix.setSaturation(0.0f);
                    ColorMatrix colorMatrix2 = new ColorMatrix();
                    // Alpha is scaled by 1.0, so transparency is kept.
                    colorMatrix2.setScale(colorStyle.getRed(), colorStyle.getGreen(), colorStyle.getBlue(), 1.0f);
                    colorMatrix.postConcat(colorMatrix2);
                    paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
                    // Drawn into a new ARGB_8888 bitmap of the same size. The source bitmap is not
                    // modified.
                    canvas.drawBitmap(bitmap2, 0.0f, 0.0f, paint);
                } else {
                    bitmap = null;
                }
                return bitmap;
            default:
                TransportBackend transportBackend = (TransportBackend) this.target;
                TransportBackend.HttpRequest httpRequest = (TransportBackend.HttpRequest) obj;
                Objects.requireNonNull(transportBackend);
                TransportLog.trace("Making request to: %s", httpRequest.url);
                HttpURLConnection httpURLConnection = (HttpURLConnection) httpRequest.url.openConnection();
                // Connect timeout is a fixed 30000 ms (30 s). The read timeout comes from the
                // backend.
                httpURLConnection.setConnectTimeout(30000);
                httpURLConnection.setReadTimeout(transportBackend.readTimeout);
                httpURLConnection.setDoOutput(true);
                // Redirects are not followed here. 301, 302 and 307 are returned to the caller
                // with the Location URL.
                httpURLConnection.setInstanceFollowRedirects(false);
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
                // The body is gzip-compressed below, so this header must stay in step with the
                // GZIPOutputStream.
                httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                httpURLConnection.setRequestProperty("Content-Type", "application/json");
                httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                String str = httpRequest.apiKey;
                // The API key header is sent only when a key is present.
                if (str != null) {
                    httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
                }
                // Only writing the request body maps failures to 500/400; errors while reading the response propagate
                try {
                    // The body is written inside nested try blocks so that both streams get closed
                    // even when encoding throws. Close errors are attached as suppressed
                    // exceptions.
                    OutputStream outputStream = httpURLConnection.getOutputStream();
                    try {
                        GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                        try {
                            transportBackend.encoder.encode(httpRequest.body, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
                        } catch (Throwable th) {
                            try {
                                gZIPOutputStream.close();
                            } catch (Throwable th2) {
                                th.addSuppressed(th2);
                            }
                            throw th;
                        }
                        // Closing the GZIPOutputStream writes the gzip trailer. It must happen
                        // before the response is read, or the body is truncated.
                        gZIPOutputStream.close();
                    } catch (Throwable th3) {
                        if (outputStream != null) {
                            try {
                                outputStream.close();
                            } catch (Throwable th4) {
                                th3.addSuppressed(th4);
                            }
                        }
                        throw th3;
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (ConnectException | UnknownHostException e) {
                    // Failing to reach the host is reported as 500.
                    TransportLog.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                    return new TransportBackend.HttpResponse(500, null, 0L);
                } catch (EncodeException | IOException e2) {
                    // Any other failure while writing the body, including encoding, is reported as
                    // 400. This catch comes after the more specific ConnectException and
                    // UnknownHostException one.
                    TransportLog.error("CctTransportBackend", "Couldn't encode request, returning with 400", e2);
                    return new TransportBackend.HttpResponse(400, null, 0L);
                }
                // Asking for the response code sends the request if it has not been sent yet, and
                // blocks until the status arrives.
                int responseCode = httpURLConnection.getResponseCode();
                TransportLog.trace("Status Code: %d", responseCode);
                TransportLog.debug("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
                TransportLog.debug("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
                if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                    return new TransportBackend.HttpResponse(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
                }
                // Any status other than 200 or a redirect returns with no URL and a wait of 0.
                if (responseCode != 200) {
                    return new TransportBackend.HttpResponse(responseCode, null, 0L);
                }
                TransportBackend.HttpResponse httpResponse;
                try (InputStream inputStream = httpURLConnection.getInputStream()) {
                    InputStream responseStream = inputStream;
                    // The body is unzipped only when the server says it is gzip. A plain body is
                    // parsed as it is.
                    if ("gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))) {
                        responseStream = new GZIPInputStream(inputStream);
                    }
                    try {
                        ParsedResponse parsedResponse = (ParsedResponse) ResponseParser.parse(new BufferedReader(new InputStreamReader(responseStream)));
                        // Only the wait time from the parsed body is kept in the response.
                        long j = parsedResponse.waitMillis;
                        httpResponse = new TransportBackend.HttpResponse(responseCode, null, j);
                    } catch (Throwable th) {
                        if (responseStream != null) {
                            try {
                                responseStream.close();
                            } catch (Throwable th2) {
                                th.addSuppressed(th2);
                            }
                        }
                        throw th;
                    }
                    if (responseStream != null) {
                        responseStream.close();
                    }
                }
                return httpResponse;
        }
    }

    /**
     * Logs the Volley error and hands control back to the worker held in target.
     */
    @Override
    public final void onErrorResponse(VolleyError volleyError) {
        CalldoradoCommunicationWorker calldoradoCommunicationWorker = (CalldoradoCommunicationWorker) this.target;
        Checks.checkParameter(calldoradoCommunicationWorker, "this$0");
        Logger.debug("CalldoradoCommunication", "Volley Error");
        Logger.debug("CalldoradoCommunication", volleyError.toString());
        calldoradoCommunicationWorker.c_4 = true;
        calldoradoCommunicationWorker.c();
    }

    /**
     * Returns a decoder output buffer to the free pool.
     */
    @Override
    public final void releaseOutputBuffer(OutputBuffer buffer) {
        BaseDecoder baseDecoder = (BufferDecoder) this.target;
        DecoderOutputBuffer outputBuffer = (DecoderOutputBuffer) buffer;
        // The pool and its count are shared with the decoding thread, so every change happens
        // under the decoder's lock.
        synchronized (baseDecoder.lock) {
            // Cleared before reuse, so the next decode does not see stale data.
            outputBuffer.clear();
            // Post-increment stores the buffer at the old count, then grows the count. The pool
            // must never hold more buffers than freeBuffers has slots.
            baseDecoder.freeBuffers[baseDecoder.freeCount++] = outputBuffer;
            // Signalled while the lock is still held, so a waiting decode sees the updated count.
            baseDecoder.notifyIfReady();
        }
    }

    @Override
    public final void onComplete(Task task) {
        TaskCompletionHandler.handleCompletion((TaskCompletionHandler) this.target, task);
    }

    /**
     * Kinds 6, 10 and the default ignore the passed value and use it only as a trigger.
     */
    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 6:
                ConfigSource configSource = (ConfigSource) this.target;
                Checks.checkParameter(configSource, "this$0");
                // Every emission triggers a config fetch with argument 3, whatever the value.
                configSource.fetchConfig(3);
                return;
            case 7:
                MainActivity mainActivity = (MainActivity) this.target;
                UiState.UiResult uiResult = (UiState.UiResult) obj;
                Checks.checkParameter(mainActivity, "this$0");
                View view = mainActivity.getBinding().progressLoading;
                Checks.checkValue(view, "binding.progressLoading");
                // The spinner shows only while the result is flagged.
                view.setVisibility(true != uiResult.getFlagged() ? View.GONE : View.VISIBLE);
                Log.e("Main12345", "Is Running: " + uiResult.getFlagged());
                return;
            case 8:
                CalldoradoView.submitAlbums((CalldoradoView) this.target, (List) obj);
                return;
            // Wires the memories screen: adapters, data observers, scroll and click handlers. It
            // assumes the fragment's views exist when the value arrives.
            case 10:
                MemoriesFragment memoriesFragment = (MemoriesFragment) this.target;
                Checks.checkParameter(memoriesFragment, "this$0");
                Log.e("Main12345", "Init for you fragment");
                memoriesFragment.getFeaturedLayoutManager().attachToRecyclerView((RecyclerView) memoriesFragment.findCachedView(R.id.rcvMemories));
                memoriesFragment.getAllMemoriesLayoutManager().attachToRecyclerView((RecyclerView) memoriesFragment.findCachedView(R.id.rcvFeatured));
                ((RecyclerView) memoriesFragment.findCachedView(R.id.rcvFeatured)).setAdapter(memoriesFragment.getFeaturedAdapter());
                ((RecyclerView) memoriesFragment.findCachedView(R.id.rcvMemories)).setAdapter(memoriesFragment.getMemoriesAdapter());
                ((RecyclerView) memoriesFragment.findCachedView(R.id.rcvAllMemories)).setAdapter(memoriesFragment.getAllMemoriesAdapter());
                // The same LiveData is observed twice, with two separate observers. Both run on
                // each change, tied to the view lifecycle.
                memoriesFragment.getMainActivity().getSearchDao().getAllMemories().observe(memoriesFragment.getViewLifecycleOwner(), new DaysSelectionObserver(memoriesFragment, 1));
                memoriesFragment.getMainActivity().getSearchDao().getAllMemories().observe(memoriesFragment.getViewLifecycleOwner(), new ChangeObserver(memoriesFragment, 2));
                memoriesFragment.getMainActivity().getGalleryDao().getAll().observe(memoriesFragment.getViewLifecycleOwner(), new LiveDataObserver(memoriesFragment, 0));
                ((NestedScrollView) memoriesFragment.findCachedView(R.id.scrollForYou)).setOnScrollChangeListener(new TaggedCallback(memoriesFragment, 10));
                memoriesFragment.getFeaturedAdapter().setOnItemClick(new MediumSelectHandler(memoriesFragment));
                memoriesFragment.getMemoriesAdapter().setOnItemClick(new ListUpdateHandler(memoriesFragment));
                memoriesFragment.getMemoriesAdapter().setOnActionClick(new MoreMemoriesResultHandler(memoriesFragment));
                memoriesFragment.getMemoriesAdapter().setOnToggleClick(new MemoryFavoriteToggle(memoriesFragment));
                memoriesFragment.getAllMemoriesAdapter().setOnItemClick(new ListReloadHandler(memoriesFragment));
                memoriesFragment.getAllMemoriesAdapter().setOnActionClick(new MoreAllMemoriesHandler(memoriesFragment));
                memoriesFragment.getAllMemoriesAdapter().setOnToggleClick(new MemoryLikeToggle(memoriesFragment));
                memoriesFragment.findCachedView(R.id.layoutBackgroundMore).setOnClickListener(new ClickDispatcher(memoriesFragment, 13));
                memoriesFragment.findCachedView(R.id.layoutBackgroundAllMore).setOnClickListener(new ClickHandler(memoriesFragment, 13));
                ((ConstraintLayout) memoriesFragment.findCachedView(R.id.statusBar)).setOnClickListener(new ClickAction(memoriesFragment, 11));
                AppCompatTextView appCompatTextView = (AppCompatTextView) memoriesFragment.findCachedView(R.id.textAllMemories);
                Checks.checkValue(appCompatTextView, "textAllMemories");
                ViewTintUtils.setSafeClickListener(appCompatTextView, new ShowAllMemoriesPanelAction(memoriesFragment));
                ConstraintLayout constraintLayout = (ConstraintLayout) memoriesFragment.findCachedView(R.id.layout_delete_memories);
                Checks.checkValue(constraintLayout, "layout_delete_memories");
                ViewTintUtils.setSafeClickListener(constraintLayout, new ShowMemoryDeleteDialogAction(memoriesFragment));
                ConstraintLayout constraintLayout2 = (ConstraintLayout) memoriesFragment.findCachedView(R.id.layout_delete_memories_all);
                Checks.checkValue(constraintLayout2, "layout_delete_memories_all");
                ViewTintUtils.setSafeClickListener(constraintLayout2, new ShowAllMemoriesDeleteDialogAction(memoriesFragment));
                LinearLayout linearLayout = (LinearLayout) memoriesFragment.findCachedView(R.id.layoutBack);
                Checks.checkValue(linearLayout, "layoutBack");
                ViewTintUtils.setSafeClickListener(linearLayout, new HideAllMemoriesPanelAction(memoriesFragment));
                ConstraintLayout constraintLayout3 = (ConstraintLayout) memoriesFragment.findCachedView(R.id.layoutEditTitle);
                Checks.checkValue(constraintLayout3, "layoutEditTitle");
                EditMemoriesDialogAction editMemoriesDialogAction = new EditMemoriesDialogAction(memoriesFragment);
                // Title editing is debounced to 500 ms, so a double tap opens only one dialog.
                constraintLayout3.setOnClickListener(new ViewTintUtils.DebouncedClickListener(500L, editMemoriesDialogAction));
                ConstraintLayout constraintLayout4 = (ConstraintLayout) memoriesFragment.findCachedView(R.id.layoutEditTitleAll);
                Checks.checkValue(constraintLayout4, "layoutEditTitleAll");
                EditMemoriesDialogAltAction editMemoriesDialogAltAction = new EditMemoriesDialogAltAction(memoriesFragment);
                constraintLayout4.setOnClickListener(new ViewTintUtils.DebouncedClickListener(500L, editMemoriesDialogAltAction));
                ConstraintLayout constraintLayout5 = (ConstraintLayout) memoriesFragment.findCachedView(R.id.layout_feature_less);
                Checks.checkValue(constraintLayout5, "layout_feature_less");
                ViewTintUtils.setSafeClickListener(constraintLayout5, new ShowMoreMemoriesDialogAction(memoriesFragment));
                ConstraintLayout constraintLayout6 = (ConstraintLayout) memoriesFragment.findCachedView(R.id.layout_feature_less_all);
                Checks.checkValue(constraintLayout6, "layout_feature_less_all");
                ViewTintUtils.setSafeClickListener(constraintLayout6, new ShowMoreAllMemoriesDialogAction(memoriesFragment));
                return;
            // Wires the search screen. The search view is made non-focusable first, so it does not
            // take focus when the screen opens.
            default:
                SearchFragment searchFragment = (SearchFragment) this.target;
                Checks.checkParameter(searchFragment, "this$0");
                Log.e("Main12345", "Search fragment");
                ((SearchView) searchFragment.findCachedView(R.id.searchView)).setFocusable(false);
                ((RecyclerView) searchFragment.findCachedView(R.id.rcvHistory)).setAdapter(searchFragment.getHistoryAdapter());
                ((RecyclerView) searchFragment.findCachedView(R.id.rcvLocation)).setAdapter(searchFragment.getLocationAdapter());
                ((RecyclerView) searchFragment.findCachedView(R.id.rcvSearch)).setAdapter(searchFragment.getSearchAdapter());
                ((RecyclerView) searchFragment.findCachedView(R.id.rcvSuggestLocation)).setAdapter(searchFragment.getSuggestLocationAdapter());
                ((RecyclerView) searchFragment.findCachedView(R.id.rcvSuggestColor)).setAdapter(searchFragment.getSuggestColorAdapter());
                ((RecyclerView) searchFragment.findCachedView(R.id.rcvColor)).setAdapter(searchFragment.getColorAdapter());
                ((RecyclerView) searchFragment.findCachedView(R.id.rcvSearchColor)).setAdapter(searchFragment.getSearchColorAdapter());
                RecyclerView recyclerView = (RecyclerView) searchFragment.findCachedView(R.id.rcvHistory);
                // Vertical and reversed, so history position 0 is drawn at the bottom.
                recyclerView.setLayoutManager(new LinearLayoutManager(searchFragment.getContext(), RecyclerView.VERTICAL, true));
                searchFragment.getSearchViewModel().getLocations().observe(searchFragment.getViewLifecycleOwner(), new LocationListObserver(searchFragment, 0));
                // The locations LiveData feeds two observers, and both run on each change.
                searchFragment.getSearchViewModel().getLocations().observe(searchFragment.getViewLifecycleOwner(), new ChangeObserver(searchFragment, 5));
                searchFragment.getSearchViewModel().getSearchResults().observe(searchFragment.getViewLifecycleOwner(), new LiveDataObserver(searchFragment, 5));
                searchFragment.getColorViewModel().getColors().observe(searchFragment.getViewLifecycleOwner(), new ColorListObserver(searchFragment, 1));
                ((AppCompatTextView) searchFragment.findCachedView(R.id.cancelSearch)).setOnClickListener(new CancelSearchClickListener(searchFragment, 0));
                ((SearchView) searchFragment.findCachedView(R.id.searchView)).setOnQueryTextFocusChangeListener(new SearchFocusChangeListener(searchFragment));
                ((NestedScrollView) searchFragment.findCachedView(R.id.scrollSearch)).setOnScrollChangeListener(new CallbackHandler(searchFragment, 13));
                CardView cardView = (CardView) searchFragment.findCachedView(R.id.layoutImageMap);
                Checks.checkValue(cardView, "layoutImageMap");
                ViewTintUtils.setSafeClickListener(cardView, new ImageMapClickAction(searchFragment));
                searchFragment.getLocationAdapter().setOnActionClick(new LocationItemClickHandler(searchFragment));
                ((AppCompatTextView) searchFragment.findCachedView(R.id.delete)).setOnClickListener(new ClickAction(searchFragment, 12));
                searchFragment.getSuggestLocationAdapter().setOnItemClick(new SuggestLocationClickHandler(searchFragment));
                searchFragment.getSuggestColorAdapter().setOnItemClick(new SuggestColorClickHandler(searchFragment));
                searchFragment.getSearchAdapter().setOnItemClick(new SearchResultClickHandler(searchFragment));
                searchFragment.getHistoryAdapter().setOnItemClick(new HistoryItemClickHandler(searchFragment));
                searchFragment.getColorAdapter().setOnItemClick(new ColorItemClickHandler(searchFragment));
                searchFragment.getSearchColorAdapter().setOnActionClick(new SearchColorClickHandler(searchFragment));
                ((AppCompatTextView) searchFragment.findCachedView(R.id.showAllLocation)).setOnClickListener(new CancelSearchClickListener(searchFragment, 1));
                ((AppCompatTextView) searchFragment.findCachedView(R.id.showAllColor)).setOnClickListener(new ClickDispatcher(searchFragment, 15));
                ((SearchView) searchFragment.findCachedView(R.id.searchView)).setOnQueryTextListener(new QueryTextHandler(searchFragment));
                return;
        }
    }
}
