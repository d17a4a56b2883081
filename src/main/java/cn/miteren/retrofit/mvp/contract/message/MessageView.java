/*
 * A screen that receives the user's state reply through showUserState.
 */
package cn.miteren.retrofit.mvp.contract.message;

import cn.miteren.bean.AppUserStateResultBean;
import cn.miteren.retrofit.base.BaseView;

public interface MessageView extends BaseView {
    void showUserState(AppUserStateResultBean state);
}
