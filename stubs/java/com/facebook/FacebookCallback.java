// Stand-in for the Facebook SDK: the answer of a login, share or request.
package com.facebook;

public interface FacebookCallback<T> {
    void onSuccess(T result);

    void onCancel();

    void onError(FacebookException error);
}
