/*
 * Before each test, starts a local StubServer and points the app's network layer at it through the
 * NetParams.BASE_URL_PROPERTY system property. Each test then calls the app's repositories and
 * services and checks the parsed answers. Callbacks arrive on the main looper, so await polls an
 * AtomicReference while idling it. helper turns a NetworkResultHelper's success or failure into a
 * value in such a reference. After each test the server stops and the property is cleared, so no
 * later test reaches a dead address.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.alibaba.fastjson.JSON;
import com.quavafen.base.network.CommonServerError;
import com.quavafen.base.network.NetParams;
import com.quavafen.base.network.NetworkResultHelper;
import com.quavafen.wallpaper.module.main.bean.MainTabBean;
import com.quavafen.wallpaper.module.realpage.bean.SearchBean;
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperCategoryBean;
import com.quavafen.wallpaper.module.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.utils.AbValueNetModel;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import stubserver.StubServer;

/** The app's requests against the stand-in server, each answer read the way the app reads it. */
@RunWith(RobolectricTestRunner.class)
public class ServerRepositoriesTest {

    private StubServer server;
    private Context context;

    @Before
    public void startServer() throws Exception {
        // Port 0 asks for any free port, so the address is read back through baseUrl rather than
        // fixed.
        server = StubServer.start(0, StubServer.DEFAULT_DATA);
        // Must be set before the requests below are made.
        System.setProperty(NetParams.BASE_URL_PROPERTY, server.baseUrl());
        context = ApplicationProvider.getApplicationContext();
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(NetParams.BASE_URL_PROPERTY);
    }

    /** Volley answers on the main looper: run it until the callback has fired (10 s at most). */
    private static <T> T await(AtomicReference<T> result) throws InterruptedException {
        // Ten-second deadline; polling stops early once the callback has stored a non-null value.
        long end = System.currentTimeMillis() + 10_000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // A null after the deadline fails with "no answer" instead of causing a
        // NullPointerException in the caller.
        assertNotNull("no answer", result.get());
        return result.get();
    }

    /**
     * Success and failure land in the same reference, so callers cast the awaited value or check
     * its type. Success data that is null would look like no answer.
     */
    private static <T> NetworkResultHelper<T> helper(AtomicReference<Object> result) {
        return new NetworkResultHelper<T>() {
            @Override
            public void onSuccess(T data) {
                result.set(data);
            }

            @Override
            public void onFail(CommonServerError error) {
                result.set(error);
            }
        };
    }

    @Test
    public void mainTabsHaveEveryTabKind() throws Exception {
        AtomicReference<List<? extends MainTabBean>> tabs = new AtomicReference<>();
        // The lambdas must return Unit.INSTANCE. The error lambda ignores its message, so a
        // failure here shows only as a timeout in await.
        new MainTabRepository(context).loadMainTabs(list -> {
            tabs.set(list);
            return Unit.INSTANCE;
        }, msg -> Unit.INSTANCE);
        List<Integer> ids = new ArrayList<>();
        for (MainTabBean tab : await(tabs)) ids.add(tab.getId());
        // containsAll allows extra tabs in any order; only these ids must be present.
        assertTrue(ids.containsAll(Arrays.asList(0, 3, 11, 31, 107, 108, 109)));
    }

    @Test
    public void categoryRecordsComePageByPage() throws Exception {
        WallpaperService service = new WallpaperService(context);
        AtomicReference<Object> first = new AtomicReference<>();
        // Page 1 returns a full 20 records and page 2 below returns 5, so the category holds 25
        // records over 2 pages.
        service.loadCategoryRecords(true, "201", 1, 2, 1, 20, helper(first));
        WallPaperSourceBean page1 = (WallPaperSourceBean) await(first);
        assertEquals(20, page1.getRecords().size());
        assertEquals(2, page1.getPages());

        AtomicReference<Object> second = new AtomicReference<>();
        service.loadCategoryRecords(false, "201", 2, 2, 1, 20, helper(second));
        WallPaperSourceBean page2 = (WallPaperSourceBean) await(second);
        assertEquals(2, page2.getCurrent());
        assertEquals(5, page2.getRecords().size());
        assertEquals(2, page2.getRecords().get(0).getType());
        // Source URLs are built on the server's base URL, so they point back at this run's port.
        assertTrue(page2.getRecords().get(0).getSourceUrl().startsWith(server.baseUrl()));
    }

