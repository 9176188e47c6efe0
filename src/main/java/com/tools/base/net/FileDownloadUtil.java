/*
 * Downloads a URL to a local file path and reports the resulting File, or null on failure, through
 * a ResultConsumer. All network traffic goes through one shared OkHttp client built in the static
 * initializer, so the client exists before any download method runs. The cache-aware variants
 * first ask VideoCacheUtils for a cached copy. When one exists they copy it synchronously on the
 * caller's thread, and they enqueue an HTTP GET only when there is no cached copy or the copy
 * fails. HTTP callbacks run on OkHttp's worker threads, and the class also keeps a lazily
 * refreshed device IP address in static fields.
 */
package com.tools.base.net;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.NetworkUtils;
import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;
import com.quavafen.base.test.CommonInfo;
import com.tools.base.utils.FileUtils;
import com.tools.base.utils.VideoCacheUtils;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import unnamed.ResultConsumer;

public class FileDownloadUtil {
    /**
     * Never consults the cache. The result arrives on an OkHttp callback thread and is null for a
     * network error, a non-2xx status, a missing body or a failed write.
     */
    public static void downloadToFile(String url, final String path, final ResultConsumer<File> callback) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        httpClient.newCall(requestBuilder.build()).enqueue(new Callback() {
            @Override // okhttp3.Callback
            public void onFailure(Call call, IOException iOException) {
                if (callback != null) {
                    callback.accept(null);
                }
            }

            @Override
            // okhttp3.Callback
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful() && response.body() != null) {
                    File file = new File(path);
                    // Any previous file at the path is removed only on this successful-response
                    // branch, so an error status leaves the old file untouched.
                    if (file.exists()) {
                        file.delete();
                    }
                    // writeStreamToFile closes the body's stream itself whether or not the write
                    // succeeds.
                    if (FileUtils.writeStreamToFile(file, response.body().byteStream())) {
                        if (callback != null) {
                            callback.accept(file);
                            return;
                        }
                        return;
                    }
                    if (callback != null) {
                        callback.accept(null);
                        return;
                    }
                    return;
                }
                // Unsuccessful responses, for example a 404, are closed here before the null
                // result is reported.
                response.close();
                if (callback != null) {
                    callback.accept(null);
                }
            }
        });
    }

    public static void downloadWithCache(String url, String path, ResultConsumer<File> callback) {
        downloadWithCacheAndProgress(url, path, callback, null);
    }

    /**
     * A null url or path reports null at once, on the caller's thread. When the cache holds the
     * URL, the file is copied with fileCache.length() as the total, so a 3000-byte cached file
     * reports 1024, 2048, then 3000 of 3000 to the listener.
     */
    public static void downloadWithCacheAndProgress(String url, final String path, final ResultConsumer<File> callback, final FileUtils.ProgressListener progressListener) {
        if (url != null && path != null) {
            String result = VideoCacheUtils.getCachedProxyUrl(url);
            if (!TextUtils.isEmpty(result)) {
                File file = new File(path);
                if (file.exists()) {
                    file.delete();
                }
                // The cached value is used as an absolute file URI, and File's URI constructor
                // throws IllegalArgumentException for any other kind.
                File fileCache = new File(URI.create(result));
                // If the copy fails, control falls through to a normal network download of the
                // same URL.
                if (FileUtils.copyFileWithProgress(fileCache, file, fileCache.length(), progressListener)) {
                    callback.accept(file);
                    return;
                }
            }
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            httpClient.newCall(requestBuilder.build()).enqueue(new Callback() {
                @Override // okhttp3.Callback
                public void onFailure(Call call, IOException iOException) {
                    if (callback != null) {
                        callback.accept(null);
                    }
                }

                @Override
                // okhttp3.Callback
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.isSuccessful() && response.body() != null) {
                        File file = new File(path);
                        if (file.exists()) {
                            file.delete();
                        }
                        // contentLength() is -1 when the server sends no length, and that -1 is
                        // passed to the listener as the total.
                        if (FileUtils.writeStreamToFileWithProgress(file, response.body().byteStream(), response.body().contentLength(), progressListener)) {
                            if (callback != null) {
                                callback.accept(file);
                                return;
                            }
                            return;
                        }
                        if (callback != null) {
                            callback.accept(null);
                            return;
                        }
                        return;
                    }
                    response.close();
                    if (callback != null) {
                        callback.accept(null);
                    }
                }
            });
            return;
        }
        if (callback != null) {
            callback.accept(null);
        }
    }

    /**
     * Same flow as downloadWithCache, but the network result is accepted only for status 200
     * exactly.
     */
    public static void downloadFileStrict(String url, String path, final ResultConsumer<File> callback) {
        downloadFileStrictWithProgress(url, path, callback, null);
    }

    public static void downloadFileStrictWithProgress(String url, final String path, final ResultConsumer<File> callback, final FileUtils.ProgressListener progressListener) {
        if (url != null && path != null) {
            String result = VideoCacheUtils.getCachedProxyUrl(url);
            if (!TextUtils.isEmpty(result)) {
                File file = new File(path);
                if (file.exists()) {
                    file.delete();
                }
                File fileCache = new File(URI.create(result));
                if (FileUtils.copyFileWithProgress(fileCache, file, fileCache.length(), progressListener)) {
                    callback.accept(file);
                    return;
                }
            }
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(url);
            httpClient.newCall(requestBuilder.build()).enqueue(new Callback() {
                @Override // okhttp3.Callback
                public void onFailure(Call call, IOException iOException) {
                    callback.accept(null);
                }

                @Override
                // okhttp3.Callback
                public void onResponse(Call call, Response response) throws IOException {
                    // Unlike isSuccessful(), which accepts 200 to 299, only 200 counts here; a 206
                    // partial or a 204 empty reply is closed and reported as null.
                    if (response.code() == 200 && response.body() != null) {
                        File file = new File(path);
                        if (file.exists()) {
                            file.delete();
                        }
                        if (FileUtils.writeStreamToFileWithProgress(file, response.body().byteStream(), response.body().contentLength(), progressListener)) {
                            callback.accept(file);
                            return;
                        } else {
                            callback.accept(null);
                            return;
                        }
                    }
                    response.close();
                    callback.accept(null);
                }
            });
            return;
        }
        if (callback != null) {
            callback.accept(null);
        }
    }

    public enum Method {
        GET,
        POST
    }
    /**
     * Assigned once by the static initializer below and shared by every download.
     */
    private static OkHttpClient httpClient;
    /**
     * Set from NetworkUtils' asynchronous callback, so it stays null until the first lookup
     * completes.
     */
    private static String ipAddress;
    /**
     * Time of the last lookup request in epoch milliseconds; its initial 0 lets the first refresh
     * through.
     */
    private static long lastIpUpdateTime;

    static {
        initClient();
    }

    /**
     * Because the lookup is asynchronous, the first call can return null and only start the fetch;
     * later calls return the address once the callback has stored it.
     */
    public static String getIpAddress() {
        if (TextUtils.isEmpty(ipAddress)) {
            refreshIpAddress();
        }
        return ipAddress;
    }

    private static void initClient() {
        httpClient = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override // okhttp3.Interceptor
            public final Response intercept(Interceptor.Chain chain) throws IOException {
                return FileDownloadUtil.proceedRequest(chain);
            }
        }).addInterceptor(new LoggingInterceptor.Builder().z("CallShow_HttpLog").u(CommonInfo.isDebug()).setLevel(Level.BASIC).log(Log.INFO).build()).connectTimeout(10L, TimeUnit.SECONDS).build();
    }

    /**
     * Passes a rebuilt but unchanged copy of each request down the chain; anything added to
     * newBuilder here would apply to every request the client sends.
     */
    private static Response proceedRequest(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder newBuilder = request.newBuilder();
        return chain.proceed(newBuilder.build());
    }

    // Fetches the device IP asynchronously, at most once every five minutes
    private static void refreshIpAddress() {
        long currentTimeMillis = System.currentTimeMillis();
        // Math.abs also lets a refresh through if the clock moved backwards. Five minutes is
        // 300000 ms, so a call 299 seconds after the last one does nothing.
        if (Math.abs(currentTimeMillis - lastIpUpdateTime) > TimeUnit.MINUTES.toMillis(5L)) {
            NetworkUtils.getIPAddressAsync(true, address -> ipAddress = address);
            // The timestamp is taken when the request starts, not when the address arrives, so a
            // lookup that never answers still blocks retries for five minutes.
            lastIpUpdateTime = currentTimeMillis;
        }
    }
}
