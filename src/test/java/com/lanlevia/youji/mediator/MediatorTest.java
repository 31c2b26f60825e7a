/*
 * Tests the mediator layer: ServiceLocator's lazy registration, caching, callback lookup,
 * replacement and removal, and PluginInstallActivity. That activity shows PluginHost's install
 * state in a dialog and, once installing ends, gives the located service to the callback stored
 * under the service's key. Svc, SvcA and SvcB are empty types that serve only as an interface and
 * two implementations.
 */
package com.lanlevia.youji.mediator;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.lanlevia.youji.AppStart;
import com.lanlevia.youji.home.HomeRouterServiceImpl;
import com.lanlevia.youji.mediator.home.HomeRouterService;
import com.lanlevia.youji.mediator.util.Callback;
import com.lanlevia.youji.mediator.util.PluginHost;
import com.lanlevia.youji.mediator.util.PluginInstallActivity;
import com.lanlevia.youji.mediator.util.ServiceLocator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import kotlin.Pair;

@RunWith(RobolectricTestRunner.class)
public class MediatorTest {
    public interface Svc {
    }

    public static class SvcA implements Svc {
    }

    public static class SvcB implements Svc {
    }

    @Before
    public void setUp() {
        AppStart.start();
    }

    @Test
    public void serviceLocatorRegistersGetsReplacesAndRemoves() {
        ServiceLocator locator = ServiceLocator.getInstance();
        locator.register(Svc.class, SvcA.class);
        // Registration alone creates nothing. The instance appears only on the first get and is
        // then returned on every later get.
        assertTrue(locator.getAll(Svc.class).isEmpty());
        Svc a = locator.get(Svc.class);
        assertTrue(a instanceof SvcA);
        assertSame(a, locator.get(Svc.class));
        assertTrue(locator.getAll(Svc.class).contains(a));
        Object[] got = new Object[1];
        // The callback form delivers the instance, both for a service this test never registered
        // and for Svc.
        locator.get(HomeRouterService.class, data -> got[0] = data);
        assertTrue(got[0] instanceof HomeRouterServiceImpl);
        locator.get(Svc.class, data -> got[0] = data);
        assertSame(a, got[0]);
        // A second register for the same interface throws, so replace is the way to swap. It
        // returns true only while a registration exists.
        assertThrows(IllegalStateException.class, () -> locator.register(Svc.class, SvcB.class));
        assertTrue(locator.replace(Svc.class, SvcB.class));
        assertTrue(locator.get(Svc.class) instanceof SvcB);
        locator.remove(Svc.class);
        assertNull(locator.get(Svc.class));
        assertFalse(locator.replace(Svc.class, SvcA.class));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void pluginInstallShowsStateThenHandsResultToCallback() {
        Object[] got = new Object[1];
        Callback<Object> callback = data -> got[0] = data;
        PluginHost host = PluginHost.Companion.getInstance();
        ((Map<String, Object>) host.getClassValueMap()).put(Svc.class.getName(), "key");
        ((Map<String, Object>) host.getCallbackMap()).put("key", callback);
        ServiceLocator.getInstance().register(Svc.class, SvcA.class);
        Svc svc = ServiceLocator.getInstance().get(Svc.class);
        // Set before the activity starts, so the dialog is already showing this message when
        // setup() returns.
        host.getInstallState().setValue(new Pair<>(true, "安装中"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PluginInstallActivity.class).putExtra("data", Svc.class.getName());
        ActivityController<PluginInstallActivity> controller = Robolectric.buildActivity(PluginInstallActivity.class, intent).setup();
        Activity activity = controller.get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("安装中", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(got[0]);
        // Ending the install finishes the activity and hands over the same Svc instance found
        // above.
        host.getInstallState().setValue(new Pair<>(false, ""));
        assertTrue(activity.isFinishing());
        assertSame(svc, got[0]);
        controller.pause().stop().destroy();
        // Destroying the activity removes the callback entry stored under its key.
        assertFalse(host.getCallbackMap().containsKey("key"));
    }
}
