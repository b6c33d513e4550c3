/*
 * Runs one deferred action picked by an integer kind, casting target and argument to the types
 * that kind expects. The actions cover unrelated areas: refreshing gallery screens and dialogs,
 * acting on the rating dialog result, ExoPlayer playback and DRM callbacks, parsing an RTSP
 * response, and small handoffs that read or hand over a value under a lock and then invoke a
 * callback. The task holds no state beyond its three constructor values, and every branch works on
 * state owned by target or argument. If kind does not match the actual types, the cast fails with
 * ClassCastException.
 */
package app.tasks

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.directories.DirectoryListFragment
import androidx.core.content.res.ResourcesCompat.FontCallback as TypefaceCallback
import app.gallery.timeline.MonthGalleryFragment
import app.gallery.ui.MemoriesFragment
import app.gallery.ui.MemoryItem
import app.rating.RatingDialog
import app.share.ShareDialogFragment
import com.lanbetec.gallery_ios.domain.model.Directory
import com.lanbetec.gallery_ios.domain.model.Medium
import com.lanbetec.gallery_ios.feature.main.albumdetail.AlbumDetailActivity
import com.lanbetec.gallery_ios.feature.main.albumdetail.DetailMediaTypeActivity
import com.galleryphoto.gallery.R
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.extractor.SeekMap
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource
import com.google.android.exoplayer2.source.rtsp.d_2
import com.google.android.exoplayer2.source.rtsp.e_2
import com.google.android.exoplayer2.source.rtsp.h_2
import com.google.android.exoplayer2.util.Assertions
import com.google.common.base.Joiner
import com.google.common.collect.ImmutableList
import com.google.common.collect.ImmutableMap
import e9.s_2
import f9.o_2
import g7.b0
import h8.c0_2
import h8.d0_2
import java.util.concurrent.Callable
import ua.t_2

/**
 * Runs one of several small deferred actions, chosen by [kind], on [target] with [argument].
 */
