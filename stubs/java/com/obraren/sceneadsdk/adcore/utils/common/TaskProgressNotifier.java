/*
 * Stand-in for the scene-ad SDK's reward-task progress notifier
 * (com.obraren.sceneadsdk.adcore.utils.common.TaskProgressNotifier). No reward task runs here, so
 * a listener is never called and is not kept.
 */
package com.obraren.sceneadsdk.adcore.utils.common;

public final class TaskProgressNotifier {

    public interface Listener {
        void onProgress(int value);
    }

    private TaskProgressNotifier() {
    }

    public static void addListener(Listener listener) {
    }
}
