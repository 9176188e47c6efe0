/*
 * Shows a web page in a WebView and manages each load from start to finish. initView reads intent
 * extras that set the URL, the request method, the headers and which bars appear. initData then
 * prepares the runnables and the JS bridge, calls loadUrl, and installs the chrome and web clients
 * after that. The load state is kept in shared flags (loadFailed, pageFinished, progressDone,
 * timeoutFired, statLoadReported, finishReported): loadUrl and in-page navigation reset them, and
 * progress callbacks, error callbacks and a 30-second timeout posted on the main-looper handler
 * set them. The page's bridge calls back through the WebContainer methods to toggle loading views,
 * pull-to-refresh, back handling and ad containers, while EventBus events pass user changes and
 * targeted messages into the page. Image uploads requested by the page are answered in
 * onActivityResult.
 */
package com.quavafen.base.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.quavafen.base.AppConfig;
import com.quavafen.base.R;
import com.quavafen.web.view.WebErrorView;
import com.quavafen.web.view.WebPageLoading;
import com.quavafen.web.xm.BaseJsInterface;
import com.quavafen.web.xm.BaseWebChromeClient;
import com.quavafen.web.xm.PullToRefreshWebView;
import com.quavafen.web.xm.ScrollWebView;
import com.quavafen.web.xm.WebContainer;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.obraren.sceneadsdk.adcore.ad.view.CommonConfirmDialog;
import com.obraren.sceneadsdk.adcore.ad.view.WebTaskView;
import com.obraren.sceneadsdk.adcore.base.views.DayRewardExitTipDialog;
import com.obraren.sceneadsdk.adcore.base.views.DayRewardFloatView;
import com.obraren.sceneadsdk.adcore.core.SceneAdSdk;
import com.obraren.sceneadsdk.adcore.utils.common.PageHelper;
import com.obraren.sceneadsdk.adcore.utils.common.TaskProgressNotifier;
import com.obraren.sceneadsdk.adcore.utils.common.ViewUtils;
import com.obraren.sceneadsdk.adcore.utils.graphics.ImageUtils;
import com.obraren.sceneadsdk.base.beans.AdModuleExcitationBean;
import com.obraren.sceneadsdk.base.common.BaseJsHandler;
import com.obraren.sceneadsdk.base.common.ReleaseHelper;
import com.obraren.sceneadsdk.base.common.WebHost;
import com.obraren.sceneadsdk.base.net.NetHeaderHelper;
import com.obraren.sceneadsdk.base.utils.device.Machine;
import com.obraren.sceneadsdk.base.utils.log.LogUtils;
import com.obraren.sceneadsdk.statistics.StatisticsManager;
import com.obraren.sceneadsdk.utils.StatusBarUtil;
import com.obraren.sceneadsdk.widget.CommonActionBar;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import unnamed.JsPluginProvider;
import unnamed.NotifyWebEvent;
import unnamed.ThreadUtils;
import unnamed.UserIdChangeEvent;
import unnamed.WebCloseListener;
import unnamed.WebMessage;
import unnamed.WebMessageEvent;
import unnamed.WebTaskConfig;
import unnamed.WebViewUtils;

public class WebActivity extends BaseActivity implements WebContainer, BaseWebChromeClient.FileChooserListener {

    /**
     * Request code for the gallery pick started by openImagePicker; onActivityResult matches it
     * and reads the image path from the returned data Uri.
     */
    public static final int REQUEST_PICK_IMAGE = 10000;

    /**
     * Request code for the camera capture started by openCamera; onActivityResult matches it and
     * reads the photo written at cameraImagePath.
     */
    public static final int REQUEST_CAPTURE_IMAGE = 10001;

    /**
     * Scroll events that arrive no more than this far apart count as continuous scrolling. For
     * example, two events 80 ms apart add 400 ms of task time, while a 150 ms gap adds nothing and
     * only moves the clock forward.
     */
    private static final long WEB_TICK_MIN_INTERVAL_MS = 100L;

    /**
     * Inflated from a ViewStub by initWebTask, but only when the showProgressBar extra is true and
     * WebTaskConfig is not disabled. It stays null otherwise, so callers check it or are reached
     * only through listeners installed after inflation.
     */
    private WebTaskView webTaskView;

    /**
     * Page address from the "htmlUrl" extra. loadUrl sends it on every load or reload, and
     * chooseFiles checks its path to decide whether the image picker opens.
     */
    public String htmlUrl;

    /**
     * Defaults to true through the "showTitle" extra and is forced true by initTitleAndToolbar
     * when a title extra exists. The action bar appears only while this is true and the toolbar is
     * off.
     */
    public boolean showTitle = false;

    /**
     * When true, loadUrl posts the merged JSON parameters as the request body instead of making a
     * GET with header strings.
     */
    protected boolean usePost;

    protected boolean showToolbar = false;

    /**
     * Wall-clock start of the current load, set by loadUrl and by in-page navigation. Both load
     * statistics events report the time elapsed since this value.
     */
    private long loadStartTime;

    /**
     * Comes from the "showProgressBar" extra. It controls the web task view and the page-switch
     * counting in onTaskPageLoad, not the ProgressBar widget.
     */
    private boolean showProgressBar = false;

    /**
     * Makes the "webview_load_url_response" event fire at most once per load; loadUrl and
     * shouldOverrideUrlLoading reset it.
     */
    private boolean statLoadReported = false;

    /**
     * Makes reportLoadFinish send only the first success or failure signal of each load; later
     * signals for the same load are dropped.
     */
    private boolean finishReported = false;

    /**
     * Set when progress first reaches 100, so later 100% callbacks for the same load skip the view
     * switching. It is cleared when a page starts or a new load begins.
     */
    private boolean progressDone = false;

    private ImageView closeButton;

    private ImageView backButton;

