/*
 * Screens implement these callbacks; AppUtils.handleError calls hideLoading and then showMessage,
 * while AppUtils.release calls hideLoading alone.
 */
package cn.miteren.retrofit.base;

/**
 * What every screen shows for a presenter: the loading state, a message, and events such as
 * AppConstants.WEB_CHAPTER_DATA.
 */
public interface BaseView {
    void showLoading();

    void hideLoading();

    void showMessage(String message);

    void handleEvent(int event);
}
