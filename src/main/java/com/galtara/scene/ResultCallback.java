package com.galtara.scene;

/**
 * isCanceled tells an aborted operation apart from a normal result.
 */
public interface ResultCallback<TResult> {
    void onResult(TResult result, boolean isCanceled);
}
