/*
 * Shows one of two dialogs chosen by an integer type. The constructor stores the payload and the
 * type, then runs onCreate itself. Type 1 uses the receive-box layout in a full-width, centred,
 * dimmed window and notifies the media player manager. Type 2 uses the receive-shad layout, fills
 * an ad feed container and builds a description with the amount shown in red. For both types, the
 * payload becomes the binding's tag variable and the dialog itself becomes its listener. Taps on
 * bound views therefore reach onClick, which forwards them to any listener set with
 * setOnClickListener after the base handling.
 */
package com.daldania.turntable.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.daldania.basecommon.BR;
import com.daldania.basecommon.base.BaseDialog;
import com.daldania.basecommon.utils.ScreenUtils;
import com.daldania.fastcleaner.common.base.BaseAdHelper;
import com.daldania.fastcleaner.common.tracking.UnionTracking;
import com.daldania.turntable.R;
import com.daldania.turntable.databinding.LtDialogReceiveShadBinding;

import net.it.work.common.sjifjskd.HomeMediaPlayerManager;

public class LtDialog extends BaseDialog {

    private Object data;
    private int dialogType;
    private View.OnClickListener clickListener;

    public static final int DIALOG_TYPE_RECEIVE_BOX = 1;
    public static final int DIALOG_TYPE_RECEIVE_PHONE_SHAD = 2;


    /**
     * resId is a dialog type constant, not a layout id; initContentView turns it into a layout.
     * Both fields must be set before onCreate, because onCreate reads data and dialogType.
     */
    public LtDialog(Context context, int resId, Object data) {
        super(context, resId);
        this.data = data;
        this.dialogType = resId;
        onCreate();
    }

    @Override
    public void dismiss() {
        // Releases the wheel media before the base dismissal on every path that goes through this
        // method.
        HomeMediaPlayerManager.getInstance().releaseWheelRedpacket();
        super.dismiss();
    }

    @Override
    public boolean isOutSideCancel() {
        // Only the receive-box dialog follows the base rule for outside touches; the type 2 dialog
        // and any other type never cancel that way.
        if (dialogType == DIALOG_TYPE_RECEIVE_BOX) {
            return super.isOutSideCancel();
        }
        return false;
    }

    @Override
    public int initContentView(int resId) {
        dialogType = resId;
        switch (resId) {
            case DIALOG_TYPE_RECEIVE_BOX:
                return R.layout.lt_dialog_receive_box;
            case DIALOG_TYPE_RECEIVE_PHONE_SHAD:
                return R.layout.lt_dialog_receive_shad;
        }
        // Any other type gets 0, so no layout is chosen here.
        return 0;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The base handling runs first. The external listener is optional and may be set or
        // replaced after construction.
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    @Override
    public void onCreate() {
        switch (dialogType) {
            case DIALOG_TYPE_RECEIVE_BOX:
                Window window = mDialog.getWindow();
                WindowManager.LayoutParams lp = window.getAttributes();
                // The window spans the screen width and wraps its content in height; these values
                // take effect only once they are written back with setAttributes.
                lp.width = ScreenUtils.getScreenWidth(mContext);
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER;
                lp.dimAmount = 0.75f;
                window.setAttributes(lp);
                //进入转盘预览点金铜币页面
                HomeMediaPlayerManager.getInstance().enterWheelClickGetReward();
                break;
            case DIALOG_TYPE_RECEIVE_PHONE_SHAD:
                try {
                    // This cast, and the (int) cast of data below, throw when the binding or the
                    // payload has another type. The catch prints the error and skips the rest of
                    // this block, leaving the description unset.
                    LtDialogReceiveShadBinding bindingEntity = (LtDialogReceiveShadBinding) binding;

                    UnionTracking.adPageShow(4, 5);
                    BaseAdHelper.getInstance().renderInternalFeed(4,
                            5,
                            R.layout.ad_feed_native8,
                            bindingEntity.fraFeed
                    );

                    String descStr1 = mContext.getString(R.string.lt_receive_shard_desc1);
                    String descStr2 = mContext.getString(R.string.lt_receive_shard_desc2);
                    SpannableStringBuilder sb = new SpannableStringBuilder(descStr1);

                    ForegroundColorSpan fgc = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.color_E02C21));
                    // The amount is formatted into its own string so that the red span covers
                    // exactly that text. For example, data 30 is formatted through
                    // lt_receive_shard_num and placed between descStr1 and descStr2.
                    String temp = String.format(mContext.getString(R.string.lt_receive_shard_num), (int) data);
                    SpannableString fgs = new SpannableString(temp);
                    // EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text added at either
                    // edge, such as descStr2 appended next.
                    fgs.setSpan(fgc, 0, temp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    sb.append(fgs);
                    sb.append(new SpannableString(descStr2));
                    bindingEntity.tvDesc.setText(sb);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

        String msg = "type:" + dialogType
                + ",tag:" + data
                + ",bidding:" + binding
                ;

        // Runs for every type after the switch. On the receive-box binding the tag must be a
        // BoxInfo or null, because its setVariable casts it. The dialog passes itself as the
        // listener, which is how clicks reach onClick above.
        binding.setVariable(BR.tag, data);
        binding.setVariable(BR.listener, this);

    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }


}
