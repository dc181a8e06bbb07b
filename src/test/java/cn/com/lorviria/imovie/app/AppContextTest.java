/*
 * Robolectric tests of the AppContext application class. They cover startup from the manifest,
 * request signing, the list-parsing cache fallbacks, the today-or-later date check, clearCache and
 * logout. Every test uses the application instance Robolectric builds from the manifest. State
 * written by one call, such as a parsed page cache, is therefore read by the next call in the same
 * test.
 */
package cn.com.lorviria.imovie.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cn.com.lorviria.imovie.common.ValueUtils;
import cn.com.lorviria.imovie.model.Gift;
import cn.com.lorviria.imovie.model.GiftPage;
import cn.com.lorviria.imovie.model.UserInfo;

import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.service.XGPushService;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppContextTest {

    private AppContext app() {
        return (AppContext) RuntimeEnvironment.getApplication();
    }

    @Test
    public void applicationStartsFromTheManifest() {
        AppContext app = app();
        assertNotNull(RequestManager.getRequestQueue());
        // Only the path suffix is checked, because the prefix depends on the storage root of the
        // test environment.
        assertTrue(app.getSavePath().endsWith("/imovie/Image/"));
        // first start registers for push and starts the push service
        assertNotEquals("0", XGPushConfig.getToken(app));
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(XGPushService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void signTakesIntegerValues() {
        // The values go in as Integer objects, not strings. The expected signature therefore fixes
        // how sign turns numbers into text.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("clientID", 7002);
        params.put("pageNumber", 2);
        params.put("city", "北京");
        assertEquals("D30DC7E85BF34B44A662D9C6E64D4B7A", AppContext.sign(params));
    }

    @Test
    public void listParseFallsBackToItsCache() throws Exception {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("clientID", 7002);
        params.put("pageNumber", 1);
        JSONObject page = new JSONObject("{\"code\":\"200\",\"message\":\"success\",\"data\":{\"lastPageNumber\":1,"
                + "\"pageNumber\":1,\"totalElements\":1,\"gift\":[{\"id\":3,\"addTime\":\"2014-01-01\",\"name\":\"水杯\","
                + "\"imagesUrl\":\"http://img/1.jpg\",\"price\":\"20\",\"point\":200,\"describe\":\"d\"}]}}");
        // This call parses a good page and caches it under these params; its return value is not
        // used.
        app().getExchangeList(page, params);

        // A null response returns the page cached by the call above.
        GiftPage offline = app().getExchangeList(null, params);
        assertEquals("水杯", ((Gift) offline.getGifts().get(0)).getName());
        // An error code also falls back to the cached page, which still holds the one gift.
        GiftPage broken = app().getExchangeList(new JSONObject("{\"code\":\"500\",\"message\":\"error\"}"), params);
        assertEquals(1, broken.getGifts().size());
    }

    @Test
    public void eticketListAndEticketPageKeepTheirOwnCaches() throws Exception {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("memberId", 12);
        app().getEticketList(new JSONObject("{\"code\":\"200\",\"message\":\"success\",\"data\":{\"lastPageNumber\":1,"
                + "\"pageNumber\":1,\"totalElements\":1,\"list\":[{\"id\":1,\"points\":10}]}}"), params);
        // The ETicket page is read back with the same params that getEticketList was given.
        assertNotNull(app().getCachedETicketPage(params));
    }

    @Test
    public void todayIsNotPastInAZoneEastOfUtc() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // Half an hour east of UTC, the local date runs a day ahead of the UTC date between 23:30
        // and midnight UTC.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+00:30"));
        try {
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            boolean[] notPast = new boolean[1];
            // a new thread, so that ValueUtils' date format is made in the zone set above
            Thread check = new Thread(() -> notPast[0] = ValueUtils.isTodayOrLater(today));
            check.start();
            check.join();
            assertTrue(notPast[0]);
        } finally {
            // The default zone is JVM-wide, so it is restored even when the assertion fails.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void storedValuesSurviveClearCache() throws Exception {
        AppContext app = app();
        app.saveValue("user.id", "5");
        app.saveValue("temp.note", "x");
        // An empty file in the files directory; the last assertion shows clearCache deletes it.
        File cached = new File(app.getFilesDir(), "posterslist_1");
        new FileOutputStream(cached).close();

        app.clearCache();

        assertEquals("5", app.getValue("user.id"));
        assertNull(app.getValue("temp.note"));
        assertFalse(cached.exists());
    }

    @Test
    public void logoutForgetsTheMember() throws Exception {
        AppContext app = app();
        UserInfo user = new UserInfo();
        user.setId(12);
        user.setMobile("13800000000");
        app.startUserUpdate(user);
        // The latch task is queued on AppStorage's executor behind the save done by
        // startUserUpdate. This relies on that executor running tasks in submission order, so the
        // count-down means the save has run.
        CountDownLatch saved = new CountDownLatch(1);
        AppStorage.getInstance(app).execute(saved::countDown);
        assertTrue(saved.await(5, TimeUnit.SECONDS));
        assertEquals("13800000000", app.getUserInfo().getMobile());

        app.logout();
        // restoreUserSession reloads the session from storage. The checks below therefore show
        // that logout cleared the stored member, not only the in-memory one.
        app.restoreUserSession();

        assertFalse(app.isUserLoggedIn());
        assertEquals(0, app.getUserInfo().getId());
    }
}
