/*
 * Sits between the application component and each activity component. It keeps one
 * RetainedLifecycleImpl for as long as it lives and gives every activity a fresh ActivityBuilder.
 * That builder takes the activity, checks it was set, and builds an ActivityComponentImpl sharing
 * this holder and the app component. An activity recreated under the same retained component
 * therefore gets a new activity component but the same retained lifecycle.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;

/**
 * Activity-retained component: hands out one activity component per activity instance.
 */
public final class ViewComponentHolder implements ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    public final AppComponent appComponent;
    /**
     * Created with the holder, so its lifetime follows the retained component rather than any one
     * activity.
     */
    public final RetainedLifecycleImpl retainedLifecycle = new RetainedLifecycleImpl();

    public ViewComponentHolder(final AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        // A new builder per call with nothing cached, so each activity instance gets its own
        // component.
        return new ActivityBuilder(this.appComponent, this);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return this.retainedLifecycle;
    }

    public static final class ActivityBuilder implements ActivityComponentBuilder {
        public final AppComponent appComponent;
        public final ViewComponentHolder holder;
        /**
         * Null until activity() is called.
         */
        public Activity activity;

        public ActivityBuilder(final AppComponent appComponentParam, final ViewComponentHolder holderParam) {
            this.appComponent = appComponentParam;
            this.holder = holderParam;
        }

        @Override
        public final ActivityComponentBuilder activity(final Activity activityParam) {
            // A null activity throws here, at the point it is passed in.
            this.activity = Preconditions.checkNotNull(activityParam);
            return this;
        }

        @Override
        public final ActivityComponent build() {
            // Throws IllegalStateException naming Activity when activity() was never called.
            Preconditions.checkBuilderRequirement(this.activity, Activity.class);
            return new ActivityComponentImpl(this.appComponent, this.holder, this.activity);
        }
    }
}
