/*
 * Lazily created singleton that fetches remote settings through SettingsService and runs follow-up
 * work when they arrive. Each request runs as a background task on the io pool. It sends a new
 * request only when forced or when the stored last request time is over an hour old. In every case
 * it registers a listener that calls the caller's callback on the next settings update and then
 * removes itself. saveUpdateFlag, prepareResources and reloadConfig all build on requestSettings,
 * differing in whether the request is forced and what runs on update.
 */
package com.bytedance.bdp;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.tt.miniapp.offlinezip.OfflineZipManager;
import com.tt.miniapphost.DynamicManagerImpl;
import com.tt.miniapphost.DynamicManagerProvider;
import com.tt.miniapphost.HostAppContext;
import com.tt.miniapphost.dynamic.DynamicManager;

import unnamed.SharedPreferencesUtils;

public class SettingsManager {
  private SettingsManager() {
    // SettingsService is initialised once, when the holder class first creates the instance.
    SettingsService.init(new SettingsConfigProvider().create());
  }

  private static class SingletonHolder {
    private static SettingsManager instance = new SettingsManager();
  }

  public static SettingsManager getInstance() {
    return SingletonHolder.instance;
  }

  /**
   * 初始化 Settings Request 调用，拉取最新的配置
   */
  public void init() {
    // An unforced request with an empty callback, so it only refreshes settings once the one-hour
    // window has passed.
    SingletonHolder.instance.requestSettings(new SettingsUpdateListener() {
      @Override
      public void onSettingsUpdate() {
      }
    }, false);
  }

  /**
   * 通知 SettingsManager 是否需要更新 settings
   */
  public void saveUpdateFlag(int flag) {
    UiThreadHelper.runTask(new BackgroundTask() {
      @Override
      public void execute() {
        SharedPreferences preferences = SharedPreferencesUtils.getPreferences(HostAppContext.getInstance().getApplication(),
            "settings_config");
        // A stored flag equal to the new one means nothing changed, so no request is made; for
        // example, saving 0 when nothing is stored matches the default 0 and does nothing.
        int isNeed = preferences.getInt("is_need_update_settings", 0);
        if (isNeed != flag) {
          preferences.edit().putInt("is_need_update_settings", flag).apply();
          // A changed flag forces a request and reloads the dynamic manager once the new settings
          // arrive.
          SingletonHolder.instance.requestSettings(new SettingsUpdateListener() {
            @Override
            public void onSettingsUpdate() {
              DynamicManager dynamicManager = DynamicManagerProvider.getDynamicManager();
              Application application = HostAppContext.getInstance().getApplication();
              ((DynamicManagerImpl) dynamicManager).reload(application);
            }
          }, true);
        }
      }
    }, ThreadPools.io(), true);

  }

  /**
   * 请求 settings 并执行回调
   */
  public void requestSettings(@Nullable SettingsUpdateListener callback, boolean stop) {
    UiThreadHelper.runTask(new RequestTask(this, stop, callback), ThreadPools.io(), true);
  }

  private static class RequestTask implements BackgroundTask {
    final boolean stop;
    final SettingsUpdateListener callback;

    RequestTask(SettingsManager manager, boolean stop, SettingsUpdateListener callback) {
      this.stop = stop;
      this.callback = callback;
    }

    @Override
    public void execute() {
      //stop用于说明是否允许最近request过config config的情况下也能重新进行请求config
      SharedPreferences settings = SharedPreferencesUtils.getPreferences(HostAppContext.getInstance().getApplication(), "settings_config");
      // With stop false and a last request 30 minutes ago, nothing is sent; with no stored time,
      // the default 0 makes the age far above 3,600,000 ms (one hour), so the first call requests.
      if (settings != null && (stop || System.currentTimeMillis() - settings.getLong("LAST_REQUEST_TIME_KEY", 0L) > 3600000L)) {
        settings.edit().putLong("LAST_REQUEST_TIME_KEY", System.currentTimeMillis()).apply();
        SettingsService.request();
      }
      // The listener is registered even when no request was sent, so the callback then waits for
      // whatever update comes next.
      SettingsService.addListener(new RequestCallback(this));
    }

    private static class RequestCallback implements SettingsUpdateListener {
      final RequestTask requestTask;

      RequestCallback(RequestTask task) {
        this.requestTask = task;
      }

      @Override
      public void onSettingsUpdate() {
        if (requestTask.callback != null) {
          requestTask.callback.onSettingsUpdate();
        }

        // Removing itself after the first update limits each callback to a single call.
        SettingsService.removeListener(this);
      }
    }
  }

  /**
   * 准备运行所需要的资源
   */
  public void prepareResources(ResourceLoader.Callback callback) {
    // The caller's callback runs only after settings update and the resource loader reports it has
    // loaded.
    SingletonHolder.instance.requestSettings(new PrepareTask(this, callback), false);
  }

  private static class PrepareTask implements SettingsUpdateListener {
    final ResourceLoader.Callback callback;

    PrepareTask(SettingsManager manager, ResourceLoader.Callback callback) {
      this.callback = callback;
    }

    @Override
    public void onSettingsUpdate() {
      ResourceLoader.getInstance().load(HostAppContext.getInstance().getApplication(), new PrepareCallback(this));
    }

    private static class PrepareCallback implements ResourceLoader.Callback {
      final PrepareTask prepareTask;

      PrepareCallback(PrepareTask task) {
        this.prepareTask = task;
      }

      @Override
      public void onLoaded() {
        // callback is used without a null check, so prepareResources needs a non-null callback.
        prepareTask.callback.onLoaded();
      }
    }
  }

  public void reloadConfig() {
    SingletonHolder.instance.requestSettings(new SettingsUpdateListener() {
      @Override
      public void onSettingsUpdate() {
        // Forced request; on update, the offline zip data is refreshed first, then the dynamic
        // manager is reloaded.
        OfflineZipManager.INSTANCE.update(HostAppContext.getInstance().getApplication(), null);
        DynamicManager dynamicManager = DynamicManagerProvider.getDynamicManager();
        Application application = HostAppContext.getInstance().getApplication();
        ((DynamicManagerImpl) dynamicManager).reload(application);
      }
    }, true);
  }
}