    /**
     * elapsedRealtime of the previous scroll event. It starts at 0, so the first event produces a
     * huge interval that adds no time.
     */
    private long lastScrollTime = 0;

    private View energyTipView;

    private View energyCloseTipView;

    /**
     * Single-file chooser callback kept until onActivityResult answers it with the stored image
     * Uri or with null.
     */
    private ValueCallback<Uri> uploadMessage;

    /**
     * Multi-file chooser callback set by chooseFiles. It is answered in onActivityResult, or with
     * null at once when the page is not the feedback page.
     */
    private ValueCallback<Uri[]> uploadMessageArray;

    /**
     * A slash, the current millisecond count and ".jpg". openCamera and onActivityResult both join
     * it to the external storage root, so they point at the same file.
     */
    private String cameraImagePath;

    /**
     * 是否传递header头
     */
    protected boolean withHead = true;

    /**
     * post data
     */
    protected String postData;

    /**
     * 是否控制页面的回退
     */
    protected boolean controlPageBack;

    /**
     * Captured once at construction; it gates the verbose progress and timeout logging.
     */
    private final boolean debug = SceneAdSdk.isDebug();

    private final String tag = getClass().getSimpleName();

    /**
     * 是否在resume pause的时候回调 H5
     */
    protected boolean callbackWhenResumeAndPause;

    /**
     * When true and the page loaded without error, back presses call the page's onBackPressed()
     * script instead of closing the screen or going back in history.
     */
    protected boolean takeOverBackPressed;

    protected String shareAction;

    /**
     * Script URL from the "injectJS" extra. After each page finishes, it is added as a script tag
     * once window.phead holds the request header.
     */
    protected String injectJs;

    private DayRewardFloatView dayRewardFloatView;

    private CommonActionBar actionBar;

    private View toolbarView;

    private TextView titleView;

    /**
     * Marks the current load as failed. It is set by the timeout, by main-frame errors, and by a
     * lost connection while progress is below 100. The 100% progress callback reads it to choose
     * between the content view and the error view.
     */
    private boolean loadFailed = false;

    /**
     * True only after progress reached 100 without a failure. Page-controlled back handling
     * requires it, so a half-loaded page never receives onBackPressed().
     */
    private boolean pageFinished = false;

    /**
     * Set by onTimeout so that one late 100% progress callback is ignored and the error view stays
     * up.
     */
    private boolean timeoutFired = false;

    private WebPageLoading loadingView;

    private WebErrorView errorView;

    private ProgressBar progressBar;

    private ScrollWebView webView;

    /**
     * Delay before timeoutRunnable shows the error view; loadUrl reposts it for every load and the
     * 100% progress callback cancels it.
     */
    private final long timeoutMillis = 30000;

    protected boolean reservedFlag;

    protected String backLaunchParams;

    private boolean reservedFlagX;

    protected boolean reservedFlagTwo;

    /**
     * Main-looper handler created in initView and nulled in onDestroy. The null checks around it
     * then skip timeout and progress posts made after destruction.
     */
    private Handler handler;

    private HashMap<String, String> headers = new HashMap<>();

    protected String title;

    /**
     * Calls onTimeout; created in initData before loadUrl, because loadUrl only posts the timeout
     * when this is non-null.
     */
    private Runnable timeoutRunnable;

    /**
     * Close listener obtained from JsPluginProvider; finish notifies it each time the screen is
     * closed.
     */
    private WebCloseListener lifecycleListener;

    /**
     * Hides the progress bar; updateProgress posts it 300 ms after progress hits 100 and removes
     * it when a new load pushes progress back below 100.
     */
    private Runnable hideProgressRunnable;

    private ImageView.OnClickListener closeClickListener;

    private ImageView.OnClickListener backClickListener;

    /**
     * Pull-to-refresh wrapper that also supplies the ScrollWebView used everywhere else in this
     * class.
     */
    private PullToRefreshWebView refreshLayout;

    private ViewGroup adContainer;

    protected boolean needsRefreshOnUserChange;

    private ViewGroup nativeAdGroup;

    private BaseJsInterface jsInterface;

    /**
     * Stays false until the first navigation, so the first page counts as a start rather than a
     * page switch in the task view.
     */
    private boolean taskStarted = false;

    /**
     * When true, onDestroy reports how long the page was visible, using the title extra or else
     * the page title.
     */
    private boolean pageStatsEnabled;

    private long pageStartTime;

    private PageHelper pageHelper;

    protected boolean fullScreen;

    /**
     * True only after a NotifyWebEvent whose key matches this page's bridge key. The next
     * WebMessageEvent uses it up, or onPause clears it.
     */
    private boolean isTargetPage;

    /**
     * True from onPause until onResume, and it blocks web messages while the screen is not in the
     * foreground.
     */
    private boolean pendingTimeout;

    @Override
    protected int getLayoutId() {
        // Layout holding the pull-to-refresh WebView, the bars, the loading and error views and
        // the ad containers.
        return R.layout.activity_web_container;
    }

