/*
 * Width measurement passes through unchanged; only the height spec is replaced.
 */
package cn.miteren.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A ListView that measures all its rows, so it shows them whole inside a scrolling parent.
 */
public class ListViewOnMeasure extends ListView {
    public ListViewOnMeasure(Context context) {
        super(context);
    }

    public ListViewOnMeasure(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the mode in the top two bits, leaving 30 for the size;
        // Integer.MAX_VALUE >> 2 is 536870911, well inside that, and with AT_MOST it lets ListView
        // measure every row and take their total as its height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
