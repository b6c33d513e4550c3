// Stand-in for the after-call SDK (com.calldorado), which no registry here serves. It shows no
// after-call screen and loads no ad; only the members the code in this repo calls.
package com.calldorado.search;

/** A caller lookup; hSr hears its result. */
public class Search {
    public interface hSr {
    }
}
