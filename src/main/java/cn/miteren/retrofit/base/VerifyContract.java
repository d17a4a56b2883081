/*
 * The verify screen adds four outcomes to BaseView: a picture code to show with its validatekey,
 * no picture code, success with the VerifyBean, or failure with a message.
 */
package cn.miteren.retrofit.base;

import cn.miteren.bean.VerifyBean;

/**
 * 验证码
 */
public interface VerifyContract {
    interface VerifyView extends BaseView {
        void showPictureCode(String codeUrl, String validatekey);

        void onNoPictureCode();

        void onVerifySuccess(VerifyBean result);

        void onVerifyFailed(String message);
    }
}
