/*
 * A screen that receives one notice's detail reply whole.
 */
package cn.miteren.retrofit.mvp.contract.notice;

import cn.miteren.bean.TongZhiDetailsNewBean;
import cn.miteren.retrofit.base.BaseView;

public interface NoticeDetailView extends BaseView {
    void showNoticeDetail(TongZhiDetailsNewBean detail);
}
