// Stand-in for the after-call SDK (com.calldorado), which no registry here serves. It shows no
// after-call screen and loads no ad; it keeps only the state the app code reads and writes.
package com.calldorado.util.history;

import java.util.ArrayList;

/** A list of history entries. */
public class HistoryList extends ArrayList<HistoryModel> {
}
