/*
 * Adapts the application component to the Hilt runtime's entry-point interfaces. The two final
 * methods only forward to abstract methods that a subclass supplies. The subclass also provides
 * initialize and the phone-state listener injection.
 */
package app.di;

import com.lanbetec.gallery_ios.feature.main.receiver.PhoneStateListener;

import java.util.Set;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The application (singleton) component as the Hilt runtime sees it: it hands out the
 * activity-retained builder and the fragment getContext() flag set under Hilt's entry-point names.
 */
public abstract class AppComponentBase implements AppInitializer, SingletonComponent, GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    /**
     * Supplies the activity-retained component builder that retainedComponentBuilder returns.
     */
    public abstract ActivityRetainedComponentBuilder newViewComponentBuilder();

    /**
     * Its contents are what Hilt reads as the flag set for turning off the fragment getContext
     * fix.
     */
    public abstract Set<Boolean> getBooleanSet();

    public abstract void injectPhoneStateListener(PhoneStateListener phoneStateListener);

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return newViewComponentBuilder();
    }

    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        return getBooleanSet();
    }
}
