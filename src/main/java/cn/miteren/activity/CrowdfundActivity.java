/*
 * Lists the payable orders a crowdfunding project can be launched for, and sends a launch built
 * from five text fields. The presenter is attached in onCreate and loads the order list at once. A
 * launch reply is always shown as a toast. A successful one (ResultCode 0) also reloads the order
 * list.
 */
package cn.miteren.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.miteren.bean.ZhongChouZHifuBean;
import cn.miteren.bean.ZhongChouZHifuFaQiBean;
import cn.miteren.retrofit.mvp.contract.crowdfund.CrowdfundView;
import cn.miteren.retrofit.presenter2.CrowdfundPresenter;
import cn.miteren.zikaozhuntiku.R;

/**
 * 众筹: the orders a project can be launched for, then a launch with the entered fields.
 */
public class CrowdfundActivity extends BaseActivity implements CrowdfundView {
    private final CrowdfundPresenter presenter = new CrowdfundPresenter();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crowdfund);
        findViewById(R.id.launch_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fields are read trimmed at click time in this order: order number, project type,
                // explanation, expire time, real name. The order must match the parameters of
                // launchCrowdfund.
                presenter.launchCrowdfund(input(R.id.order_number_edit), input(R.id.project_type_edit), input(R.id.explain_edit),
                        input(R.id.expire_time_edit), input(R.id.real_name_edit));
            }
        });
        presenter.attachView(this);
        presenter.loadPayInfo();
    }

    @Override
    public void showPayInfo(ZhongChouZHifuBean payInfo) {
        // The failure path goes through showError, which on this screen is only a toast.
        if (payInfo.ResultCode != 0 || payInfo.Data == null) {
            showError("" + payInfo.Message);
            return;
        }
        StringBuilder text = new StringBuilder();
        for (ZhongChouZHifuBean.Data order : payInfo.Data) {
            // Each order becomes one line of number, product name and ¥money, separated by two
            // spaces; trim removes the final newline.
            text.append(order.OrderNumber).append("  ").append(order.ProductsName).append("  ¥").append(order.Money).append('\n');
        }
        ((TextView) findViewById(R.id.pay_info)).setText(text.toString().trim());
    }

    @Override
    public void showLaunchResult(ZhongChouZHifuFaQiBean result) {
        showMessage("" + result.Message);
        if (result.ResultCode == 0) {
            presenter.loadPayInfo();
        }
    }

    @Override
    public void showError(String message) {
        showMessage(message);
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
