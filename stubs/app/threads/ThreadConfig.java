package app.threads;

import android.os.StrictMode;

/* Stand-in for a library thread factory's settings: priority and StrictMode policy of its threads. */
public class ThreadConfig {
    public int priority;
    public StrictMode.ThreadPolicy threadPolicy;
}
