package com.lanlevia.youji.account;

import androidx.lifecycle.Observer;

import app.lib.core.account.loading.Loading;

// Observes the app-start LiveData from startup; every start is handed on to Loading.
public final class VoidConsumer<T> implements Observer<Void> {
    /**
     * One shared instance, created once in the static block; the Void value is never read.
     */
    public static final  VoidConsumer INSTANCE;

    @Override
    public void onChanged(Void ignored) {
        Loading.INSTANCE.show();
    }

    static {
        INSTANCE = new VoidConsumer();
    }
}
