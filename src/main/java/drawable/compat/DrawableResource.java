/*
 * Wraps a Drawable as a Glide resource. get() returns a fresh copy made from the drawable's
 * constant state when it has one, and otherwise the wrapped instance itself. initialize() prepares
 * the bitmap behind a bitmap drawable, or the first frame of a GIF, for drawing.
 */
package drawable.compat;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import java.util.Objects;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

/**
 * A base {@link Resource} wrapper class for {@link Drawable}s like {@link BitmapDrawable}.
 *
 * @param <T> The type of {@link Drawable} wrapped by this resource.
 */
public abstract class DrawableResource<T extends Drawable> implements Resource, Initializable {
    public final T drawable;

    public DrawableResource(@NonNull T drawable) {
        // A null drawable is rejected at construction with a NullPointerException carrying this
        // message.
        this.drawable = Objects.requireNonNull(drawable, "Argument must not be null");
    }

    @NonNull
    @Override
    public final Object get() {
        Drawable.ConstantState constantState = drawable.getConstantState();

        // A drawable without a constant state cannot be copied this way, so every caller gets the
        // same shared instance.
        return constantState == null
                ? drawable
                : constantState.newDrawable();
    }

    @Override
    public void initialize() {
        final Drawable draw = drawable;

        if (draw instanceof BitmapDrawable) {
            ((BitmapDrawable) draw).getBitmap().prepareToDraw();
        } else if (draw instanceof GifDrawable) {
            ((GifDrawable) draw).getFirstFrame().prepareToDraw();
        }
    }
}
