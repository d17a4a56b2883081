/*
 * A screen for likes: the list reply, plus the raw JSON replies to deleting all or one.
 */
package cn.miteren.retrofit.mvp.contract.like;

import cn.miteren.bean.NoticeMessageBean;
import cn.miteren.retrofit.base.BaseView;

public interface LikeView extends BaseView {
    void showLikes(NoticeMessageBean likes);

    void onDeleteAll(String json);

    void onDeleteOne(String json);
}
