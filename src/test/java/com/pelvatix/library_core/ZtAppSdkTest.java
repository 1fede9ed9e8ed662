package com.pelvatix.library_core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;


import com.pelvatix.library_core.callback.ILoginCallback;
import com.pelvatix.library_core.platform.bean.response.login.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import standin.PlatformServer;
import standin.StandIns;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZtAppSdkTest {
    private PlatformServer platform;

    @Before
    public void setUp() throws Exception {
        StandIns.start();
        platform = StandIns.platform();
        platform.addUser("13800000000", "secret12");
        int result = ZtAppSdk.getInstance().initialize(RuntimeEnvironment.getApplication(), platform.url(),
                "visioncloud", "2.0.0.6", "1", "JSHYDemo", "", "k1", "k2", "k3");
        // setUp requires initialize to return 0; any other value fails the test before it starts.
        assertEquals(0, result);
    }

    /** Start-up: a login through the SDK, then a call that carries the token the login stored. */
    @Test
    public void loginThenTokenReachesPlatform() {
        AtomicReference<Object> got = new AtomicReference<>();
        ZtAppSdk.getInstance().getUserManager().login("13800000000", "secret12", callback(got));
        User user = (User) await(got);
        assertTrue(user.getToken().startsWith("token-"));

        got.set(null);
        ZtAppSdk.getInstance().getUserManager().getUserInfo(callback(got));
        assertEquals("13800000000", ((User) await(got)).getPhone());
        // The last recorded request is taken to be the getUserInfo call just awaited, so its token
        // header must equal the token the login returned.
        PlatformServer.Received last = platform.received.get(platform.received.size() - 1);
        assertEquals(user.getToken(), last.headers.get("token"));
        assertEquals("visioncloud", last.headers.get("app-id"));
        assertEquals("Android", last.headers.get("comefrom"));

        got.set(null);
        ZtAppSdk.getInstance().getUserManager().login("13800000000", "wrong", callback(got));
        // A wrong password must end in onError with code 1001, which the callback stores as an
        // Integer.
        assertEquals(1001, await(got));
    }

    private static ILoginCallback callback(AtomicReference<Object> got) {
        return new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                got.set(user);
            }

            @Override
            public void onError(int code, String msg) {
                got.set(code);
            }
        };
    }

    private static Object await(AtomicReference<Object> got) {
        long end = System.currentTimeMillis() + 10_000;
        while (got.get() == null && System.currentTimeMillis() < end) {
            // Robolectric runs tasks posted to the main looper only when it is idled, so each pass
            // delivers any callback queued there; the short sleep gives work on other threads time
            // to post.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // With no callback after ten seconds this returns null, so the caller's cast or assertion
        // fails instead of the test hanging.
        return got.get();
    }
}
