/*
 * RecyclerView holder for a record row. The constructor resolves every child view once from
 * itemView, and the fields are read afterward instead of searching again. The fields cover the
 * title and expiry text, the radio group and its two buttons, a progress bar, status images, a
 * download status text and several divider and line views.
 */
package cn.miteren.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.miteren.zikaozhuntiku.R;

public class RecordViewHolder extends RecyclerView.ViewHolder {

    public View rootView;
    public ImageView indicateImage;
    public TextView titleText;
    public TextView expireText;
    public RadioGroup radioGroup;
    public RadioButton currentRadioButton;
    public RadioButton preRadioButton;
    public ProgressBar progressBar;
    public View downLineView;
    public View upLineView;
    public View groupView;
    public View classDividerView;
    public ImageView groupStatusImage;
    public ImageView classTypeImage;
    public TextView downloadStatusText;
    public View childDividerView;

    public RecordViewHolder(View itemView) {
        // The super call must come first; it stores itemView in the inherited itemView field.
        super(itemView);
        // rootView is the same object as the inherited itemView.
        rootView = itemView;
        indicateImage = (ImageView) itemView.findViewById(R.id.item_record_indicate);
        titleText = (TextView) itemView.findViewById(R.id.item_recod_title);
        expireText = (TextView) itemView.findViewById(R.id.item_record_expire);
        radioGroup = (RadioGroup) itemView.findViewById(R.id.item_record_rg);
        progressBar = (ProgressBar) itemView.findViewById(R.id.item_record_progress);
        // Both radio buttons are found from the item root, so they work even if they are not
        // children of radioGroup.
        preRadioButton = (RadioButton) itemView.findViewById(R.id.item_record_pretv);
        currentRadioButton = ((RadioButton) itemView.findViewById(R.id.item_record_currenttv));
        // These lookups are left as plain View with no cast, so any widget type under these ids
        // works.
        downLineView = itemView.findViewById(R.id.item_record_downline);
        upLineView =  itemView.findViewById(R.id.item_record_upline);
        groupView = itemView.findViewById(R.id.record_group_view);
        groupStatusImage = (ImageView) itemView.findViewById(R.id.record_group_status);
        classDividerView = itemView.findViewById(R.id.classDivder_view);
        classTypeImage = (ImageView) itemView.findViewById(R.id.record_class_type);
        downloadStatusText = (TextView) itemView.findViewById(R.id.video_download_status);
        childDividerView = itemView.findViewById(R.id.classDivder_child);
    }
}
