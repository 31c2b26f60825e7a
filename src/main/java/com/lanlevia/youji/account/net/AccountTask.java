/*
 * Pairs a fresh service proxy with a worker-thread runner. Callers build a Call from service(),
 * pass it to request, and receive data or an error message through OnResult.
 */
package com.lanlevia.youji.account.net;

import com.lanlevia.youji.business_common.http.BusinessNetWorkManager;
import com.lanlevia.youji.business_common.http.NetPack;
import com.lanlevia.youji.business_common.http.NetUtil;
import com.lanlevia.youji.common.DelayedRunner;
import com.lanlevia.youji.common.ThreadPool;

import retrofit2.Call;

/**
 * Runs the account calls off the main thread and hands each answer back on the main thread.
 */
public final class AccountTask {

    public interface OnResult<T> {
        /** data is null on failure, and error then tells why. */
        void onResult(T data, String error);
    }

    public static AccountNetService service() {
        return BusinessNetWorkManager.INSTANCE.getRetrofit().create(AccountNetService.class);
    }

    public static <T> void request(Call<T> call, OnResult<T> onResult) {
        ThreadPool.INSTANCE.getNetworkPool().execute(() -> {
            NetPack<T> pack = NetUtil.INSTANCE.execute(call);
            T data = pack.getData();
            // NetUtil.execute leaves both fields null for a non-2xx answer, so that case gets the
            // fixed fallback message. An exception keeps its own message, and success leaves error
            // null.
            String error = data == null && pack.getErrorMessage() == null ? "请求失败" : pack.getErrorMessage();
            DelayedRunner.INSTANCE.post(() -> onResult.onResult(data, error));
        });
    }
}
