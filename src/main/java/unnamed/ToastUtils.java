/*
 * Creates and shows toasts, applying ToastCompat.hook only when the device runs API 25 (N_MR1).
 * The makeText methods return a fresh Toast on each call for the caller to show. Both show methods
 * instead post to the UI thread and reuse one shared Toast, changing its text and duration, so
 * rapid calls update a single toast rather than creating a new one each time.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * 统一管理吐司；
 * 修复了一些 7.1 上的系统 bug；
 *
 */
public class ToastUtils {

    /**
     * Created from the application context on the first show call and never cleared, so it lives
     * for the rest of the process.
     */
    private static Toast sToast;

    public static Toast makeTextFromRes(Context context, @StringRes int res, int duration) {
        // Resolves the resource with the given context and goes through makeText, so the API 25
        // hook applies here too.
        return makeText(context, context.getResources().getText(res), duration);
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        Toast result = Toast.makeText(context, text, duration);
        // 修复 7.1 上的 bug
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            ToastCompat.hook(result);
        }

        return result;
    }

    /**
     * 现实稍长的时间常 {@link Toast#LENGTH_LONG}
     *
     * @param context 上下文对象
     * @param msg 消息内容
     */
    public static void showToast(final Context context, final String msg) {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                if (sToast == null) {
                    synchronized (ToastUtils.class) {
                        if (sToast == null) {
                            // Created with empty text; the message is set on every call below.
                            sToast = Toast.makeText(context.getApplicationContext(), "", Toast.LENGTH_LONG);
                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                // 修复 7.1 系统 bug
                                ToastCompat.hook(sToast);
                            }
                        }
                    }
                }
                // The duration is reset each time because showToastWithDuration may have created
                // the shared toast, or last changed it, with a short duration.
                sToast.setDuration(Toast.LENGTH_LONG);
                sToast.setText(msg);
                sToast.show();
            }
        },false);
    }

    /**
     * 显示toast 防止多次连续调用Toast.show()导致长时间显示
     *
     * @param msg 消息内容
     * @param isLongDuration true=显示较长时间Toast，Toast.LENGTH_LONG;
     *                       false=显示较短时间Toast, Toast.LENGTH_SHORT
     */
    public static void showToastWithDuration(final Context context, final String msg, final boolean isLongDuration) {
        ThreadUtils.runInUIThread(new Runnable() {
            @Override
            public void run() {
                if (sToast == null) {
                    synchronized (ToastUtils.class) {
                        if (sToast == null) {
                            // The initial duration is set when the Toast is first created; it is
                            // updated on every call below because the Toast is reused.
                            sToast = Toast.makeText(context.getApplicationContext(), "",
                                    isLongDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                            // 修复 7.1 上的 bug
                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                ToastCompat.hook(sToast);
                            }
                        }
                    }
                }
                // For example, a short call after a long one switches the shared toast back to
                // LENGTH_SHORT before showing it.
                sToast.setDuration(isLongDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
                sToast.setText(msg);
                sToast.show();
            }
        },false);
    }
}