    @Override
    protected void initData() {
        // The order matters. Both runnables must exist before loadUrl so the timeout can be
        // posted. The bridge must exist before loadUrl, because loadUrl skips the request while
        // jsInterface is null. The task view is inflated first so its scroll listeners are in
        // place when the page arrives.
        setPullRefreshEnabled(false);
        initTimeoutRunnable();
        initProgressRunnable();
        initJsInterface();
        initWebTask();
        loadUrl();
        initTitleAndToolbar();
        setupWebView();
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        if (webView == null) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (webView.canGoBack()) {
            webView.goBack();
            updateBackButtonVisibility();
        } else {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Runs when a load has not completed within timeoutMillis. It marks the load failed, swaps the
     * page for the error view, and sets timeoutFired so a late 100% progress callback does not
     * undo the swap.
     */
    private void onTimeout() {
        if (debug) {
            LogUtils.logi(tag, "timeoutRunnable 超时");
        }
        timeoutFired = true;
        loadFailed = true;
        hideContentView();
        hideLoadingPage();
        hideLoadingDialog();
        showNoDataView();
    }

    @SensorsDataInstrumented
    private void onBackPressedClick(View view) {
        // Action-bar back button. It follows the same rule as onBackPressed for handing control to
        // the page, but it otherwise finishes directly and skips page history.
        if (takeOverBackPressed && webView != null && pageFinished && !loadFailed) {
            WebViewUtils.loadJs(webView, "javascript:onBackPressed()");
        } else {
            finish();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onReloadClick(View view) {
        // Error view retry; it starts a full reload with fresh flags, a new timeout and the
        // loading view.
        loadUrl();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Pull-to-refresh gesture; handled by refreshPage.
     */
    private void onRefreshEvent(RefreshLayout ev) {
        refreshPage();
    }

    /**
     * Adds five times the gap between close scroll events as task time, so steady scrolling speeds
     * up the task. Isolated scrolls only update the timestamp.
     */
    private void onScrollChanged(int l, int t, int oldl, int oldt) {
        long now = SystemClock.elapsedRealtime();
        long interval = now - lastScrollTime;
        if (interval <= WEB_TICK_MIN_INTERVAL_MS) {
            webTaskView.addTaskTime(interval * 5L);
        }
        lastScrollTime = now;
    }

    @SensorsDataInstrumented
    private void onScrollRefreshClick(View v) {
        // Each tap on the web content adds a fixed second of task time.
        webTaskView.addTaskTime(1000L);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Every TaskProgressNotifier callback adds 500 ms of task time; the delay argument is not
     * used.
     */
    private void delayProgressHide(int delay) {
        webTaskView.addTaskTime(500L);
    }

    /**
     * Called for each in-page navigation. Only active when the task view exists; every navigation
     * after the first is reported as a page switch.
     */
    private void onTaskPageLoad(WebView view, String url) {
        if (!showProgressBar || webTaskView == null) {
            return;
        }
        if (taskStarted) {
            webTaskView.onPageSwitch();
        }
        taskStarted = true;
    }

    /**
     * After a failed load it starts the whole load again; otherwise it asks the page to refresh
     * itself through its refresh() script and keeps the current document.
     */
    private void refreshPage() {
        if (webView != null) {
            if (loadFailed) {
                loadUrl();
            } else {
                WebViewUtils.loadJs(webView, "javascript:refresh()");
            }
        }
    }

    /**
     * At 100 it schedules the bar to hide 300 ms later. Below 100 it cancels any pending hide and
     * shows the bar again, so a new load that starts right after one finishes keeps the bar
     * visible.
     */
    private void updateProgress(int newProgress) {
        progressBar.setProgress(newProgress);
        if (newProgress >= 100) {
            if (handler != null && hideProgressRunnable != null) {
                handler.postDelayed(hideProgressRunnable, 300);
            }
        } else {
            if (handler != null && timeoutRunnable != null) {
                handler.removeCallbacks(hideProgressRunnable);
            }
            ViewUtils.show(progressBar);
        }
    }

    @SuppressLint("SetTextI18n")
    private void setupWebView() {
        // Installs the shared settings, a chrome client that drives the view switching from
        // progress, a web client that tracks starts, errors and navigation, and a download
        // listener that asks before downloading an APK.
        WebViewUtils.initWebSettings(getApplicationContext(), webView, debug);
        BaseWebChromeClient wcc = new BaseWebChromeClient(this) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (debug) {
                    LogUtils.logi(tag, "onProgressChanged : " + newProgress);
                }
                updateProgress(newProgress);

                // Before the first 100% of a load it only checks connectivity. Being offline marks
                // the load failed, so the final 100% shows the error view instead of the page.
                if (progressDone || newProgress < 100) {
                    if (!Machine.isNetworkOK(getApplicationContext())) {
                        loadFailed = true;
                    }
                    return;
                }

                // The timeout already showed the error view, so this one callback is skipped;
                // progressDone stays false, and a further 100% would still be processed.
                if (timeoutFired) {
                    timeoutFired = false;
                    return;
                }
                progressDone = true;

                // A successful load hides the loading and error views and applies the same title
                // and toolbar rules as initTitleAndToolbar before showing the page.
                if (!loadFailed) {
                    pageFinished = true;
                    hideLoadingPage();
                    hideNoDataView();
                    if (fullScreen) {
                        hideTitle();
                        hideToolbar();
                        findViewById(R.id.common_webview_fade_status)
                                .setVisibility(View.GONE);
                    } else {
                        if (showTitle && !showToolbar) {
                            showTitle();
                        } else {
                            hideTitle();
                        }
                        if (showToolbar) {
                            showToolbar();
                        } else {
                            hideToolbar();
                        }
                    }
                    showContentView();
                    updateBackButtonVisibility();
                } else {
                    // A failed load shows the error view, then clears loadFailed.
                    showNoDataView();
                    hideLoadingPage();
                    hideLoadingDialog();
                    hideContentView();
                    loadFailed = false;
                }

                // The load has ended either way, so the pending timeout is cancelled and cannot
                // replace a page that has just appeared.
                if (handler != null && timeoutRunnable != null) {
                    handler.removeCallbacks(timeoutRunnable);
                }

                // Sends at most one load-response event per load; it holds the elapsed
                // milliseconds and the current URL.
                if (statLoadReported) {
                    return;
                }
                statLoadReported = true;
                Map<String, Object> map = new HashMap<>();
                map.put("load_time", System.currentTimeMillis() - loadStartTime);
                map.put("url_path", view.getUrl());
                StatisticsManager.getInstance(getApplicationContext()).trackEvent("webview_load_url_response", map);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A title passed in the intent takes precedence, and the document title is applied
                // only when none was given.
                if (!TextUtils.isEmpty(WebActivity.this.title)) {
                    return;
                }
                titleView.setText(title == null ? "" : title);
                actionBar.setTitle(title == null ? "" : title);
            }
        };
        webView.setWebChromeClient(wcc);
        WebViewClient client = new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After every finished page, it exposes the request header as window.phead and
                // adds the configured script with id "xmiles" to the document head.
                if (!TextUtils.isEmpty(injectJs)) {
                    // Double quotes in the header JSON are changed to single quotes before it is
                    // written into the script as a JavaScript object literal.
                    String phead = "window.phead=" + SceneAdSdk.getRequestHeader().toString().replace("\"", "'") + ";";

                    String js = phead +
                            "var newscript = document.createElement(\"script\");" +
                            "newscript.src=\"" +
                            injectJs +
                            "\";" +
                            "newscript.id=\"xmiles\";" +
                            "document.getElementsByTagName('head')[0].appendChild(newscript);";
                    js = "javascript:" + js;
                    view.loadUrl(js);
                    SensorsDataAutoTrackHelper.loadUrl2(view, js);
                }
                // Reports success, unless an earlier error already reported failure for this load.
                reportLoadFinish(view, true);
                LogUtils.logi(tag, "onPageFinished " + url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // A new document started loading, so the failure, finish and progress markers from
                // the previous page are cleared.
                loadFailed = false;
                pageFinished = false;
                progressDone = false;
                LogUtils.logi(tag, "onPageStarted " + url);
                LogUtils.logi(tag, "onPageStarted : 网页 " + webView.getUrl());
            }

            @SuppressWarnings("deprecation")
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                LogUtils.logi(tag, "onReceivedError=");
                // Older callback: below API 23 any error fails the load. On newer versions the
                // request-based overload below decides, using the main-frame check.
                if (Build.VERSION.SDK_INT < 23) {
                    loadFailed = true;
                }
                reportLoadFinish(view, false);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时不继续加载
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.logi(tag, "shouldOverrideUrlLoading : " + url);
                onTaskPageLoad(view, url);
                if (WebViewUtils.handleUrl(WebActivity.this, url)) {
                    return true;
                }
                pageFinished = false;
                loadFailed = false;
                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Referer", view.getUrl());
                view.loadUrl(url, extraHeaders);
                SensorsDataAutoTrackHelper.loadUrl2(view, url, extraHeaders);
                statLoadReported = false;
                finishReported = false;
                progressDone = false;
                loadStartTime = System.currentTimeMillis();
                return true;
            }

            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                LogUtils.logi(tag, "onReceivedError=");
                // Only main-frame errors fail the load; a broken image or script on an otherwise
                // good page leaves it shown.
                if (request.isForMainFrame()) {
                    loadFailed = true;
                    reportLoadFinish(view, false);
                }
            }
        };
        webView.setWebViewClient(client);
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                final CommonConfirmDialog dialog = new CommonConfirmDialog(WebActivity.this);
                // 先从链接路径中找 apk 文件名
                String urlRealName = "";
                if (url != null) {
                    // Uses the first path segment that contains ".apk", cut just after the
                    // extension. For example, the segment "app-release.apk?v=2" becomes
                    // "app-release.apk".
                    for (String segment : url.split("/")) {
                        if (!TextUtils.isEmpty(segment) && segment.contains(".apk")) {
                            urlRealName = segment.substring(0, segment.indexOf(".apk") + 4);
                            break;
                        }
                    }
                }
                // Falls back to the Content-Disposition header. For example, attachment;
                // filename="my app.apk"; size=1 gives "my app.apk" after cutting at the semicolon,
                // trimming and removing quotes.
                if (TextUtils.isEmpty(urlRealName) && !TextUtils.isEmpty(contentDisposition)) {
                    int startIndex = contentDisposition.indexOf("filename=");
                    if (startIndex >= 0) {
                        urlRealName = contentDisposition
                                .substring(startIndex + "filename=".length());
                        int endIndex = urlRealName.indexOf(';');
                        if (endIndex >= 0) {
                            urlRealName = urlRealName.substring(0, endIndex);
                        }
                        urlRealName = urlRealName.trim().replace("\"", "");
                    }
                }
                try {
                    // Percent-decodes the name for display and download; if decoding fails, the
                    // raw name is kept.
                    urlRealName = URLDecoder.decode(urlRealName, "UTF-8");
                } catch (Exception e) {
                }
                final String fileName = urlRealName;
                String pageHost = url != null ? Uri.parse(url).getHost() : "";
                dialog.setTitleText("提示");
                // The prompt names the host of the download URL and, when a name was found, the
                // file name in parentheses.
                dialog.setContentText(String.format("该网页(%1$s)请求下载%2$sApk安装包，点击确认继续",
                        pageHost, !TextUtils.isEmpty(urlRealName) ? ("(" + urlRealName + ")") : ""));
                dialog.setCancelText("取消");
                dialog.setConfirmText("确认");
                dialog.setListener(new CommonConfirmDialog.OnButtonClickListener() {
                    @Override
                    public void onConfirm() {
                        try {
                            // The download starts only after the user confirms, through the
                            // bridge's downloadFile; errors are swallowed so the dialog still
                            // closes.
                            jsInterface.downloadFile(fileName, url);
                        } catch (Exception e) {
                        }
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
    }

    private void setupWebTaskListeners() {
        // Routes the WebView's scroll and click callbacks into the task-time rules; it is called
        // once, right after the task view is inflated.
        webView.setScrollListener((l, t, oldl, oldt) -> onScrollChanged(l, t, oldl, oldt));
        webView.setClickListener(v -> onScrollRefreshClick(v));
    }

    private void showContentView() {
        LogUtils.logi(tag, "showContentView");
        ViewUtils.show(webView);
    }

    private void showNoDataView() {
        LogUtils.logi(tag, "showNoDataView");
        ViewUtils.show(errorView);
    }

    private void showTitle() {
        LogUtils.logi(tag, "showTitle");
        ViewUtils.show(actionBar);
    }

    private void showToolbar() {
        LogUtils.logi(tag, "showToolbar");
        ViewUtils.show(toolbarView);
    }

    /**
     * Sends one load-finish event per load with the elapsed time, URL and success flag; the first
     * caller decides which outcome is recorded.
     */
    private void reportLoadFinish(WebView view, boolean isSuccess) {
        if (finishReported) {
            return;
        }
        finishReported = true;
        Map<String, Object> map = new HashMap<>();
        map.put("load_time", System.currentTimeMillis() - loadStartTime);
        map.put("url_path", view.getUrl());
        map.put("is_success", isSuccess);
        StatisticsManager.getInstance(getApplicationContext())
                .trackEvent("webview_load_url_finish", map);
    }

    private void checkBackLaunchParams() {
        if (backLaunchParams != null && !TextUtils.isEmpty(backLaunchParams.trim())) {
        }
    }

    /**
     * The close button appears only while page history exists, because the back button then goes
     * back instead of closing.
     */
    private void updateBackButtonVisibility() {
        if (webView == null) {
            return;
        }
        if (webView.canGoBack()) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }
    }

    /**
     * A title extra forces the action bar on. In full-screen mode both bars and the status spacer
     * are hidden. Otherwise the toolbar takes precedence, and the action bar shows only when the
     * toolbar does not.
     */
    private void initTitleAndToolbar() {
        if (!TextUtils.isEmpty(title)) {
            showTitle = true;
        }
        if (fullScreen) {
            hideTitle();
            hideToolbar();
            findViewById(R.id.common_webview_fade_status)
                    .setVisibility(View.GONE);
        } else {
            if (showTitle && !showToolbar) {
                showTitle();
            } else {
                hideTitle();
            }
            if (showToolbar) {
                showToolbar();
            } else {
                hideToolbar();
            }
        }
    }

    private void hideContentView() {
        LogUtils.logi(tag, "hideContentView");
        ViewUtils.hide(webView);
    }

    private void hideNoDataView() {
        LogUtils.logi(tag, "hideNoDataView");
        ViewUtils.hide(errorView);
    }

    private void hideTitle() {
        LogUtils.logi(tag, "hideTitle");
        ViewUtils.hide(actionBar);
    }

    public void hideToolbar() {
        LogUtils.logi(tag, "hideToolbar");
        ViewUtils.hide(toolbarView);
    }

    private void initClickListeners() {
        backClickListener = v -> onBackClick(v);
        closeClickListener = v -> onCloseClick(v);
    }

    private void initStatusBar() {
        View fadeStatusView = findViewById(R.id.common_webview_fade_status);
        StatusBarUtil.setFadeStatusBarHeight(getApplicationContext(), fadeStatusView);
    }

    private void initProgressRunnable() {
        // Posted by updateProgress after progress hits 100 and removed again when a new load
        // starts.
        hideProgressRunnable = new Runnable() {
            @Override
            public void run() {
                ViewUtils.hide(progressBar);
            }
        };
    }

    private void initTimeoutRunnable() {
        timeoutRunnable = () -> onTimeout();
    }

    @SuppressLint("JavascriptInterface")
    private void initJsInterface() {
        // Without a WebView, no bridge is created, and loadUrl then skips the request.
        if (webView == null) {
            return;
        }

        Log.d(tag, "BaseJsInterface: " + toString());
        jsInterface = new BaseJsInterface(this, webView, this);
        webView.addJsInterface(jsInterface);

        webView.applyWebSetting(AppConfig.getInstance().getWebSetting());

        //采用插件的js接口
        Pair pair = JsPluginProvider.getInstance().getJsInterfacePair();
        // The plugin pair holds the JavaScript name in first and a handler class in second; that
        // class must have a (Context, WebView, WebHost) constructor. If creating it fails, the
        // error is printed and only the base bridge stays registered.
        if (pair != null && pair.second != null && pair.first != null) {
            try {
                Class jsClass = (Class) pair.second;
                BaseJsHandler obj = (BaseJsHandler) jsClass.getDeclaredConstructor(Context.class, WebView.class, WebHost.class)
                        .newInstance(this, webView, this);
                webView.addJavascriptInterface(obj, (String) pair.first);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void loadUrl() {
        // The timing and report flags are reset even when no request can be made. The
        // "webview_load_url" event is still sent whenever htmlUrl is set.
        loadStartTime = System.currentTimeMillis();
        statLoadReported = false;
        finishReported = false;
        progressDone = false;
        timeoutFired = false;

        if (webView != null && jsInterface != null) {
            pageFinished = false;
            loadFailed = false;
            showLoadingPage();
            startPullRefresh();
            hideNoDataView();

            if (!fullScreen && showTitle) {
                showTitle();
            }

            // 设置页面超时, 超时时显示网络错误页面
            if (handler != null && timeoutRunnable != null) {
                handler.removeCallbacks(timeoutRunnable);
                handler.postDelayed(timeoutRunnable, timeoutMillis);
            }

            try {
                JSONObject urlParams = new JSONObject();
                Map<String, String> urlHeaders = new HashMap<>();
                // With headers enabled, the ad header and the request header go both into the JSON
                // (used for POST) and, as strings, into the header map (used for GET).
                if (withHead) {
                    urlParams.put("adHead", NetHeaderHelper.getAdHead(getApplicationContext()));
                    urlHeaders.put("adHead", NetHeaderHelper.getAdHead(getApplicationContext()).toString());
                    urlParams.put("phead", SceneAdSdk.getRequestHeader());
                    urlHeaders.put("phead", SceneAdSdk.getRequestHeader().toString());
                    LogUtils.logw(null, "map : " + urlHeaders.get("phead"));
                }

                // Keys from the postData JSON overwrite header entries with the same name;
                // malformed postData is printed and ignored.
                if (postData != null && !TextUtils.isEmpty(postData)) {
                    try {
                        JSONObject postDataObj = new JSONObject(postData);
                        Iterator<String> keys = postDataObj.keys();
                        while (keys.hasNext()) {
                            String key = keys.next();
                            urlParams.put(key, postDataObj.get(key));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // POST sends the whole JSON as the body. GET sends only the header map, and the
                // JSON is used only to choose between the overload with headers and the plain one.
                if (usePost) {
                    WebViewUtils.postUrl(webView, htmlUrl, urlParams);
                } else {

                    String params = urlParams.toString();
                    if (!TextUtils.isEmpty(params) && !params.equals("{}")) {
                        webView.loadUrl(htmlUrl, urlHeaders);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, htmlUrl, urlHeaders);
                    } else {
                        webView.loadUrl(htmlUrl);
                        SensorsDataAutoTrackHelper.loadUrl2(webView, htmlUrl);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (htmlUrl != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("url_path", htmlUrl);
            StatisticsManager.getInstance(getApplicationContext())
                    .trackEvent("webview_load_url", map);
        }
    }

    public void initWebTask() {
        // Does nothing unless the progress-bar extra asked for it and WebTaskConfig allows it; the
        // ViewStub is inflated only the first time.
        if (!showProgressBar || WebTaskConfig.isDisabled()) {
            return;
        }
        if (webTaskView == null) {
            webTaskView = (WebTaskView) ((ViewStub) findViewById(R.id.web_activity_web_task)).inflate();
            setupWebTaskListeners();
        }
        webTaskView.setVisibility(View.VISIBLE);
        // Each call registers one more notifier listener, and every notification adds 500 ms of
        // task time.
        TaskProgressNotifier.addListener(t -> delayProgressHide(t));
    }

    @Override
    public void reload() {
        loadUrl();
    }

    @Override
    public ViewGroup getAdContainer() {
        return adContainer;
    }

    @Override
    public void showDayRewardFloat(AdModuleExcitationBean bean) {
        if (dayRewardFloatView == null) {
            ViewStub dayRewardContainer = (ViewStub) findViewById(R.id.day_reward_container);
            dayRewardFloatView = (DayRewardFloatView) dayRewardContainer.inflate();
        }
        dayRewardFloatView.setDraggable(false);
        dayRewardFloatView.bindData(bean);
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void handleEnergyTip(int type) {
        View contentRoot = null;
        switch (type) {
            case 1:
                try {
                    contentRoot = SceneAdSdk.getTopActivity().findViewById(android.R.id.content);
                    if (!(contentRoot instanceof ViewGroup)) {
                        return;
                    }
                    energyTipView = View.inflate(this, R.layout.scenesdk_common_energy_tip_layout, null);
                    ViewGroup.LayoutParams tipLayoutLp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                            , ViewGroup.LayoutParams.WRAP_CONTENT);
                    ((ViewGroup) contentRoot).addView(energyTipView, tipLayoutLp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                if (energyTipView != null) {
                    energyTipView.setVisibility(View.GONE);
                }
                break;
            case 3:
                try {
                    Activity currentActivity = ActivityUtils.getTopActivity();
                    contentRoot = currentActivity.findViewById(android.R.id.content);
                    if (!(contentRoot instanceof ViewGroup)) {
                        return;
                    }

                    energyCloseTipView = View.inflate(this, R.layout.scenesdk_common_energy_close_tip_layout, null);
                    energyCloseTipView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            if (energyCloseTipView != null) {
                                energyCloseTipView.setVisibility(View.GONE);
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    ViewGroup.LayoutParams toastLayoutLp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                            , ViewGroup.LayoutParams.MATCH_PARENT);
                    ((ViewGroup) contentRoot).addView(energyCloseTipView, toastLayoutLp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                if (energyCloseTipView != null) {
                    energyCloseTipView.setVisibility(View.GONE);
                }
                break;
            default:
                if (energyTipView != null) {
                    energyTipView.setVisibility(View.GONE);
                }
                if (energyCloseTipView != null) {
                    energyCloseTipView.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleUserIdChangeEvent(UserIdChangeEvent event) {
        // Reloads only for event code 1, and only when the page asked for it through
        // setReloadOnUserChange.
        if (event == null || webView == null) {
            return;
        }
        if (event.getWhat() == 1 && needsRefreshOnUserChange) {
            loadUrl();
        }
    }

    @Override
    public void chooseFiles(ValueCallback<Uri[]> uploadMessages) {
        // Only the feedback page opens the image picker. Every other page gets null at once, so
        // the WebView's chooser request is finished rather than left open.
        uploadMessageArray = uploadMessages;
        if (htmlUrl.contains("scenead-frontend/user/feedback")) {
            openImagePicker();
        } else {
            uploadMessages.onReceiveValue(null);
            uploadMessageArray = null;
        }
    }

    @Override
    public void setCallbackWhenResumeAndPause(boolean flag) {
        callbackWhenResumeAndPause = flag;
    }

    @Override
    public void finish() {
        // Notifies the plugin's close listener after the activity finishes, whichever of the back,
        // close, bridge or timeout paths called it.
        super.finish();
        if (lifecycleListener != null) {
            lifecycleListener.onClose();
        }
    }

    @Override
    public void showDayRewardExitTip(AdModuleExcitationBean bean) {
        if (bean != null) {
            DayRewardExitTipDialog dialog = new DayRewardExitTipDialog(this);
            dialog.show(bean);
        }
    }

    @Override
    public void showLoadingPage() {
        LogUtils.logi(tag, "showLoadingPage");
        ViewUtils.show(loadingView);
    }

    @Override
    public void hideLoadingPage() {
        LogUtils.logi(tag, "hideLoadingPage");
        ViewUtils.hide(loadingView);
    }

    @Override
    public void onPageUrl(String url) {
        if (isDestroyed()) {
            return;
        }
    }

    @Override
    public void setTakeOverBackPressed(boolean flag) {
        takeOverBackPressed = flag;
    }

    @Override
    public void stopPullRefresh() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void startPullRefresh() {
        if (refreshLayout != null) {
            refreshLayout.startRefreshing();
        }
    }

    @Override
    public ViewGroup getNativeAdGroup() {
        return nativeAdGroup;
    }

    @Override
    public void setPullRefreshEnabled(boolean flag) {
        if (refreshLayout != null) {
            refreshLayout.setEnableRefresh(flag);
        }
    }

    protected void readIntentParams(Intent intent) {
        // Note the extra key "callbackWhenResumAndPause" as written. showTitle defaults to true,
        // while the toolbar, POST, full-screen and progress options default to false.
        title = intent.getStringExtra("title");
        htmlUrl = intent.getStringExtra("htmlUrl");
        withHead = intent.getBooleanExtra("withHead", true);
        usePost = intent.getBooleanExtra("usePost", false);
        showToolbar = intent.getBooleanExtra("showToolbar", false);
        backLaunchParams = intent.getStringExtra("backLaunchParams");
        takeOverBackPressed = intent.getBooleanExtra("takeOverBackPressed", false);
        callbackWhenResumeAndPause = intent
                .getBooleanExtra("callbackWhenResumAndPause", false);
        fullScreen = intent.getBooleanExtra("isFullScreen", false);
        showTitle = intent.getBooleanExtra("showTitle", true);
        postData = intent.getStringExtra("postData");
        controlPageBack = intent.getBooleanExtra("controlPageBack", false);
        shareAction = intent.getStringExtra("shareAction");
        injectJs = intent.getStringExtra("injectJS");
        showProgressBar = intent
                .getBooleanExtra("showProgressBar", false);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    protected void openImagePicker() {
        // Opens the system gallery for images; the result arrives in onActivityResult with
        // REQUEST_PICK_IMAGE.
        Intent i = new Intent();
        i.setAction(Intent.ACTION_PICK);
        i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(i, WebActivity.REQUEST_PICK_IMAGE);
    }

    protected void openCamera() {
        // Works only while external storage is mounted. The camera writes the photo to a
        // timestamped file whose relative path is kept for onActivityResult.
        String storageState = Environment.getExternalStorageState();
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            cameraImagePath = "/" + System.currentTimeMillis() + ".jpg";
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), cameraImagePath)));
            startActivityForResult(intent, WebActivity.REQUEST_CAPTURE_IMAGE);
        }
    }

    @SuppressLint("JavascriptInterface")
    @Override
    public void initView() {
        // Click listeners are created before the buttons are found, and the intent is read before
        // full-screen is applied. The handler also exists before initData posts any timeout.
        initClickListeners();
        readIntentParams(getIntent());
        EventBus.getDefault().register(this);
        if (fullScreen) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        StatusBarUtil.setTranslate(this, false);
        initStatusBar();
        pageHelper = new PageHelper(this);
        handler = new Handler(Looper.getMainLooper());
        lifecycleListener = JsPluginProvider.getInstance().getCloseListener();
        toolbarView = findViewById(R.id.webview_guide_bar);
        actionBar = (CommonActionBar) findViewById(R.id.actionbar);
        titleView = (TextView) findViewById(R.id.outter_webview_title);
        titleView.setText(title);
        actionBar.setTitle(title);
        backButton = (ImageView) findViewById(R.id.outter_webview_back_bt);
        backButton.setOnClickListener(backClickListener);
        closeButton = (ImageView) findViewById(R.id.outter_webview_close_bt);
        closeButton.setOnClickListener(closeClickListener);
        loadingView = (WebPageLoading) findViewById(R.id.page_loading);
        errorView = (WebErrorView) findViewById(R.id.no_data_view);
        refreshLayout = (PullToRefreshWebView) findViewById(R.id.web_layout_refresh);
        // The WebView comes from the refresh layout rather than from a view id, so the layout must
        // be found first.
        webView = (ScrollWebView) refreshLayout.getWebView();
        progressBar = (ProgressBar) findViewById(R.id.common_webview_progressBar);
        adContainer = (ViewGroup) findViewById(R.id.fl_ad_container);
        nativeAdGroup = (ViewGroup) findViewById(R.id.native_ad_group);
        actionBar.setBackButtonOnClickListener(view -> onBackPressedClick(view));
        errorView.setRefreshListener(view -> onReloadClick(view));
        refreshLayout.setOnRefreshListener(ev -> onRefreshEvent(ev));
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType) {
        // Keeps the single-file callback so onActivityResult can answer it.
        uploadMessage = uploadFile;
    }

    @Override
    public void setReloadOnUserChange(boolean needsUpdate) {
        needsRefreshOnUserChange = needsUpdate;
    }

    @Override
    public void hideLoadingDialog() {

    }

    @Override
    public void showLoadingDialog() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyWeb(NotifyWebEvent event) {
        if (event != null) {
            // Marks this page as the target only when the event's key equals its own bridge key; a
            // null event clears the mark.
            Log.d(tag, "onNotifyWeb: " + event.getWebKey() + ":    " + jsInterface.getWebKey());
            isTargetPage = jsInterface.getWebKey().equals(event.getWebKey());
        } else {
            isTargetPage = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebMessageEvent(WebMessageEvent event) {
        // Only event code 0 is forwarded, and only to the page that was just targeted, while it is
        // in the foreground. The target mark is cleared so each notification delivers one message.
        if (!isTargetPage || pendingTimeout || event == null || webView == null) {
            return;
        }
        if (event.getWhat() == 0) {
            isTargetPage = false;
            WebMessage data = event.getData();
            String js = WebViewUtils.buildJsCall(
                    "javascript:onNotifyWebMessage()",
                    data.getKey(),
                    data.getValue());
            WebViewUtils.loadJs(webView, js);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Blocks web messages and drops any pending target until the screen resumes, and tells the
        // page it paused if it asked for that.
        pendingTimeout = true;
        isTargetPage = false;
        if (callbackWhenResumeAndPause) {
            WebViewUtils.loadJs(webView, "javascript:onPause()");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        pendingTimeout = false;
        // Registers this page's bridge key as the active one, so key-based messages can find it
        // again.
        WebViewUtils.setActiveWebKey(jsInterface.getWebKey());
        if (callbackWhenResumeAndPause) {
            WebViewUtils.loadJs(webView, "javascript:onResume()");
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Destroys the WebView as soon as the window detaches and nulls the field, so the later
        // destruction in onDestroy is skipped by its null check.
        if (webView != null) {
            WebViewUtils.destroyWebView(webView);
            webView = null;
        }
        if (webTaskView != null) {
            webTaskView.release();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus first so no event handler runs while the fields below are
        // being released.
        EventBus.getDefault().unregister(this);

        if (pageStatsEnabled) {
            SceneAdSdk.pageHideStatistic(!TextUtils.isEmpty(title) ? title : webView.getTitle(), SystemClock.elapsedRealtime() - pageStartTime);
        }

        if (webView != null) {
            WebViewUtils.destroyWebView(webView);
            webView = null;
        }

        if (jsInterface != null) {
            jsInterface.destroy();
            jsInterface = null;
        }

        if (loadingView != null) {
            loadingView.clearAnimation();
            loadingView = null;
        }

        if (errorView != null) {
            errorView.setRefreshListener(null);
            errorView = null;
        }

        if (handler != null) {
            // Removes both runnables and any other queued work, so a timeout cannot fire on a
            // destroyed screen.
            handler.removeCallbacks(timeoutRunnable);
            handler.removeCallbacks(hideProgressRunnable);
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        timeoutRunnable = null;

        if (pageHelper != null) {
            pageHelper.release();
            pageHelper = null;
        }
        if (lifecycleListener != null) {
            lifecycleListener = null;
        }
        ReleaseHelper.release(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode -1 is RESULT_OK. The work runs through ThreadUtils.post: the camera file is
        // preferred over the gallery path, the image is decoded within 1280 by 1280, it is
        // inserted into MediaStore, and the resulting content Uri is returned to the waiting
        // callback.
        if ((requestCode == WebActivity.REQUEST_PICK_IMAGE || requestCode == WebActivity.REQUEST_CAPTURE_IMAGE)
                && resultCode == -1) {
            ThreadUtils.post(new Runnable() {

                @Override
                public void run() {
                    try {
                        Uri result = null;
                        String selectedImage = null;
                        String currImagePath = null;
                        if (requestCode == WebActivity.REQUEST_PICK_IMAGE) {
                            //相册
                            if (data.getData() != null) {
                                selectedImage = ImageUtils.getPathFromUri(getApplicationContext(), data.getData());
                            }

                        } else {
                            //相机拍摄
                            File file = new File(Environment.getExternalStorageDirectory() + cameraImagePath);
                            if (file.exists() && file.isFile()) {
                                currImagePath = file.getPath();
                            }
                        }

                        String imagePath = currImagePath != null ? currImagePath : selectedImage;
                        if (imagePath != null) {
                            Bitmap bitmap = ImageUtils.decodeScaledBitmap(imagePath, 1280, 1280);
                            if (bitmap != null) {
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                                result = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));
                            }
                        }
                        // Nothing is waiting for a file, so the image is not returned anywhere.
                        if (uploadMessage == null && uploadMessageArray == null) {
                            return;
                        }
                        // Without an image both callbacks still receive null, so the page's
                        // chooser request is completed.
                        if (result == null) {
                            if (uploadMessage != null) {
                                uploadMessage.onReceiveValue(null);
                            }
                            if (uploadMessageArray != null) {
                                uploadMessageArray.onReceiveValue(null);
                            }
                            return;
                        }
                        // The single-file callback takes priority; only one callback receives the
                        // Uri and is then cleared.
                        if (uploadMessage != null) {
                            uploadMessage.onReceiveValue(result);
                            uploadMessage = null;
                        } else {
                            uploadMessageArray.onReceiveValue(new Uri[]{
                                    result
                            });
                            uploadMessageArray = null;
                        }
                    } catch (Exception e) {
                    }
                }

            });
        } else if (resultCode == 0) {
            // resultCode 0 is RESULT_CANCELED; both callbacks receive null so the page's chooser
            // does not stay open.
            try {
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                }
                if (uploadMessageArray != null) {
                    uploadMessageArray.onReceiveValue(null);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The page's own back handler is checked first, then WebView history when controlPageBack
        // is set, and only then the default back behavior that closes the screen.
        if (takeOverBackPressed && webView != null && pageFinished
                && !loadFailed) {
            WebViewUtils.loadJs(webView, "javascript:onBackPressed()");
        } else {
            if (controlPageBack && this.webView.canGoBack()) {
                this.webView.goBack();
                updateBackButtonVisibility();
            } else {
                checkBackLaunchParams();
                super.onBackPressed();
            }
        }
    }

}
