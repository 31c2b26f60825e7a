/*
 * Declares a single method, so a lambda can implement it from Java or Kotlin.
 */
package com.lanlevia.youji.mediator.util;

import androidx.annotation.Nullable;

/**
 * Single-result callback. data may be null, so implementations must check it.
 */
public interface Callback<T> {

    void onResult(@Nullable T data);

}
