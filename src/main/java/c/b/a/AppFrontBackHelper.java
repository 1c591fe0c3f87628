/*
 * Reports the whole app moving to the foreground or background by counting activities between
 * onActivityStarted and onActivityStopped. register installs one set of lifecycle callbacks on the
 * Application and keeps it in a field, so unregister can later remove that same object.
 */
package c.b.a;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Tells when the app comes to the front and when it goes to the back, by its started activities. */
public class AppFrontBackHelper {
    private Application.ActivityLifecycleCallbacks callbacks;

    public interface Listener {
        void onFront();

        void onBack();
    }

    public void register(Application application, Listener listener) {
        callbacks = new Application.ActivityLifecycleCallbacks() {
            private int started;

            @Override
            public void onActivityStarted(Activity activity) {
                // Post-increment compares the old count, so onFront fires only on the first start
                // (0 -> 1), and a second activity starting (1 -> 2) stays silent.
                if (started++ == 0) {
                    listener.onFront();
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Pre-decrement compares the new count, so onBack fires only when the count falls
                // back to 0.
                if (--started == 0) {
                    listener.onBack();
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        };
        application.registerActivityLifecycleCallbacks(callbacks);
    }

    public void unregister(Application application) {
        // Removes the object that register stored, so register must have run first.
        application.unregisterActivityLifecycleCallbacks(callbacks);
    }
}
