/*
 * Binds the home "money" rows, and each row plays a Lottie animation chosen by the bean type. Type
 * 1 rows replace their description with a coin counter. showTodayAddCoin picks a starting value
 * from today's saved MMKV value, or from getInitValue by the hour. It adds a random step, and
 * setIdiomAnimData animates the counter to the new total and saves that total as the next starting
 * point. Every row's click goes to MoneyClickListener.
 */
package com.elrivel.net.red.module.home.adapter

import a.day.isport.R

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.elrivel.net.red.module.home.bean.HomeHotFunBean
import com.daldania.basecommon.utils.MMKVUtil
import com.daldania.fastcleaner.common.constants.MMKVConstants
import com.daldania.fastcleaner.common.utils.TimeUtils

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.Random

import net.it.work.common.extension.setHtmlText
import net.it.work.common.utils.FormatUtils

class HomeStepMoneyTopAdapter : BaseQuickAdapter<HomeHotFunBean, BaseViewHolder>(
    R.layout.item_home_money_top_layout
) {
    /**
     * Counts tv from idiomPrice to endData over 700 ms. AnimUpdateListener gets each frame, and
     * IdiomAnimEndListener gets this adapter, both values and the view for the end of the run.
     */
    @SuppressLint("SetTextI18n")
    fun setIdiomAnimData(tv: TextView, idiomPrice: Int, endData: Int) {
        val valueAnimator = ValueAnimator.ofInt(idiomPrice, endData)
        valueAnimator.duration = 700
        valueAnimator.addUpdateListener(
            AnimUpdateListener(
                tv
            )
        )
        // endData is saved before the animation starts, so a rebind during the 700 ms continues
        // from the target value rather than the shown one.
        MMKVUtil.set(MMKVConstants.MMKV_TODAY_ADD_COIN_DATA, endData)
        valueAnimator.addListener(
            IdiomAnimEndListener(
                this,
                endData,
                tv,
                idiomPrice
            )
        )
        valueAnimator.start()
    }

    @SuppressLint("SetTextI18n")
    private fun showTodayAddCoin(tv: TextView) {
        try {
            // onlyKey is today's date from TimeUtils.courseDate. It is compared with the string
            // stored under MMKV_TODAY_ADD_COIN to tell whether the saved total belongs to today.
            val onlyKey = TimeUtils.courseDate(TimeUtils.getLongCurrentTime())
            val keys = MMKVConstants.MMKV_TODAY_ADD_COIN
            val onlyKeyCache = MMKVUtil.get(keys, "")
            var cacheData = MMKVUtil.get(MMKVConstants.MMKV_TODAY_ADD_COIN_DATA, 0)
            // The value from getInitValue is scaled by 100. At 10 o'clock, 4000 becomes 400000.
            var initValue = getInitValue() * 100
            if (onlyKey == onlyKeyCache) {
                initValue = cacheData
            }
            // Adds 20 to 1019 to the start value. Starting from 400000 with a random 500, the
            // result is 400520.
            cacheData = initValue + Random().nextInt(1000) + 20
            // Totals below 9999999 animate. Larger totals show the starting value divided by 100
            // with two decimals, so 10000000 shows as 100000.00, and no new total is saved.
            if (cacheData < 9999999) {
                setIdiomAnimData(tv, initValue, cacheData)
            } else {
                tv.setHtmlText(
                    "今日送出<font color='#EE4A48'>${FormatUtils.instance.formatDoubleTwo(
                        initValue / 100.0
                    )}元</font>"
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Maps the current hour to a base value. Boundaries overlap and the first match wins, so hour
     * 6 gives 2000, 9 gives 3000 and 14 gives 4500. Hours 0 to 4 give 1000, and a non-digit hour
     * string gives 10000.
     */
    fun getInitValue(): Int {
        val format = SimpleDateFormat("HH", Locale.getDefault())
        val hour = format.format(TimeUtils.getLongCurrentTime())
        //判断下是否是数字
        if (!TextUtils.isDigitsOnly(hour)) {
            return 10000
        }
        val hourInt = hour.toInt()
        if (5 <= hourInt && 6 >= hourInt) {
            return 2000
        }
        if (6 <= hourInt && 9 >= hourInt) {
            return 3000
        }
        if (9 <= hourInt && 12 >= hourInt) {
            return 4000
        }
        if (12 <= hourInt && 14 >= hourInt) {
            return 4500
        }
        if (14 <= hourInt && 18 >= hourInt) {
            return 5500
        }
        if (18 <= hourInt && 20 >= hourInt) {
            return 7000
        }
        if (20 <= hourInt && 22 >= hourInt) {
            return 8000
        }
        return if (22 <= hourInt && 24 >= hourInt) {
            9000
        } else {
            1000
        }
    }

    /**
     * The type picks the Lottie asset folder: 1 uses answer, 2 uses idiom2, and anything else uses
     * redgroup.
     */
    override fun convert(holder: BaseViewHolder, item: HomeHotFunBean) {
        val lottiAnim = holder.getView<LottieAnimationView>(com.elneren.get.R.id.iv_icon)
        when (item.type) {
            1 -> {
                lottiAnim.setAnimation("answer/data.json")
                lottiAnim.setImageAssetsFolder("answer/images")
                lottiAnim.playAnimation()
            }
            2 -> {
                lottiAnim.setAnimation("idiom2/data.json")
                lottiAnim.setImageAssetsFolder("idiom2/images")
                lottiAnim.playAnimation()
            }
            else -> {
                lottiAnim.setAnimation("redgroup/data.json")
                lottiAnim.setImageAssetsFolder("redgroup/images")
                lottiAnim.playAnimation()
            }
        }

        holder.setText(
            R.id.tv_name,
            item.title
        )
        val tvTv = holder.getView<TextView>(com.elneren.get.R.id.tv_desc)
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its minimum size. A null drawable clears the left drawable.
        val drawable = ContextCompat.getDrawable(
            mContext, item.smallImg
        )
        if (drawable != null) {
            drawable.setBounds(
                0, 0, drawable.minimumWidth,
                drawable.minimumHeight
            )
            tvTv.setCompoundDrawables(
                drawable, null, null, null
            )
        } else {
            tvTv.setCompoundDrawables(
                drawable, null, null, null
            )
        }
        // Only type 1 shows the animated coin counter, so each bind of that row starts a new
        // count.
        if (item.type == 1) {
            showTodayAddCoin(tvTv)
        } else {
            tvTv.setHtmlText(
                item.desc
            )
        }
        holder.setText(
            com.elneren.get.R.id.tv_action,
            item.stateDesc
        )
        // Only the last row hides its divider. INVISIBLE keeps the row height the same.
        holder.getView<View>(R.id.view_line)
            .setVisibility(
                if (holder.adapterPosition == mData.size - 1) View.INVISIBLE else View.VISIBLE
            )
        holder.itemView.setOnClickListener(
            MoneyClickListener(item)
        )
    }
}
