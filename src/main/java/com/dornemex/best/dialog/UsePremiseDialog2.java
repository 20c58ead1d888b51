/*
 * Builds the consent dialog shown at first launch, whose two text views hold tappable
 * user-agreement and privacy-policy links. Each link marks the click through DelayAliveManager,
 * opens the page through WebNavHelper and logs a splash event. Button taps reach onClick through
 * the layout binding. The confirm button passes the tap on to the outside listener only when the
 * agreement box is ticked; otherwise it shows a WeChatLicenseDialog that calls back into this same
 * onClick. dismiss() closes that prompt before closing this dialog, so neither one outlives the
 * other.
 */
package com.dornemex.best.dialog;

import a.day.isport.R;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.elrivel.net.red.delay.DelayAliveManager;
import com.dornemex.best.helper.WebNavHelper;
import com.daldania.basecommon.base.BaseDialog;
import com.daldania.basecommon.utils.BaseCommonUtil;
import com.daldania.fastcleaner.common.tracking.TrackingCategory;
import com.daldania.fastcleaner.common.utils.CommonUtils;
import com.daldania.fastcleaner.databinding.DialogUsePremise2Binding;
import com.daldania.travel.dialog.WeChatLicenseDialog;

public class UsePremiseDialog2 extends BaseDialog<DialogUsePremise2Binding> {
    /**
     * Receives the taps this dialog passes on: confirm with the box ticked, the agree button after
     * its delay, and any other clicked id. While it is null, those taps are silently dropped.
     */
    private View.OnClickListener clickListener;
    /**
     * Held only so that dismiss() can close the license prompt along with this dialog. A new
     * prompt is made each time confirm is pressed with the box unticked.
     */
    private WeChatLicenseDialog licenseDialog;

    public UsePremiseDialog2(@NonNull Context context) {
        super(context);
        int color = ContextCompat.getColor(context, R.color.COLOR_32A5FD);
        // The app label is read through labelRes. The links are built in a separate builder
        // (tip1), so their span offsets count from that builder's own start and do not shift with
        // the length of the app name.
        String hyStr = "欢迎使用" + context.getString(context.getApplicationInfo().labelRes) + "，我们将通过";
        SpannableStringBuilder tip = new SpannableStringBuilder(hyStr);
        SpannableStringBuilder tip1 = new SpannableStringBuilder("《用户协议》和《隐私政策》帮助您了解我们收集、使用、存储和共享个人信息的情况以及您享有的相关权利。");
        ClickableSpan userClickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                DelayAliveManager.INSTANCE.setClickUrl();
                WebNavHelper.navUserAgreement(mContext);
                TrackingCategory.onSplashEvent("SplashPermissionUserClick");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);   //下划线
                ds.setColor(color);
            }
        };
        ClickableSpan userClickSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                DelayAliveManager.INSTANCE.setClickUrl();
                WebNavHelper.navUserPrivicy(mContext);
                TrackingCategory.onSplashEvent("SplashPermissionPrivacyClick");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);   //下划线
                ds.setColor(color);
            }
        };
        // Offsets count inside tip1. Span 0 to 6 covers the six characters of 《用户协议》, brackets
        // included. Span 7 to 13 skips the 和 at index 6 and covers 《隐私政策》.
        tip1.setSpan(userClickSpan, 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tip1.setSpan(userClickSpan1, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tip.append(tip1);
        // Without LinkMovementMethod the ClickableSpans would draw but never get taps. A highlight
        // color of 0 is fully transparent, so no tinted block stays behind after a link is
        // pressed.
        binding.tvContent.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
        binding.tvContent.setText(tip);
        binding.tvContent.setHighlightColor(0);
        // Wires the layout's click bindings to this dialog's onClick, which is how
        // tv_sure_agreement and tv_agree reach the switch below.
        binding.setListener(this);
        String s = mContext.getString(R.string.login_wechat_desc2);
        SpannableString builder = new SpannableString(s);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                DelayAliveManager.INSTANCE.setClickUrl();
                WebNavHelper.navUserAgreement(mContext);
                TrackingCategory.onSplashEvent("SplashPermissionUserClick");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(color);
            }
        };
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                DelayAliveManager.INSTANCE.setClickUrl();
                WebNavHelper.navUserPrivicy(mContext);
                TrackingCategory.onSplashEvent("SplashPermissionPrivacyClick");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
                ds.setColor(color);
            }
        };
        // These offsets assume the login_wechat_desc2 string has its two link texts at 7 to 13 and
        // 14 to 20. Rewording that string means changing these numbers too.
        builder.setSpan(clickableSpan, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(clickableSpan1, 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvDesc2.setMovementMethod(android.text.method.LinkMovementMethod.getInstance());
        binding.tvDesc2.setHighlightColor(0);
        binding.tvDesc2.setText(builder);
    }


    @Override
    public int initContentView() {
        return R.layout.dialog_use_premise2;
    }

    @Override
    public boolean isOutSideCancel() {
        // Returns false so that the base dialog does not treat an outside touch as cancel; the
        // user has to choose through the buttons.
        return false;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_sure_agreement: //确定 勾选协议
                TrackingCategory.onSplashEvent("SplashPermissionGuideBtnClick");
                if (binding.cbAgreement.isChecked()) {
                    if (clickListener != null) {
                        clickListener.onClick(v);
                    }
                } else {
                    // The prompt is anchored to the current top activity rather than to this
                    // dialog's context. This dialog is set as its listener, so the prompt's taps
                    // come back into this same onClick and are handled by id.
                    licenseDialog = new WeChatLicenseDialog(BaseCommonUtil.getTopActivity());
                    licenseDialog.setOnClickListener(this);
                    licenseDialog.show();
                }
                break;
            case R.id.tv_agree:
                // Ticks the box first, then waits 300 ms before passing the tap on and dismissing.
                // The captured view is what the listener gets, and dismiss() also closes any open
                // license prompt.
                binding.cbAgreement.setChecked(true);
                CommonUtils.mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (clickListener != null) {
                            clickListener.onClick(v);
                        }
                        dismiss();
                    }
                }, 300);
                break;
            default:
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
                break;
        }
    }

    public void setOnClickListener(View.OnClickListener l) {
        this.clickListener = l;
    }

    private void dismissLicenseDialog() {
        if (licenseDialog != null) {
            licenseDialog.dismiss();
            licenseDialog = null;
        }
    }

    @Override
    public void dismiss() {
        // The license prompt is closed first, so it never stays on screen after this dialog is
        // gone.
        dismissLicenseDialog();
        super.dismiss();
    }
}
