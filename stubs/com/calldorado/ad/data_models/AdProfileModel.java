// Stand-in for the after-call SDK (com.calldorado), which no registry here serves. It shows no
// after-call screen and loads no ad; it keeps only the state the app code reads and writes.
package com.calldorado.ad.data_models;

/** One ad source of the waterfall: its ad unit (adunitID, also m) and placement (placement, also B); z describes it. */
public class AdProfileModel {
    public String adunitID;
    public String placement;
    public String m;
    public String B;
    public String z;

    public AdProfileModel(String adunitID, String placement) {
        this.adunitID = adunitID;
        this.placement = placement;
        this.m = adunitID;
        this.B = placement;
        this.z = "AdProfileModel{" + adunitID + ", " + placement + "}";
    }
}
