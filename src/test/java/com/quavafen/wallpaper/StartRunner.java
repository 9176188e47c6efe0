package com.quavafen.wallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.obraren.sceneadsdk.csjgame.CSJGameSDK;
import com.quavafen.base.network.NetParams;
import com.quavafen.wallpaper.module.launch.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Starts the program: the stand-in server, then the app from its launcher under Robolectric. It
 * plays the user at the prompts, lets the app run its own flow and writes a PNG of each screen it
 * reaches (on the main screen, of each tab). Not part of the test run; see the README.
 * <p>
 * System properties: start.out (folder of the PNGs, default target/screens); start.open (a route
 * such as /wallpaper/search, or an activity class, opened instead of the cold start);
 * start.agreement=refuse; start.storage=deny; start.tap=ID,...; start.back; start.background=SECONDS.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class StartRunner {

    private final File out = new File(System.getProperty("start.out", "target/screens"));
    private final List<Activity> shown = new ArrayList<>();
    private StubServer server;
    private int count;

    @Test
    public void start() throws Exception {
        // Frames come only as the clock runs, so a screen is shot as it stands at that moment.
        ShadowChoreographer.setPaused(true);
        server = StubServer.start(0, StubServer.DEFAULT_DATA);
        System.setProperty(NetParams.BASE_URL_PROPERTY, server.baseUrl());
        out.mkdirs();
        System.out.println("stand-in server at " + server.baseUrl() + ", screens in " + out.getAbsolutePath());
        try {
            String open = System.getProperty("start.open");
            Activity first = open == null ? launcher() : open(open);
            if (first == null) {
                System.out.println(open + " opens no screen");
                return;
            }
            shown.add(first);
            boolean agree = !"refuse".equals(System.getProperty("start.agreement"));
            boolean grant = !"deny".equals(System.getProperty("start.storage"));
            ShadowActivity.PermissionsRequest answered = null;
            for (Activity top = top(); top != null; top = top()) {
                settle();
                if (top.isFinishing()) {
                    continue;
                }
                shot(top, "");
                ShadowActivity.PermissionsRequest request = StartFlow.permissionRequest(top);
                if (StartFlow.privacyPrompt() != null) {
                    StartFlow.answerPrivacy(agree);
                    System.out.println((agree ? "accepted" : "refused") + " the agreement");
                } else if (request != null && request != answered) {
                    answered = request;
                    StartFlow.answerPermissions(top, grant);
                    System.out.println((grant ? "granted " : "denied ") + String.join(",", request.requestedPermissions));
                } else {
                    Activity next = StartFlow.next(6000);
                    if (next == null) {
                        shotTabs(top);
                        afterwards(top);
                        break;
                    }
                    shown.add(next);
                }
            }
            printGameLogin();
        } finally {
            server.stop();
        }
    }

    /**
     * The activity on top: the last one started that is still open, or the one that a screen which
     * finished itself started. Finished ones close first, as the system closes them.
     */
    private Activity top() {
        StartFlow.closeFinished();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (!shown.get(i).isFinishing()) {
                return shown.get(i);
            }
        }
        Activity next = StartFlow.next(0);
        if (next != null) {
            shown.add(next);
        }
        return next;
    }

    /**
     * Lets the screen come up: a second of frames, with real time after each tenth of it until the
     * server has answered all it was asked, so that each answer is laid out (and what it asks in
     * turn is answered) before the shot, also on a busy machine.
     */
    private void settle() {
        for (int step = 0; step < 10; step++) {
            StartFlow.run(100);
            long frames = System.currentTimeMillis();
            StartFlow.await(() -> server.quietFor(250) && System.currentTimeMillis() - frames >= 250, 20_000);
        }
    }

    /** After the mini-game's host has signed in through the app: the token the app stored. */
    private static void printGameLogin() throws ReflectiveOperationException {
        Method token = CSJGameSDK.class.getDeclaredMethod("getAccessToken");
        token.setAccessible(true);
        if (token.invoke(null) != null) {
            System.out.println("mini-game login token stored: " + token.invoke(null));
        }
    }

    private Activity launcher() {
        Application app = ApplicationProvider.getApplicationContext();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return StartFlow.start(intent.setClass(app, LaunchActivity.class));
    }

    /** A route through ARouter, as the app opens it, or an activity by class name. */
    private Activity open(String what) {
        Application app = ApplicationProvider.getApplicationContext();
        if (what.startsWith("/")) {
            ARouter.getInstance().build(Uri.parse(what)).navigation();
            return StartFlow.next(0);
        }
        return StartFlow.start(new Intent().setClassName(app, what));
    }

    /**
     * start.tap=ID,...: the user taps those views (by id name) in turn. start.background=SECONDS:
     * the app goes to the background for that long and comes back (the screen it returns to, then
     * the one under it). start.back: then the back key.
     */
    private void afterwards(Activity activity) throws IOException {
        String taps = System.getProperty("start.tap");
        for (String id : taps == null ? new String[0] : taps.split(",")) {
            if (!activity.isFinishing()) {
                activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName())).performClick();
                settle();
                shot(activity, "-" + id);
            }
        }
        String seconds = System.getProperty("start.background");
        if (seconds != null && !activity.isFinishing()) {
            ActivityController<? extends Activity> controller = StartFlow.controller(activity);
            controller.pause().stop();
            // The app measures this time by the wall clock.
            long millis = Long.parseLong(seconds) * 1000;
            long end = System.currentTimeMillis() + millis;
            StartFlow.run(millis);
            StartFlow.await(() -> System.currentTimeMillis() >= end, millis);
            controller.restart().resume();
            Activity returned = StartFlow.next(0);
            if (returned != null) {
                shown.add(returned);
                settle();
                shot(returned, "-return");
                for (int i = 0; i < 100 && !returned.isFinishing(); i++) {
                    StartFlow.run(100);
                }
                settle();
                shot(activity, "-returned");
            }
        }
        if (System.getProperty("start.back") != null && !activity.isFinishing()) {
            activity.onBackPressed();
            settle();
            shot(activity, "-back");
        }
    }

    /** On a screen with a tab bar that stays open, each tab in turn. */
    private void shotTabs(Activity activity) throws IOException {
        if (activity.isFinishing()) {
            return;
        }
        TabLayout tabs = activity.findViewById(R.id.tab_view);
        // Each other tab, then the first again: by then all its server's answers are laid out.
        for (int i = 1; tabs != null && i <= tabs.getTabCount(); i++) {
            int tab = i % tabs.getTabCount();
            tabs.getTabAt(tab).select();
            settle();
            shot(activity, "-tab" + tab + "-" + tabs.getTabAt(tab).getText());
        }
    }

    /** The screen as the user sees it: see-through activities over the one below, dialogs on top. */
    private void shot(Activity activity, String suffix) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int index = shown.indexOf(activity);
        if (index > 0 && isTranslucent(activity)) {
            shown.get(index - 1).getWindow().getDecorView().draw(canvas);
        }
        decor.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && unwrap(dialog) == activity) {
                View dialogDecor = dialog.getWindow().getDecorView();
                canvas.drawColor(Color.argb(110, 0, 0, 0));
                canvas.save();
                canvas.translate((bitmap.getWidth() - dialogDecor.getWidth()) / 2f,
                        (bitmap.getHeight() - dialogDecor.getHeight()) / 2f);
                dialogDecor.draw(canvas);
                canvas.restore();
            }
        }
        File file = new File(out, String.format("%02d-%s%s.png", ++count, activity.getClass().getSimpleName(), suffix));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screen " + file.getName());
    }

    private static Activity unwrap(Dialog dialog) {
        android.content.Context context = dialog.getContext();
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private static boolean isTranslucent(Activity activity) {
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
        boolean translucent = a.getBoolean(0, false);
        a.recycle();
        return translucent;
    }
}
