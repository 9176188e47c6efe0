/*
 * Stand-in for the pull-back SDK's state (cn.pelvolix.search.AppState). The SDK brings the user
 * back into the app when its service asks for it (an operation dialog or an app pull-back), and
 * reports the app's state to that service. No such service exists here: a plain stand-in whose
 * settings go nowhere. It keeps the operation-dialog listener, the one the service would call, so
 * that a host (a test) can play the service's pull-back.
 */
package cn.pelvolix.search;

public class AppState {

    static OperationDialogListener operationDialogListener;

    public interface OperationDialogListener {
        void onPullBack(int type, String jumpProtocol);
    }

    public interface AppPullBackListener {
        void onPullBack(String buryPoint);
    }

    public static void setReportVersion(String version) {
    }

    public static void setDelayPullBack(boolean delay) {
    }

    public static void setForeground(boolean isForeground) {
    }

    public static void setManualPullBack(boolean manual) {
    }

    public static void setOperationDialogListener(OperationDialogListener listener) {
        operationDialogListener = listener;
    }

    public static void setAppPullBackListener(AppPullBackListener listener) {
    }

    public static void startPullBack() {
    }
}
