/*
 * A crowdfunding screen receives the order list, the launch result and an error text of its own,
 * apart from BaseView's showMessage.
 */
package cn.miteren.retrofit.mvp.contract.crowdfund;

import cn.miteren.bean.ZhongChouZHifuBean;
import cn.miteren.bean.ZhongChouZHifuFaQiBean;
import cn.miteren.retrofit.base.BaseView;

public interface CrowdfundView extends BaseView {
    void showPayInfo(ZhongChouZHifuBean payInfo);

    void showLaunchResult(ZhongChouZHifuFaQiBean result);

    void showError(String message);
}
