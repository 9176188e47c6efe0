/*
 * Defines a component that handles lifecycle events and keeps activity-lifecycle listeners.
 * Subclasses supply handleEvent, handleEventOnUi, addListener and removeListener. The last two are
 * marked @AnyThread, so listeners may be added or removed from any thread.
 * DefaultLifecycleListener gives a starting point in which shouldHandle answers false and
 * getPayload answers null.
 */
package com.bytedance.bdp;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.bytedance.bdp.appbase.base.BaseComponent;
import com.bytedance.bdp.appbase.base.ComponentContext;

import org.jetbrains.annotations.NotNull;

public abstract class LifecycleHandler extends BaseComponent<ComponentContext> {

    public LifecycleHandler(@NotNull ComponentContext componentContext) {
        super(componentContext);
    }

    public abstract void handleEvent(@NonNull EventParams event);

    public abstract void handleEventOnUi(@NonNull EventParams event);

    public interface LifecycleListener {
        @AnyThread
        boolean shouldHandle();

        @AnyThread
        @Nullable
        Object getPayload();

        /**
         * Activity.onCreate
         */
        @UiThread
        void onActivityCreated(Activity activity, Bundle savedInstanceState);

        /**
         * Activity.onResume
         */
        @UiThread
        void onActivityResumed(Activity activity);

        /**
         * Activity.onPause
         */
        @UiThread
        void onActivityPaused(Activity activity);

        /**
         * Activity.onStart
         */
        @UiThread
        void onActivityStarted(Activity activity);

        /**
         * Activity.onStop
         */
        @UiThread
        void onActivityStopped(Activity activity);

        /**
         * Activity.onDestroy
         */
        @UiThread
        void onActivityDestroyed(Activity activity);

        /**
         * Activity.onSaveInstanceState
         */
        @UiThread
        void onActivitySaveInstanceState(Activity activity, Bundle outState);
    }

    /**
     * {@link LifecycleListener} 的默认实现，除 onActivityResumed 外均为空实现。
     */
    public static abstract class DefaultLifecycleListener implements LifecycleListener {
        /**
         * A subclass that needs to answer true has to override this.
         */
        @Override
        public boolean shouldHandle() {
            return false;
        }

        /**
         * There is no payload unless a subclass overrides this.
         */
        @Nullable
        @Override
        public Object getPayload() {
            return null;
        }

        /**
         * The empty callbacks let a subclass override only the lifecycle steps it uses.
         */
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }
    }

    /**
     * 添加一个生命周期监听者
     */
    @AnyThread
    public abstract void addListener(@NonNull LifecycleListener listener);

    /**
     * 移除一个生命周期监听者
     */
    @AnyThread
    public abstract void removeListener(@NonNull LifecycleListener listener);
}