    @Test
    public void wallpapersById() throws Exception {
        AtomicReference<Object> text = new AtomicReference<>();
        // This call answers with raw JSON text, parsed here into records. Ids come back in the
        // requested order, so the second is 20102.
        new WallpaperService(context).requestWallpaperList("20101,20102", helper(text));
        List<WallPaperSourceBean.RecordsBean> records = JSON.parseArray((String) await(text), WallPaperSourceBean.RecordsBean.class);
        assertEquals(20102L, records.get(1).getId());
    }

    @Test
    public void searchWordPagesOnWithScrollIdAndUnknownWordFindsNothing() throws Exception {
        SearchRepository repository = new SearchRepository(context);
        AtomicReference<SearchBean> first = new AtomicReference<>();
        // The first page starts with an empty scroll id. The answer's scroll id is passed back in
        // the next call to continue.
        repository.fetchSearch(1, "", "风景", 2, 20, bean -> {
            first.set(bean);
            return Unit.INSTANCE;
        }, msg -> Unit.INSTANCE);
        assertEquals(20, await(first).getRecords().size());
        // getPage is an Integer, hence the cast. It is 2 for a word with results and 0 for the
        // unknown word below.
        assertEquals(2, (int) first.get().getPage());

        AtomicReference<SearchBean> second = new AtomicReference<>();
        repository.fetchSearch(2, first.get().getScrollId(), "风景", 2, 20, bean -> {
            second.set(bean);
            return Unit.INSTANCE;
        }, msg -> Unit.INSTANCE);
        assertEquals(2, (int) await(second).getPageNum());
        // The second page holds the rest: totalCount minus the 20 already received, e.g. 25 in
        // total leaves 5.
        assertEquals(first.get().getTotalCount() - 20, second.get().getRecords().size());

        AtomicReference<SearchBean> none = new AtomicReference<>();
        // A word the server does not know still succeeds, with page 0 and no records, instead of
        // reaching the error lambda.
        repository.fetchSearch(1, "", "没有这个词", 2, 20, bean -> {
            none.set(bean);
            return Unit.INSTANCE;
        }, msg -> Unit.INSTANCE);
        assertEquals(0, (int) await(none).getPage());
        assertTrue(none.get().getRecords().isEmpty());
    }

    @Test
    public void oldCategoryListOfAType() throws Exception {
        AtomicReference<List<? extends WallPaperCategoryBean>> categories = new AtomicReference<>();
        new WallPaperCategoryRepository(context).getWallPaperCategory(2, list -> {
            categories.set(list);
            return Unit.INSTANCE;
        }, msg -> Unit.INSTANCE);
        // Relies on the order of the server's type-2 category list.
        assertEquals("简约", await(categories).get(1).getName());
    }

    @Test
    public void abConfigComesByGet() throws Exception {
        AtomicReference<JSONObject> answer = new AtomicReference<>();
        new AbValueNetModel(context) {
        }.fetchAbValueConfig(answer::set, error -> {
        });
        // The config sits under the "data" key of the raw answer; the test only checks that it
        // mentions abValue.
        assertTrue(await(answer).optString("data").contains("abValue"));
    }

    @Test
    public void failedRequestsReachTheFailBranch() throws Exception {
        // With the server stopped, every request fails to connect.
        server.stop();
        AtomicReference<Object> failure = new AtomicReference<>();
        new WallpaperService(context).loadCategoryRecords(true, "201", 1, 2, 1, 20, helper(failure));
        // A connection failure reaches onFail with a CommonServerError, not onSuccess.
        assertTrue(await(failure) instanceof CommonServerError);

        AtomicReference<String> message = new AtomicReference<>();
        // On failure the search repository passes a fixed user-facing message to the error lambda,
        // not the raw error.
        new SearchRepository(context).fetchSearch(1, "", "风景", 2, 20, bean -> Unit.INSTANCE, msg -> {
            message.set(msg);
            return Unit.INSTANCE;
        });
        assertEquals("网络开小差，请重新加载", await(message));
    }
}
