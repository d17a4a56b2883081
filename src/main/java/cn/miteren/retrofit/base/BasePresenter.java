/*
 * A presenter's lifecycle: attachView takes a non-null view to report to, and detachView lets it
 * go.
 */
package cn.miteren.retrofit.base;

import android.support.annotation.NonNull;

public interface BasePresenter {
    void attachView(@NonNull BaseView view);

    void detachView();
}
