/*
 * Draws a fixed row of eight numbered steps, 1 to 8, that shows progress up to a selected index.
 * Steps at or before selectPosition show an icon on a white background instead of their number.
 * The step just after the selection swaps its center frame for ivWaterCenter. check() clamps the
 * index and redraws every row.
 */
package com.elrivel.net.red.module.home.essay.adapter;

import a.day.isport.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.daldania.basecommon.utils.DensityUtils;
import com.daldania.fastcleaner.databinding.ItemWaterMarkBinding;

public class WaterMarkAdapter extends RecyclerView.Adapter<WaterMarkAdapter.ContentHolder> {
    /**
     * -1 means no step is done, so every step shows its number and no step shows ivWaterCenter.
     */
    private int selectPosition = -1;
    private Context context;
    private LayoutInflater inflater;
    private int itemWidth;

    public WaterMarkAdapter(Context context,int itemWidth,int selectPosition){
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemWidth = itemWidth;
        this.selectPosition = selectPosition;
    }

    public void check(int pos){
        // For example, check(9) becomes 7 and marks all eight steps done. check(3) marks steps 0–3
        // done and shows ivWaterCenter on step 4. Values below 7 are not clamped, so -1 clears
        // everything.
        selectPosition = pos >= 7 ? 7 : pos;
        String msg = "selectPosition:" + selectPosition;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ContentHolder holder, int position) {
        // Every item gets the width passed to the constructor and a fixed height of 35dp.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemWidth, DensityUtils.dp2px(35));
        holder.binding.relItemContent.setLayoutParams(layoutParams);

        // Labels are one-based, so position 0 shows "1" and position 7 shows "8".
        int showPos = position + 1;
        String name = showPos + "";
        holder.binding.tvNum.setText(name);

        // Both lines are reset first because recycled holders may still have one hidden from an
        // end position.
        holder.binding.viewLineLeft.setVisibility(View.VISIBLE);
        holder.binding.viewLineRight.setVisibility(View.VISIBLE);
        if(position == 0){
            holder.binding.viewLineLeft.setVisibility(View.INVISIBLE);
        }else if(position == 7){
            holder.binding.viewLineRight.setVisibility(View.INVISIBLE);
        }


        // For example, with selectPosition 3, positions 0–3 show the icon and 4–7 show their
        // numbers.
        if(position <= selectPosition){
            holder.binding.tvNum.setVisibility(View.INVISIBLE);
            holder.binding.ivNum.setVisibility(View.VISIBLE);
            holder.binding.fraCenter.setBackgroundResource(R.drawable.shape_ffffff_13);
        }else {
            holder.binding.tvNum.setVisibility(View.VISIBLE);
            holder.binding.ivNum.setVisibility(View.INVISIBLE);
            // The background captured at inflation is put back, undoing the white shape a recycled
            // holder may still carry.
            holder.binding.fraCenter.setBackground(holder.defaultCenterBg);
        }
        // When selectPosition is 7, the next index would be 8, and no such item exists, so no step
        // shows ivWaterCenter.
        if(selectPosition > -1 && position == selectPosition + 1){
            holder.binding.fraCenter.setVisibility(View.GONE);
            holder.binding.ivWaterCenter.setVisibility(View.VISIBLE);
        }else {
            holder.binding.fraCenter.setVisibility(View.VISIBLE);
            holder.binding.ivWaterCenter.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public ContentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_water_mark, null, false);
        return new ContentHolder(view);
    }

    @Override
    public int getItemCount() {
        // The count is fixed at eight and does not come from any data; position 7 is the last
        // index that check and the line logic expect.
        return 8;
    }

    public static class ContentHolder extends RecyclerView.ViewHolder{
        public ItemWaterMarkBinding binding;
        private Drawable defaultCenterBg;

        public ContentHolder(@NonNull View binding){
            super(binding);
            this.binding = DataBindingUtil.bind(binding);
            // The center frame's layout background is captured before any binding changes it, so
            // it can be restored later.
            this.defaultCenterBg = this.binding.fraCenter.getBackground();
        }
    }
}
