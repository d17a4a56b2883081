/*
 * Checks that the view holders find every view they declare. Each holder is built on its inflated
 * row layout, and each declared field is read by reflection and must be non-null. A view ID
 * missing from the layout therefore fails with that field's name.
 */
package cn.miteren.holder;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.miteren.zikaozhuntiku.R;

@RunWith(RobolectricTestRunner.class)
public class HoldersTest {

    private static View inflate(int layout) {
        // Inflating against a FrameLayout without attaching keeps the root's layout params while
        // returning the row itself.
        return LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layout, new FrameLayout(RuntimeEnvironment.getApplication()), false);
    }

    @Test
    public void holdersBindTheirRowLayouts() throws IllegalAccessException {
        View row = inflate(R.layout.item_record);
        RecordViewHolder record = new RecordViewHolder(row);
        assertSame(row, record.rootView);
        AnalysisViewHolder analysis = new AnalysisViewHolder(inflate(R.layout.item_analysis));
        for (Object holder : new Object[]{record, analysis}) {
            // getDeclaredFields covers only the holder's own class; get() throws
            // IllegalAccessException if a field is not accessible from this package.
            for (java.lang.reflect.Field field : holder.getClass().getDeclaredFields()) {
                assertNotNull(field.getName(), field.get(holder));
            }
        }
    }
}
