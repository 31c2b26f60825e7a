/*
 * Prepares the app for a Robolectric test. It starts AppServer, empties the ServiceLocator, then
 * creates each module provider through Robolectric, which calls the provider's onCreate and so
 * runs that module's start-up. The modules start in the order of these calls.
 */
package com.lanlevia.youji;

import com.lanlevia.youji.account.AccountCreateProvider;
import com.lanlevia.youji.accountbook.AccountBookCreateProvider;
import com.lanlevia.youji.common.CommonAppCreateProvider;
import com.lanlevia.youji.home.HomeCreateProvider;
import com.lanlevia.youji.mediator.util.ServiceLocator;
import com.lanlevia.youji.notebook.NoteBookCreateProvider;
import com.lanlevia.youji.server.AppServer;

import java.io.IOException;

import org.robolectric.Robolectric;

/**
 * Starts the app's server stand-in, then the app as a device does before its first activity: the module providers of the manifest, in its init order.
 * Robolectric runs no manifest provider itself, and keeps static state between tests, so the locator starts empty.
 */
public final class AppStart {

    private AppStart() {
    }

    public static void start() {
        try {
            AppServer.start();
        } catch (IOException e) {
            // start declares no checked exception, so a server that fails to start stops the test
            // at once with an unchecked one.
            throw new IllegalStateException(e);
        }
        // Done before any provider is created, so that only what this run's providers register is
        // in the locator.
        ServiceLocator.getInstance().clear();
        // Each authority string names the provider as it is registered, and Robolectric attaches
        // the provider under it.
        Robolectric.setupContentProvider(CommonAppCreateProvider.class, "com.lanlevia.youji.common.provider");
        Robolectric.setupContentProvider(HomeCreateProvider.class, "com.lanlevia.youji.home.provider");
        Robolectric.setupContentProvider(AccountCreateProvider.class, "com.lanlevia.youji.account.provider");
        Robolectric.setupContentProvider(AccountBookCreateProvider.class, "com.lanlevia.youji.accountbook.provider");
        Robolectric.setupContentProvider(NoteBookCreateProvider.class, "com.lanlevia.youji.notebook.provider");
    }
}
