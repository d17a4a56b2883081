/*
 * Verifies a mobile number with a code. On creation, AppHelper.loadPictureValidate answers through
 * one of two callbacks. showPictureCode stores the validatekey and downloads the image;
 * onNoPictureCode resets the key and hides the image. Submit sends the trimmed mobile and code
 * with the current validatekey, and success stores the returned username and key in preferences,
 * then closes the screen.
 */
package cn.miteren.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.Callable;

import cn.miteren.bean.VerifyBean;
import cn.miteren.retrofit.AppHelper;
import cn.miteren.retrofit.base.VerifyContract;
import cn.miteren.utils.AppUtils;
import cn.miteren.utils.PreferenceUtils;
import cn.miteren.zikaozhuntiku.R;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 验证手机: the picture code when the server uses one, then the mobile and code are checked; a
 * verified user's name and key are stored.
 */
public class VerifyActivity extends BaseActivity implements VerifyContract.VerifyView {
    /**
     * Starts empty and is set back to empty by onNoPictureCode; submit sends whatever value is
     * current.
     */
    private String validatekey = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify);
        findViewById(R.id.verify_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppHelper.checkVerifyCode(VerifyActivity.this, "checkcode", input(R.id.mobile_edit), input(R.id.code_edit), validatekey);
            }
        });
        AppHelper.loadPictureValidate(this);
    }

    @Override
    public void showPictureCode(final String codeUrl, String validatekey) {
        this.validatekey = validatekey;
        final ImageView image = (ImageView) findViewById(R.id.code_image);
        image.setVisibility(View.VISIBLE);
        // The image is fetched on Schedulers.io and set on the main thread. Android forbids
        // network access on the main thread and allows views to be touched only there.
        Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                // try-with-resources closes the stream after decoding, even when decoding throws.
                try (InputStream in = new URL(codeUrl).openStream()) {
                    return BitmapFactory.decodeStream(in);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Bitmap>() {
            @Override
            public void call(Bitmap bitmap) {
                image.setImageBitmap(bitmap);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Any failure of the download, such as a bad URL or no connection, shows the
                // check-network string and leaves no image.
                showMessage(AppUtils.getString(R.string.check_net));
            }
        });
    }

    @Override
    public void onNoPictureCode() {
        validatekey = "";
        findViewById(R.id.code_image).setVisibility(View.GONE);
    }

    @Override
    public void onVerifySuccess(VerifyBean result) {
        // Both values are written before finish, so they are stored by the time this screen
        // closes.
        PreferenceUtils.put(this, "username", result.Data.Username);
        PreferenceUtils.put(this, "key", result.Data.Key);
        showMessage("验证成功");
        finish();
    }

    @Override
    public void onVerifyFailed(String message) {
        showMessage(message);
    }
}
