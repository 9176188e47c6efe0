package unnamed;

import android.app.Application;

/**
 * A module of the app that the Application starts after the ad SDK (e.g. the mini-game glue).
 */
public interface ModuleInitializer {
    void init(Application app);
}