class DispatchTask(
    val target: Any, val argument: Any, val kind: Int
) : Runnable {

    /**
     * Each call dispatches once; running the same instance again repeats the same action with the
     * same three values.
     */
    override fun run() {
        // Kinds 0 to 17 have their own branches; any other value, including negatives, is handled
        // by the else branch as a Callable and callback pair.
        when (kind) {
            // Passes the loaded typeface straight to the font callback.
            0 -> {
                (target as TypefaceCallback).onFontRetrieved(argument as Typeface)
            }

            // Records that the rating prompt was answered and saves the star value, closes the
            // dialog, then opens either the store listing or a feedback email; both paths finish
            // the host activity.
            1 -> {
                val dialog = target as RatingDialog
                val view = argument as View
                dialog.preferences.checkRatingApp.set(true)
                // The saved rating is read from the RatingBar inside the passed view, so that view
                // must contain R.id.star.
                dialog.preferences.ratingApp.set(view.findViewById<RatingBar>(R.id.star).rating)
                // The dialog is dismissed only while it is showing.
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
                // The branch depends on dialog.ratingScale, not on the RatingBar value stored
                // above. For example, 4.0 or 5.0 leads to the store and 3.5 leads to the email
                // path.
                if (dialog.ratingScale >= 4f) {
                    val router = dialog.router
                    val uri = Uri.parse("market://details?id=com.galleryphoto.gallery")
                    // These flags keep the store screen out of history and open it as a separate
                    // document.
                    val intent = Intent(
                        Intent.ACTION_VIEW, uri
                    ).addFlags(
                        Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                    )
                    // If no app handles the market scheme, the same listing is opened through the
                    // web store address. An exception from that second launch is not caught here.
                    try {
                        router.launchOrChoose(intent)
                    } catch (ex: ActivityNotFoundException) {
                        val webUri = Uri.parse("http://play.google.com/store/apps/details?id=com.galleryphoto.gallery")
                        router.launchOrChoose(Intent(Intent.ACTION_VIEW, webUri))
                    }
                    // The activity is finished right after the launch, so the host screen closes
                    // whatever the user does in the store.
                    dialog.activity.finish()
                } else {
                    val router = dialog.router
                    // Builds a mailto intent with a fixed recipient, the app name as subject and a
                    // prefilled body.
                    val intent = Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.parse("mailto:")
                        putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@mail.example"))
                        putExtra(Intent.EXTRA_SUBJECT, router.context.getString(R.string.app_name))
                        // The blank lines at the start leave room for the user's text above the
                        // marker line. Package, version, device and SDK level follow for
                        // diagnosis.
                        putExtra(
                            Intent.EXTRA_TEXT,
                            "\n\n\n\n--- Please write your message above this line ---\n\n"
                                    + "Package: ${router.context.packageName}\n" + "Version: 2995998.2\n" + "Device: ${Build.BRAND} ${Build.MODEL}\n" + "SDK: ${Build.VERSION.SDK_INT}\n" + "Body: \n"
                        )
                    }
                    router.launchOrChoose(intent)
                    dialog.activity.finish()
                }
            }

            // ArrayList.clone gives the fragment a shallow copy, so later changes to the caller's
            // list do not change it, while the Directory objects themselves are shared.
            2 -> {
                val fragment = target as DirectoryListFragment
                val dirs = argument as ArrayList<Directory>
                fragment.setDirectories(dirs.clone() as ArrayList<Directory>)
            }

            3 -> {
                val fragment = target as DirectoryListFragment
                // The argument is already the text to display, so it is not formatted here.
                val deletedCount = argument as String
                (fragment.findCachedView(R.id.textCountRecycleBin) as AppCompatTextView).setText(deletedCount)
            }

            4 -> {
                // Replaces the album items with a copy made by toList, then schedules the layout
                // animation so it plays on the next layout pass.
                val activity = target as AlbumDetailActivity
                val dirsToShow = argument as ArrayList<Directory>
                activity.myAlbumAdapter.setItems(dirsToShow.toList())
                activity.findViewById<RecyclerView>(R.id.recyclerViewMyAlbum).scheduleLayoutAnimation()
            }

            5 -> {
                // Here the roles are swapped: target carries the media list and argument carries
                // the activity.
                val newData = target as ArrayList<Medium>
                val activity = argument as DetailMediaTypeActivity
                // An empty list closes the screen; a non-empty list changes nothing.
                if (newData.isEmpty()) activity.finish()
            }

            6 -> {
                // Passes the memory items to the adapter without any filtering.
                val fragment = target as MemoriesFragment
                val items = argument as List<MemoryItem>
                fragment.allMemoriesAdapter.submitList(items)
            }

            7 -> {
                val fragment = target as MonthGalleryFragment
                val items = argument as List<Pair<Long, List<Medium>>>
                // Only a change in item count triggers an update. A list the same size as
                // mediaItems is ignored even if its contents differ, and mediaItems is not updated
                // here.
                if (fragment.mediaItems.size != items.size) {
                    // After submitting, the list scrolls to the last adapter position (count minus
                    // one, so 12 items scroll to 11). The empty placeholder shows only when items
                    // is empty.
                    fragment.adapter.submitList(items)
                    (fragment.findCachedView(R.id.rcvMonthPhoto) as RecyclerView).scrollToPosition(
                        fragment.adapter.getItemCount() - 1
                    )
                    (fragment.findCachedView(R.id.layoutEmpty) as LinearLayout).visibility =
                        if (items.isNotEmpty()) View.GONE else View.VISIBLE
                    Log.d("sadaad", "initObserver: ")
                }
            }

            8 -> {
                val fragment = target as ShareDialogFragment
                val items = argument as List<Medium>
                // The new items must replace the adapter content before selections are resolved,
                // because the loop below indexes into shareAdapter.items.
                fragment.shareAdapter.setItems(items)
                val rv = (fragment.findCachedView(R.id.rcvPhotoShare) as RecyclerView)
                // Scrolls to the first selected position if there is one; with no selection the
                // list stays where it is.
                fragment.selectedPositions.firstOrNull()?.let { firstPosition ->
                    rv.layoutManager?.scrollToPosition(firstPosition)
                }
                // Each selected position must be a valid index into the new items. Each selected
                // item is passed to addMedium in selection order, and the label is refreshed once
                // afterwards.
                for (pos in fragment.selectedPositions) {
                    fragment.addMedium(fragment.shareAdapter.items[pos])
                }
                fragment.updateSelectionLabel()
            }

            9 -> {
                val player = target as com.google.android.exoplayer2.i_2
                val update = argument as com.google.android.exoplayer2.k_2.d_2
                // player.v is reduced by update.c, and the rest of the update is applied only when
                // it reaches zero. For example, v = 3 and c = 2 leaves 1, so only the flags below
                // are recorded; a later update with c = 1 brings it to 0 and triggers the full
                // apply.
                player.v -= update.c
                val pendingAcks = player.v

                // The flags are recorded even while pendingAcks is non-zero, so x stays true
                // across several updates until the zero point uses it and clears it.
                if (update.d) {
                    player.w = update.e
                    player.x = true
                }
                if (update.f) {
                    player.y = update.g
                }
                if (pendingAcks == 0) {
                    val timeline = update.b.a
                    if (!player.G.a.q() && timeline.q()) {
                        player.H = -1
                        player.I = 0L
                    }
                    // For a non-empty timeline, its list i must have exactly one entry per element
                    // of player.k, or Assertions.checkState throws. Each entry is copied into the
                    // matching element's b by index.
                    if (!timeline.q()) {
                        val newTimelines = (timeline as b0).i
                        Assertions.checkState(newTimelines.size == player.k.size)
                        for (index in newTimelines.indices) {
                            player.k[index].b = newTimelines[index]
                        }
                    }
                    var positionDiscontinuity = false
                    var positionDiscontinuityPositionUs = C.TIME_UNSET
                    // A discontinuity can be reported only when x was set, and then only if
                    // update.b differs from player.G in b, or in d compared with s.
                    if (player.x) {
                        positionDiscontinuity =
                            update.b.b != player.G.b || update.b.d != player.G.s
                        if (positionDiscontinuity) {
                            // The position comes from player.k when the timeline is non-empty and
                            // update.b.b.a() is false; otherwise update.b.d is used as it is.
                            // Without a discontinuity the position stays C.TIME_UNSET.
                            positionDiscontinuityPositionUs =
                                if (!timeline.q() && !update.b.b.a()) player.k(
                                    timeline, update.b.b, update.b.d
                                ) else update.b.d
                        }
                    }
                    // x is cleared before r is called, so a later batch starts without it unless
                    // its own d flag is set.
                    player.x = false
                    // Applies update.b together with the accumulated y and w values and the
                    // discontinuity result.
                    player.r(
                        update.b,
                        1,
                        player.y,
                        false,
                        positionDiscontinuity,
                        player.w,
                        positionDiscontinuityPositionUs,
                        -1
                    )
                }
            }

            // Forwards the decoder counters to vars.b.u.
            10 -> {
                val vars = target as i7.j_2.a_2
                val counters = argument as DecoderCounters
                vars.b.u(counters)
            }

            11 -> {
                val vars = target as DrmSessionEventListener.EventDispatcher
                val listener = argument as DrmSessionEventListener
                // Notifies the listener with the dispatcher's window index and media period id.
                listener.onDrmKeysLoaded(vars.windowIndex, vars.mediaPeriodId)
            }

            12 -> {
                val player = target as c0_2
                val seekMap = argument as SeekMap
                // y takes seekMap only when r is null. Otherwise it gets a fresh SeekMap.Unseekable built
                // from the constant.
                player.y = if (player.r == null) seekMap else SeekMap.Unseekable(C.TIME_UNSET)
                // z takes the duration from the passed seek map, even when y was replaced by an
                // unseekable map.
                player.z = seekMap.durationUs
                // A is true only when F is -1 and the duration is unknown. For example, F = -1
                // with durationUs = C.TIME_UNSET gives A = true and B =
                // DATA_TYPE_MEDIA_PROGRESSIVE_LIVE; the same F with 5,000,000 us gives A = false
                // and B = DATA_TYPE_MEDIA.
                player.A = player.F == -1L && seekMap.durationUs == C.TIME_UNSET
                player.B = if (player.A) C.DATA_TYPE_MEDIA_PROGRESSIVE_LIVE else C.DATA_TYPE_MEDIA
                (player.g as d0_2).b(player.z, seekMap.isSeekable, player.A)
                // g is told the new values first, and A() is then called only when v is false.
                if (!player.v) {
                    player.A()
                }
            }

            13 -> {
                // Checks the target's type, then always fails.
                target as i8.b_2.a_2
                throw NullPointerException()
            }

            // Parses one RTSP response given as text lines: a status line, header lines, a blank
            // line, then body lines.
            14 -> {
                val rtspEventListener = target as d_2.b_2
                val responseLines = argument as List<String>

                // The first line must match h_2.b, and group 1 is parsed as the numeric status. An
                // empty list fails at responseLines[0].
                val statusLineMatcher = h_2.b.matcher(responseLines[0])
                Assertions.checkArgument(statusLineMatcher.matches())
                val status = Integer.parseInt(statusLineMatcher.group(1)!!)

                // Convert the response into a message.
                val endIndex = responseLines.indexOf("")
                // The first blank line ends the headers and must come after the status line. If
                // there is no blank line, indexOf gives -1 and this check throws.
                Assertions.checkArgument(endIndex > 0)
                // Header lines up to the blank line
                val headerData = responseLines.subList(1, endIndex)
                val headersBuilder = e_2.a_2()
                for (i in headerData.indices) {
                    val string = headerData[i]
                    // Each header is split at the first colon plus one optional whitespace, and
                    // later colons are kept. 'CSeq: 3' yields 'CSeq' and '3', and 'Session: ab:cd'
                    // yields 'Session' and 'ab:cd'. Lines without a colon are dropped.
                    val matchedLine = string.split(":\\s?".toRegex(), limit = 2)
                    if (matchedLine.size == 2) {
                        headersBuilder.a(matchedLine[0], matchedLine[1])
                    }
                }
                val headers = e_2(headersBuilder)
                // Lines after the blank line are joined with h_2.h to form the body; if none
                // follow, the body is empty.
                val messageBody = Joiner.on(h_2.h).join(responseLines.subList(endIndex + 1, responseLines.size))
                val cSeqHeader = headers.b("CSeq")
                // A response without CSeq fails here. A non-numeric value throws
                // NumberFormatException, which the ParserException handler below does not catch.
                val sequenceNumber = Integer.parseInt(cSeqHeader!!)

                // Responses are matched to requests in g by sequence number, and an unknown number
                // is ignored. A matched entry is removed, so a second response with the same
                // number is also ignored.
                val matchingRequest = rtspEventListener.`this$0`.g.get(sequenceNumber)
                if (matchingRequest != null) {
                    rtspEventListener.`this$0`.g.remove(sequenceNumber)
                    val method = matchingRequest.b
                    try {
                        if (status != 200) {
                            if (status == 401) {
                                val session = rtspEventListener.`this$0`
                                // A 401 is handled specially only when session.d is not null and n
                                // is still false. In that case the WWW-Authenticate header is
                                // parsed into l, h.b() is called, n is set and handling stops. A
                                // later 401 goes to the error path.
                                if (session.d != null && !session.n) {
                                    val wwwAuthenticateHeader = headers.b("WWW-Authenticate")
                                    if (wwwAuthenticateHeader == null) {
                                        throw ParserException("Missing WWW-Authenticate header in a 401 response.")
                                    }
                                    rtspEventListener.`this$0`.l = h_2.d(wwwAuthenticateHeader)
                                    rtspEventListener.`this$0`.h.b()
                                    rtspEventListener.`this$0`.n = true
                                    return
                                }
                            }
                            val reason = h_2.e(method)
                            // The 12 only sets the StringBuilder's starting capacity for the space
                            // and the status digits. A 5-character reason gives 17, and the
                            // message is the reason, a space and the status.
                            val messageLength = reason.length + 12
                            val message = StringBuilder(messageLength)
                                .append(reason)
                                .append(" ")
                                .append(status)
                                .toString()
                            // Any non-200 status not taken by the 401 path is reported to the
                            // session as an RtspPlaybackException.
                            d_2.a(rtspEventListener.`this$0`, RtspMediaSource.RtspPlaybackException(message))
                        } else {
                            when (method) {
                                // For these method codes a 200 needs no further action.
                                1, 3, 7, 8, 9, 11, 12 -> {
                                }

                                2 -> {
                                    // Parses the body with o8.n_2.a and passes the result, paired
                                    // with the status, to the listener.
                                    val sessionDescription = o8.n_2.a(messageBody)
                                    rtspEventListener.a(n0.e_2(status, sessionDescription))
                                }

                                4 -> {
                                    // The Public header is turned into method codes by h_2.c, and
                                    // a follow-up happens only while k is null. An empty list, or
                                    // one containing 2, sends a code-2 request with session j, no
                                    // extra headers and uri c; otherwise an error goes to a.
                                    val publicMethods = ImmutableList.copyOf(h_2.c(headers.b("Public")))
                                    if (rtspEventListener.`this$0`.k == null) {
                                        if (publicMethods.isEmpty() || publicMethods.contains(2)) {
                                            val session = rtspEventListener.`this$0`
                                            val requestSender = session.h
                                            val uri = session.c
                                            requestSender.c(requestSender.a(2, session.j, ImmutableMap.of(), uri))
                                        } else {
                                            (rtspEventListener.`this$0`.a as com.google.android.exoplayer2.source.rtsp.f.a_2)
                                                .b("DESCRIBE not supported.", null)
                                        }
                                    }
                                }

                                5 -> {
                                    val session = rtspEventListener.`this$0`
                                    // A pending position in o (anything but C.TIME_UNSET) is
                                    // converted from microseconds to milliseconds before session.h
                                    // is called, so 2,500,000 us becomes 2,500 ms.
                                    val pendingSeekPositionUs = session.o
                                    if (pendingSeekPositionUs != C.TIME_UNSET) {
                                        session.h(C.usToMs(pendingSeekPositionUs))
                                    }
                                }

                                6 -> {
                                    val rangeHeader = headers.b("Range")
                                    // A missing Range header falls back to o8.k_2.c and a missing
                                    // RTP-Info header to an empty list, so neither is required
                                    // here.
                                    val playbackRange =
                                        if (rangeHeader == null) o8.k_2.c else o8.k_2.a(rangeHeader)
                                    val rtpInfoHeader = headers.b("RTP-Info")
                                    val rtpInfoList =
                                        if (rtpInfoHeader == null) ImmutableList.of<Any>() else o8.l_2.a(
                                            rtpInfoHeader, rtspEventListener.`this$0`.c
                                        )
                                    rtspEventListener.b(o8.h_2(playbackRange, rtpInfoList))
                                }

                                10 -> {
                                    val sessionHeader = headers.b("Session")
                                    val transportHeader = headers.b("Transport")
                                    // The Session and Transport headers are both required.
                                    if (sessionHeader == null || transportHeader == null) {
                                        throw ParserException("Missing mandatory session or transport header")
                                    }
                                    // The Session header must fully match h_2.d. Group 1 becomes
                                    // the session id stored in j before d() is called. The
                                    // optional group 2 only has to parse as an Int; its value is
                                    // not kept.
                                    val sessionHeaderMatcher = h_2.d.matcher(sessionHeader)
                                    if (!sessionHeaderMatcher.matches()) {
                                        throw ParserException(sessionHeader)
                                    }
                                    val sessionId = sessionHeaderMatcher.group(1)!!
                                    val timeoutGroup = sessionHeaderMatcher.group(2)
                                    if (timeoutGroup != null) {
                                        try {
                                            timeoutGroup.toInt()
                                        } catch (e: NumberFormatException) {
                                            throw ParserException(sessionHeader, e)
                                        }
                                    }
                                    val session = rtspEventListener.`this$0`
                                    session.j = sessionId
                                    session.d()
                                }

                                else -> throw IllegalStateException()
                            }
                        }
                    } catch (e: ParserException) {
                        // A ParserException from any branch above is reported to the session in
                        // the same way as an error status.
                        d_2.a(
                            rtspEventListener.`this$0`,
                            RtspMediaSource.RtspPlaybackException(e)
                        )
                    }
                }
            }

            15 -> {
                val taskQueue = target as s_2
                val callback = argument as s_2.a_2
                // d is read while holding the lock on c, and the callback runs after that lock is
                // released.
                val currentValue = synchronized(taskQueue.c) { taskQueue.d }
                callback.a(currentValue)
            }

            16 -> {
                val vars = target as f9.n_2.a_2
                val event = argument as o_2
                // Forwards the event to vars.b.a.
                vars.b.a(event)
            }

            17 -> {
                val task = target as t_2
                val instance = argument as rb.b_2
                // b must still equal ua.s_2.b, so a second call, made after a value is stored,
                // throws.
                if (task.b !== ua.s_2.b) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                val pendingHandler: rb.a_2.a_3?
                synchronized(task) {
                    // Taking the handler out, clearing a and storing the instance all happen under
                    // one lock on task. The handler is then called outside the lock with the
                    // provided instance, and a must be non-null at this point.
                    pendingHandler = task.a
                    task.a = null
                    task.b = instance
                }
                pendingHandler!!.d(instance)
            }

            else -> {
                // Runs the Callable on the current thread and sends its result to a and any
                // Exception to b. Errors are not caught.
                val callable = target as Callable<*>
                val callback = argument as va.f.b_2
                try {
                    val data = callable.call()
                    (callback as va.f.a).a(data)
                } catch (e: Exception) {
                    (callback as va.f.a).b(e)
                }
            }
        }
    }

}
