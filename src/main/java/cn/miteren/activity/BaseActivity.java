/*
 * Gives every screen the view side its presenter talks to. setContentView lays a hidden spinner
 * over the inflated layout, so showLoading and hideLoading only toggle its visibility. Messages
 * become short toasts, and events do nothing unless a screen overrides handleEvent. A subclass
 * must call setContentView(int) before any loading call, because the spinner field is only set
 * there.
 */
package cn.miteren.activity;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.util.List;

import cn.miteren.retrofit.base.BaseView;

/**
 * What every screen shows for its presenter: a loading spinner over the layout and messages as
 * toasts. Events are ignored unless a screen handles them.
 */
public abstract class BaseActivity extends Activity implements BaseView {
    private ProgressBar progressBar;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        progressBar = new ProgressBar(this);
        progressBar.setVisibility(View.GONE);
        // addContentView adds the spinner on top of the layout instead of replacing it, and
        // Gravity.CENTER places it in the middle.
        addContentView(progressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void handleEvent(int event) {
    }

    /**
     * Trims the text, so "  138 " comes back as "138". The view with editId must be an EditText or
     * the cast fails.
     */
    protected String input(int editId) {
        return ((EditText) findViewById(editId)).getText().toString().trim();
    }

    protected void showList(int listId, List<String> items) {
        ((ListView) findViewById(listId)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
    }
}
