package com.daldania.turntable.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.turntable.R;
import com.daldania.turntable.dialog.LtDialog;
import com.daldania.turntable.model.BoxInfo;

/**
 * The lucky turntable page: a draw gives a prize box (LtDialog), and receiving the box adds a
 * phone shard, whose count the next dialog shows with a feed ad.
 */
public class LuckTurntable extends Activity {

    private LtDialog dialog;

    public static void start(Context context, String from) {
        Intent intent = new Intent(context, LuckTurntable.class);
        intent.putExtra("from", from);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(R.string.lt_title_turntable);
        TextView draw = new TextView(this);
        draw.setId(R.id.tv_start_turntable);
        draw.setText(R.string.lt_start_turntable);
        draw.setOnClickListener(v -> showDialog(LtDialog.DIALOG_TYPE_RECEIVE_BOX, new BoxInfo(R.drawable.lt_box_receive)));
        page.addView(title);
        page.addView(draw);
        setContentView(page);
    }

    private void showDialog(int type, Object data) {
        dialog = new LtDialog(this, type, data);
        dialog.setOnClickListener(this::onDialogClick);
        dialog.show();
    }

    private void onDialogClick(View v) {
        dialog.dismiss();
        if (v.getId() == R.id.tv_submit_receive_box && v.getTag() instanceof BoxInfo) {
            int shards = MMKVUtil.get("lt_phone_shard_count", 0) + 1;
            MMKVUtil.set("lt_phone_shard_count", shards);
            showDialog(LtDialog.DIALOG_TYPE_RECEIVE_PHONE_SHAD, shards);
        }
    }

    @Override
    protected void onDestroy() {
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
