/*
 * Runs Retrofit calls built from BusinessNetWorkManager against a local MockWebServer and checks
 * how NetUtil wraps their outcomes in NetPack. setUp points the youji.baseUrl system property at
 * the mock server before the Api stubs are created, and tearDown restores it and clears the token
 * provider on the shared singleton so each test starts alike. The tests cover a blocking call, a
 * callback call, a dead server and an HTTP 500, and they read the recorded requests to see whether
 * the token was appended.
 */
package com.lanlevia.youji.business_common;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lanlevia.youji.AppStart;
import com.lanlevia.youji.business_common.http.BusinessNetWorkManager;
import com.lanlevia.youji.business_common.http.NetPack;
import com.lanlevia.youji.business_common.http.NetUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

@RunWith(RobolectricTestRunner.class)
public class NetTest {
    interface Api {
        @FormUrlEncoded
        @POST("p")
        Call<Map<String, Object>> post(@Field("a") String a);

        @GET("g")
        Call<Map<String, Object>> get(@Query("q") String q);
    }

    private final MockWebServer server = new MockWebServer();
    private Api api;
    private String baseUrl;

    @Before
    public void setUp() throws Exception {
        AppStart.start();
        server.start();
        // Kept so tearDown can put back whatever value was there before.
        baseUrl = System.getProperty("youji.baseUrl");
        System.setProperty("youji.baseUrl", server.url("/").toString());
        api = BusinessNetWorkManager.INSTANCE.getRetrofit().create(Api.class);
    }

    @After
    public void tearDown() throws Exception {
        // System.setProperty rejects a null value, so an original that was absent is restored by
        // clearing the property.
        if (baseUrl == null) System.clearProperty("youji.baseUrl");
        else System.setProperty("youji.baseUrl", baseUrl);
        BusinessNetWorkManager.INSTANCE.setHttpParams(null);
        server.shutdown();
    }

    @Test
    public void netUtilGivesDataOrErrorAndTokenIsAdded() throws Exception {
        BusinessNetWorkManager.INSTANCE.setHttpParams(() -> "tk");
        server.enqueue(new MockResponse().setBody("{\"v\":1}"));
        NetPack<Map<String, Object>> pack = NetUtil.INSTANCE.execute(api.post("x"));
        // The JSON number 1 comes back in an untyped map as the Double 1.0.
        assertEquals(1.0, pack.getData().get("v"));
        assertNull(pack.getErrorMessage());
        assertEquals("a=x&token=tk", server.takeRequest().getBody().readUtf8());

        server.enqueue(new MockResponse().setBody("{\"v\":2}"));
        Object[] got = new Object[1];
        NetUtil.INSTANCE.enqueue(api.get("y"), p -> got[0] = p);
        // Waits at most 200 × 20 ms = 4 s, idling the main looper on each pass so anything NetUtil
        // posts there can run.
        for (int i = 0; i < 200 && got[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2.0, ((NetPack<Map<String, Object>>) got[0]).getData().get("v"));
        assertEquals("/g?q=y&token=tk", server.takeRequest().getPath());

        // With the server down the call fails before any response arrives, and that must give no
        // data and a non-null message.
        server.shutdown();
        pack = NetUtil.INSTANCE.execute(api.get("z"));
        assertNull(pack.getData());
        assertNotNull(pack.getErrorMessage());
    }

    @Test
    public void serverErrorGivesNoDataNoMessageAndNoParamsNoToken() throws Exception {
        BusinessNetWorkManager.INSTANCE.setHttpParams(null);
        server.enqueue(new MockResponse().setResponseCode(500));
        NetPack<Map<String, Object>> pack = NetUtil.INSTANCE.execute(api.get("q"));
        assertNull(pack.getData());
        // Unlike the dead-server case, an HTTP error status leaves the message null as well.
        assertNull(pack.getErrorMessage());
        assertEquals("/g?q=q", server.takeRequest().getPath());
    }
}
