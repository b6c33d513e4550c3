// Stand-in for the spring system of the (unidentified, unserved) ruler-widget library whose
// pieces sit in common/widget/rule: only the members SpringFactory calls.
package com.lanbetec.gallery_ios.common.widget.rule;

import android.content.Context;

public class SpringSystem {
    public final Spring primary = new Spring();
    public final Spring secondary = new Spring();

    public SpringSystem(Context context) {
    }

    public static class Spring {
        /** The distance under which the spring counts as at rest. */
        public float threshold;
    }
}
