// Stand-in for the after-call SDK (com.calldorado), which no registry here serves. It shows no
// after-call screen and loads no ad; it keeps only the state the app code reads and writes.
package com.calldorado.util.history;

/** Holds the version history entries: c() is their table. */
public final class HistoryStore {
    private final Table table = new Table();

    public Table c() {
        return table;
    }

    /** Entries by id. */
    public static final class Table {
        private final HistoryList entries = new HistoryList();

        /** The id of the stored entry with this id, or null. */
        public synchronized String a(String id) {
            for (HistoryModel model : entries) {
                if (model.d.equals(id)) {
                    return model.d;
                }
            }
            return null;
        }

        public synchronized void b(HistoryModel model) {
            entries.add(model);
        }

        synchronized HistoryList all() {
            HistoryList copy = new HistoryList();
            copy.addAll(entries);
            return copy;
        }
    }
}
