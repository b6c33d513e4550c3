// Stand-in for Facebook Audience Network (com.facebook.ads), which no registry here serves.
// No ad ever loads: every load ends in AdError.NO_FILL, so the app's no-ad path runs.
package com.facebook.ads;

/** An ad unit of the network. */
public interface Ad {
    void destroy();
}
