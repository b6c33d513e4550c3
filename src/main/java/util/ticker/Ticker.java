/*
 * Repeats a tick on a Handler at a fixed interval once started. Each tick runs TickRunnable, which
 * posts itself again after intervalMs for as long as running stays true.
 */
package util.ticker;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.Objects;

import controls.PlayerControls;
import player.PlayerController;
import progress.ProgressListener;

public final class Ticker {

    /**
     * Volatile, so a change made on another thread is seen by the next tick; clearing it ends the
     * loop after the current tick.
     */
    public volatile boolean running = false;
    /**
     * 33 ms gives roughly 30 ticks per second.
     */
    public int intervalMs = 33;

    public TickListener listener;
    public Handler handler;
    public HandlerThread thread;
    public TickRunnable tickRunnable;


    public Ticker() {
        tickRunnable = new TickRunnable();
        // The no-argument Handler binds to the constructing thread's Looper, so the Ticker must be
        // built on a thread that has one.
        handler = new Handler();
    }


    public final void start() {
        // Calling start again while running posts no second tick.
        if (!running) {
            running = true;
            handler.postDelayed(tickRunnable, intervalMs);
        }
    }


    public final class TickRunnable implements Runnable {
        @Override
        public final void run() {

            if (listener != null) {
                PlayerController controller = ((PlayerController.TickCallback) listener).controller;
                ProgressListener progressListener = controller.progressListener;
                if (progressListener != null) {
                    controller.player.getBufferedPercentage();
                    Objects.requireNonNull(((PlayerControls.ProgressCallback) progressListener).controls);
                    throw null;
                }
            }

            if (running) {
                handler.postDelayed(tickRunnable, intervalMs);
            }

        }
    }

    public interface TickListener {
    }

}
