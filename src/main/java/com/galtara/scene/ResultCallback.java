package com.galtara.scene;

/**
 * success tells a normal result apart from a failed operation.
 */
public interface ResultCallback<TResult> {
    void onResult(TResult result, boolean success);
}
