/*
 * Runs either a Kotlin boolean callback (code 0) or a refresh of a stored installation entry whose
 * outcome is reported through the installations object. The refresh reads the entry under a lock,
 * decides whether it needs work, persists the new entry under the same lock, then notifies
 * listeners, caches the id and finally delivers either an error or the updated entry. Reads and
 * writes are split into two locked sections so the possibly slow refresh step runs without holding
 * the lock.
 */
package app.dispatch;

import android.text.TextUtils;

import java.io.IOException;
import java.util.HashSet;
import java.util.Objects;

public final class IdRefreshTask implements Runnable {
    public final Object source;

    public final boolean done;
    public final int code;

    public IdRefreshTask(Object currentProfileInfo, boolean done, int code) {
        this.code = code;
        this.source = currentProfileInfo;
        this.done = done;
    }

    @Override
    public final void run() {
        switch (this.code) {
            case 0: {
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.source;
                if (callback != null) {
                    callback.invoke(Boolean.valueOf(this.done));
                    return;
                }
                return;
            }
            default: {
                sb.b_2 installations = (sb.b_2) this.source;
                boolean forceRefresh = this.done;
                // Class-wide lock shared by every instance, guarding both the read and the later
                // write of the stored entry.
                Object lock = sb.b_2.m;
                Objects.requireNonNull(installations);
                ub.d_2 entry;
                synchronized (lock) {
                    ma.e_2 app = installations.a;
                    app.a();
                    // A process lock from g3.b_2.a is held around the storage access as well; it
                    // may come back null, so it is released only when one was obtained.
                    g3.b_2 fileLock = g3.b_2.a(app.a);
                    try {
                        entry = installations.c.c();
                    } finally {
                        if (fileLock != null) {
                            fileLock.b();
                        }
                    }
                }
                ub.d_2 updated;
                try {
                    // Entries that satisfy h() or whose field c equals 3 take the j path; all
                    // others go through c, and only when forced or when d.d accepts the entry.
                    if (!entry.h() && ((ub.a_2) entry).c != 3) {
                        if (!forceRefresh && !installations.d.d(entry)) {
                            // Without a forced refresh and with d.d false, the task ends here and
                            // nothing is stored or reported.
                            return;
                        }
                        updated = installations.c(entry);
                    } else {
                        updated = installations.j(entry);
                    }
                } catch (sb.d_2 e) {
                    // A failed refresh is reported through k and skips persisting, so the old
                    // entry stays stored.
                    installations.k(e);
                    return;
                }
                synchronized (lock) {
                    ma.e_2 app = installations.a;
                    app.a();
                    g3.b_2 fileLock = g3.b_2.a(app.a);
                    try {
                        installations.c.b(updated);
                    } finally {
                        if (fileLock != null) {
                            fileLock.b();
                        }
                    }
                }
                synchronized (installations) {
                    // Listeners fire only when the id string b differs between the old and new
                    // entry; TextUtils.equals treats two nulls as equal, so null to null notifies
                    // nobody.
                    if (installations.k.size() != 0 && !TextUtils.equals(((ub.a_2) entry).b, ((ub.a_2) updated).b)) {
                        for (tb.a_2 listener : (HashSet<tb.a_2>) installations.k) {
                            listener.a();
                        }
                    }
                }
                if (updated.j()) {
                    String installationId = ((ub.a_2) updated).b;
                    synchronized (installations) {
                        installations.j = installationId;
                    }
                }
                // Outcomes are checked in order: h() reports an error, then i() reports the
                // validation IOException, and only otherwise is the updated entry delivered
                // through l.
                if (updated.h()) {
                    installations.k(new sb.d_2());
                } else if (updated.i()) {
                    installations.k(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                } else {
                    installations.l(updated);
                }
                return;
            }
        }
    }
}
