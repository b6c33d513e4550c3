/*
 * Works as a one-shot global layout listener that places a floating window once its layout has
 * been laid out. On the first callback where the layout is non-null and the pending flag is set,
 * it clears the flag, sets gravity to the end edge and vertical center, takes y from config, sets
 * a translucent window animation, calls the controller, and may attach a touch listener. On every
 * callback it then unregisters itself from the stored ViewTreeObserver if that observer is still
 * alive.
 */
package ads;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calldorado.CalldoradoApplication;
import com.calldorado.configs.Configs;
import com.calldorado.ui.wic.WICController;
import com.calldorado.ui.wic.WicLayoutBase;

public class WicTreeObserver implements ViewTreeObserver.OnGlobalLayoutListener
{

    private static final String TAG = "j8b";
    private ConstraintLayout layout;
    private WICController wicController;
    /**
     * Keeps the setup to at most one run per instance. When false, a callback only unregisters.
     */
    private boolean pendingLayout;
    /**
     * Must be the observer this listener was added to, since removal is requested on it.
     */
    private ViewTreeObserver treeObserver;
    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;
    private Context context;

    private final GestureDetector gestureDetector;


    public WicTreeObserver(Context context, GestureDetector gestureDetector, WindowManager manager,
                           WindowManager.LayoutParams layoutParams, ConstraintLayout layout,
                           WicLayoutBase wicLayoutBase,
                           WICController wicController, boolean pendingLayout,
                           ViewTreeObserver treeObserver)
    {
        Logger.info(TAG, "WICTreeObserver()");
        this.context = context;
        this.gestureDetector = gestureDetector;
        this.windowManager = manager;
        this.layoutParams = layoutParams;
        this.layout = layout;
        this.wicController = wicController;
        this.pendingLayout = pendingLayout;
        this.treeObserver = treeObserver;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onGlobalLayout()
    {
        Logger.info(TAG, "onGlobalLayout()");

        if (layout != null && pendingLayout)
        {
            pendingLayout = false;
            Configs cfg = CalldoradoApplication.d(context.getApplicationContext()).a;
            Logger.info(TAG,
                    "isCfgWindowLastLocationSetFromWIC() = " + cfg.j().g);

            KeyguardManager myKM =
                    (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
            Logger.info(TAG, "isPhoneLocked " + myKM.inKeyguardRestrictedInputMode());
            layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
            // y starts at 0 and takes the stored e only when h is false. Left at 0,
            // CENTER_VERTICAL centers the window.
            layoutParams.y = 0;
            if (!cfg.j().h)
            {
                layoutParams.y = cfg.j().e;
            }
            Logger.info(TAG, "wic start lp.y = " + layoutParams.y + ", lp.x = "
                    + layoutParams.x + ", cfg.isFirstTimeWic()=" +
                    cfg.j().h);
            layoutParams.windowAnimations = android.R.style.Animation_Translucent;

            // d() runs before e is read, so the check sees e as it is after that call.
            wicController.d();

            if (wicController.e != null)
            {
                layout.setOnTouchListener(new com.calldorado.ui.wic.Qmq(context,
                        true, gestureDetector, windowManager, null, layoutParams, layout));
            }
        }

        // kill layout listeners
        if (treeObserver != null && treeObserver.isAlive())
        {
            // Removing from inside the callback stops later layout passes from calling it again. A
            // dead observer is skipped because calling it would throw IllegalStateException.
            treeObserver.removeOnGlobalLayoutListener(this);
        }
    }
}
