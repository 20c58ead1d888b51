/*
 * Builds and runs a full-screen guide popup whose content, timers and click results depend on an
 * integer guide type passed to init. The constructors inflate nothing; init stores the type,
 * source and host Activity, then inflateContent picks a data-binding layout, fills it for that
 * type and starts any countdowns or animations. Every click goes through one shared listener: it
 * either closes the popup or posts an EventBinder message and then finishes the host Activity.
 * release cancels the timers, stops the price animation chain and clears child views;
 * finishActivity is the one place the Activity is finished.
 */
package com.daldania.vit.fg.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.daldania.basecommon.model.EventMessage;
import com.daldania.basecommon.utils.BaseCommonUtil;
import com.daldania.basecommon.utils.CommonLog;
import com.daldania.basecommon.utils.EventBusUtils;
import com.daldania.basecommon.utils.MMKVUtil;
import com.daldania.basecommon.utils.SharedPrefsUtil;
import com.daldania.fastcleaner.common.helper.EventBinder;
import com.daldania.fastcleaner.common.manager.StartInfoManager;
import com.daldania.fastcleaner.common.model.EventModel;
import com.daldania.fastcleaner.common.tracking.TrackingCategory;
import com.daldania.fastcleaner.common.tracking.UnionTracking;
import com.daldania.fastcleaner.common.utils.CommonUtils;
import com.daldania.fastcleaner.common.utils.NumberUtils;
import com.daldania.fastcleaner.common.utils.StringUtil;
import com.daldania.fastcleaner.common.utils.TimeUtils;
import com.daldania.vit.fg.BR;
import com.daldania.vit.fg.FgConfig;
import com.daldania.vit.fg.R;
import com.daldania.vit.fg.cache.VitroCache;
import com.daldania.vit.fg.databinding.FgViewAq1Binding;
import com.daldania.vit.fg.databinding.FgViewAq2Binding;
import com.daldania.vit.fg.databinding.FgViewCsjVideoBinding;
import com.daldania.vit.fg.databinding.FgViewGroupBinding;
import com.daldania.vit.fg.databinding.FgViewIdiomLayoutBinding;
import com.daldania.vit.fg.databinding.FgViewNewcomerBinding;
import com.daldania.vit.fg.model.HkInfo;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import net.it.work.common.bean.AnswerGameInfo;
import net.it.work.common.bean.AnswerPersonalInfo;
import net.it.work.common.bean.Data;
import net.it.work.common.extension.TextViewExtensionKt;
import net.it.work.common.manager.ParameterizedTypeAdapter;
import net.it.work.common.sjifjskd.HomeMediaPlayer;
import net.it.work.common.utils.CommonStepUtils;
import net.it.work.common.utils.FormatUtils;
import net.it.work.common.utils.GlideManageUtils;
import net.it.work.common.viewmodel.BaseViewModel;

public class FgView extends RelativeLayout {

    /**
     * Bound to every inflated layout as the listener variable. Routing is by view id: the two
     * close ids close the popup, click_view is the main action, and the two answer ids submit a
     * quiz choice. Clicks on any other id do nothing.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            final int id = v.getId();
            if (id != R.id.iv_dialog_close && id != R.id.iv_dialog_bootom_close) {
                // Besides a user tap, this branch also runs when the auto-enter countdown in
                // inflateContent ends and calls performClick on click_view.
                if (id == R.id.click_view) {
                    String openType = "";
                    // Same type-to-name mapping as in inflateContent; types without a case, such
                    // as 3 or 5, send an empty name with the tracking event.
                    switch (FgView.this.guideType) {
                        default:
                            break;
                        case 1:
                            openType = "NewUserRedPacket";
                            break;
                        case 2:
                            openType = "ClockIn";
                            break;
                        case 11:
                            openType = "WordRedPacket";
                            break;
                        case 4:
                            openType = "AmazeRedPacket";
                            break;
                        case 6:
                            openType = "RedPacketGroup";
                            break;
                        case 10:
                            openType = "VideoCash";
                            break;
                        case 9:
                            openType = "AnswerRedPacket";
                            break;
                        case 8:
                            openType = "Answer";
                            break;
                        case 7:
                            openType = "Rotary";
                            break;
                    }
                    UnionTracking.extEvent(10097);
                    TrackingCategory.onDesktopGuideEvent("DesktopGuidePopupBtnClick", openType);
                    final String log = "Function guider click event，position：" + guideType;
                    // Timers are stopped and children removed before any event is sent, so nothing
                    // on screen keeps ticking while the host Activity is closing.
                    release();
                    // With home_splash not 1 and the stored key_first flag false, or with a
                    // HomeBtn source, only the per-type close event is posted. In every other case
                    // a type-9 navigation message carries the guide type and the fg origin
                    // instead.
                    if (VitroCache.getHkInfo().home_splash != 1 && !SharedPrefsUtil.getBoolean(FgView.this.getContext(), "key_first", true)) {
                        FgView.this.postCloseEvent();
                    } else if (TextUtils.equals(FgView.this.fromSource, "HomeBtn")) {
                        FgView.this.postCloseEvent();
                    } else {
                        final EventMessage<EventModel> fgCloseEventMessage = new EventMessage<EventModel>(9);
                        final EventModel eventModel = new EventModel();
                        eventModel.position = FgView.this.guideType;
                        eventModel.from = "fg";
                        fgCloseEventMessage.setData(eventModel);
                        EventBinder.getInstance().navEvent(fgCloseEventMessage);
                        // The answer red packet type also calls homeRedPacketClick before the
                        // Activity closes.
                        if (FgView.this.guideType == 9) {
                            HomeMediaPlayer.getInstance().homeRedPacketClick();
                        }
                        if (FgView.this.guideType != 2 && !FgConfig.isNotificationStyle(FgView.this.guideType)) {
                            FgView.this.finishActivity();
                        } else {
                            FgView.this.finishActivity();
                        }
                    }
                } else if (id == R.id.tv_aq1_left) {
                    HomeMediaPlayer.getInstance().homeRedPacketClick();
                    // The question bean is attached as a tag when the aq1 layout is filled;
                    // without it there is nothing to grade, so the popup just closes.
                    final AnswerGameInfo.ListBean bean = (AnswerGameInfo.ListBean) v.getTag(R.id.bean);
                    if (bean == null) {
                        FgView.this.finishActivity();
                        return;
                    }
                    final String one = bean.getOption_one();
                    final String ans = bean.getAnswer();
                    // Both strings are trimmed before comparing. For example, an option of "Tokyo
                    // " against an answer of "Tokyo" counts as right. The result travels as the
                    // Boolean data of event 310105.
                    final boolean isRight = TextUtils.equals(one.trim(), ans.trim());
                    final EventMessage<Boolean> answerSuccessEvent = new EventMessage<Boolean>(310105);
                    answerSuccessEvent.setData(isRight);
                    final String log2 = "chosen:" + one + ",ans:" + ans + ",isRight:" + isRight;
                    EventBinder.getInstance().navEvent(answerSuccessEvent);
                    FgView.this.finishActivity();
                } else if (id == R.id.tv_aq1_right) {
                    HomeMediaPlayer.getInstance().homeRedPacketClick();
                    final AnswerGameInfo.ListBean bean = (AnswerGameInfo.ListBean) v.getTag(R.id.bean);
                    if (bean == null) {
                        FgView.this.finishActivity();
                        return;
                    }
                    final EventMessage<Boolean> answerSuccessEvent = new EventMessage<Boolean>(310105);
                    final String two = bean.getOption_two();
                    // Same grading as the left button, but against option two.
                    final boolean isRight = TextUtils.equals(two.trim(), bean.getAnswer().trim());
                    answerSuccessEvent.setData(isRight);
                    final String log3 = "chosen:" + two + ",ans:" + bean.getAnswer() + ",isRight:" + isRight;
                    EventBinder.getInstance().navEvent(answerSuccessEvent);
                    FgView.this.finishActivity();
                }
            } else {
                FgView.this.doClose();
            }
        }
    };
    /**
     * Assigned in inflateContent but not read by anything else in this class.
     */
    private int layoutId;
    /**
     * Host Activity; set to null once finishActivity has finished it, so later calls do not finish
     * it again.
     */
    private Activity activity;

    /**
     * Seconds still shown on the close-button countdown; lowered by one on each tick.
     */
    private long closeCountdown;
    /**
     * Guide type passed to init; chooses the layout, tracking name, close event and countdown
     * labels.
     */
    private int guideType;
    private CountDownTimer closeTimer;
    /**
     * Tick step in milliseconds shared by both CountDownTimers.
     */
    public static final long countDownInterval = 1000L;
    /**
     * Seconds still shown on the auto-enter countdown of click_view.
     */
    private long clickCountdown;

    public FgView(Context context) {
        super(context);
    }

    /**
     * Set by release and checked by the delayed step of the idiom price animation, so that chain
     * stops once the popup is released.
     */
    private boolean released = false;
    private CountDownTimer clickTimer;
    private Disposable timerDisposable;
    /**
     * Seconds left on the type-9 expiry text. Starts at 600 and restarts at 180 whenever it
     * reaches zero.
     */
    private long redPacketCountdown = 600L;
    /**
     * Where the popup was opened from; the value HomeBtn makes the main click post only the type's
     * close event.
     */
    private String fromSource;

    /**
     * Must be called once after construction, because the constructors inflate nothing. The
     * Activity is stored before inflating because the quiz layout checks the network through it
     * and every close path finishes it.
     */
    public void init(final Activity activity, final int type, final String fromSource) {
        this.guideType = type;
        this.fromSource = fromSource;
        this.activity = activity;
        final String log = "init,position:" + type + ",from_source:" + fromSource;
        this.inflateContent();
    }

    /**
     * Notification-style types slide out and finish the Activity when the animation ends; all
     * other types finish at once.
     */
    public void doClose() {
        this.release();
        if (FgConfig.isNotificationStyle(this.guideType)) {
            this.animateSlide(false);
        } else {
            this.finishActivity();
        }
    }

    /**
     * Safe to call more than once, since each helper checks for null or an already disposed timer
     * first.
     */
    public void release() {
        this.released = true;
        this.disposeTimer();
        this.removeCallbacks(null);
        this.cancelClickTimer();
        this.cancelCloseTimer();
        this.removeAllViews();
    }

    private void cancelClickTimer() {
        if (this.clickTimer != null) {
            this.clickTimer.cancel();
            this.clickTimer = null;
        }
    }

    private void disposeTimer() {
        try {
            // Setting the reference to null after disposal lets a later call skip straight past
            // this block.
            if (this.timerDisposable != null && !this.timerDisposable.isDisposed()) {
                this.timerDisposable.dispose();
                this.timerDisposable = null;
            }
        } catch (Exception ex3) {
            ex3.printStackTrace();
        }
    }

    private void cancelCloseTimer() {
        if (this.closeTimer != null) {
            this.closeTimer.cancel();
            this.closeTimer = null;
        }
    }

    /**
     * Flow: tracking, layout choice, inflation with the shared listener, per-type filling, then
     * the close countdown, the auto-enter countdown, the render update and, for notification
     * styles, the slide-in.
     */
    private void inflateContent() {
        String openType = "";
        switch (this.guideType) {
            case 1:
                openType = "NewUserRedPacket";
                break;
            case 2:
                openType = "ClockIn";
                break;
            case 11:
                openType = "WordRedPacket";
                break;
            case 4:
                openType = "AmazeRedPacket";
                break;
            case 6:
                openType = "RedPacketGroup";
                break;
            case 10:
                openType = "VideoCash";
                break;
            case 9:
                openType = "AnswerRedPacket";
                break;
            case 8:
                openType = "Answer";
                break;
            case 7:
                openType = "Rotary";
                break;
            default:
                break;
        }
        // Event 10003 is sent for every type. The extra show events are sent only when the type
        // has a tracking name (1, 2, 4, 6, 7, 8, 9, 10, 11).
        UnionTracking.extEvent(10003);
        if (!TextUtils.isEmpty(openType)) {
            UnionTracking.extEvent(10133);
            TrackingCategory.onDesktopGuideEvent("DesktopGuidePopupShow", openType);
        }
        this.layoutId = R.layout.ad_feed_native8;
        int type = 0;
        switch (this.guideType) {
            case 1:
                type = R.layout.fg_view_newcomer;
                break;
            case 2:
                type = R.layout.fg_view_setp_sign;
                break;
            case 4:
                type = R.layout.fg_view_lucky;
                break;
            case 6:
                type = R.layout.fg_view_group;
                break;
            case 11:
                type = R.layout.fg_view_idiom_layout;
                break;
            case 8:
                type = R.layout.fg_view_aq1;
                break;
            case 9:
                type = R.layout.fg_view_aq2;
                break;
            case 7:
                type = R.layout.fg_view_turntable;
                break;
            case 10:
                type = R.layout.fg_view_csj_video;
                break;
            default:
                final String log = "error:" + this.guideType;
                break;
        }
        // The binding is attached to this view straight away, so the findViewById lookups further
        // down search the newly inflated content.
        final ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.getContext()), type, this, true);
        binding.setVariable(BR.listener, this.clickListener);
        if (this.guideType == 1) {
            final FgViewNewcomerBinding newcomerBinding = (FgViewNewcomerBinding) binding;
            // After 600 ms the money text counts up from 0 to 99 over one second, one integer per
            // animation frame.
            newcomerBinding.clickView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    final ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 99);
                    valueAnimator.setDuration(1000L);
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(final ValueAnimator animation) {
                            try {
                                final int number = (int) animation.getAnimatedValue();
                                newcomerBinding.tvMoney.setText(number + "");
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
                    valueAnimator.start();
                }
            }, 600L);
        } else if (this.guideType == 6) {
            final FgViewGroupBinding groupBinding = (FgViewGroupBinding) binding;
            // The same random number chooses both the cover image and the title, so the two always
            // match.
            final int number = NumberUtils.randomNum(0, 5);
            final int imgRes = this.getGroupImageRes(number);
            final String title = this.getGroupTitle(number);
            groupBinding.ivCover.setImageResource(imgRes);
            groupBinding.tvTitle.setText(title);
        } else if (this.guideType == 11) {
            final FgViewIdiomLayoutBinding idiomLayoutBinding = (FgViewIdiomLayoutBinding) binding;
            this.setIdiomData(idiomLayoutBinding);
        } else if (this.guideType == 10) {
            try {
                final FgViewCsjVideoBinding csjVideoBinding = (FgViewCsjVideoBinding) binding;
                // The quiz info is read asynchronously, and the callback fills the video layout
                // through bindCsjVideo. Only an exception thrown by this call itself is caught
                // here.
                BaseViewModel.Companion.getInstance().readAnswerGameInfo(this.getContext(), info -> bindCsjVideo(csjVideoBinding, info));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else if (this.guideType == 8) {
            final FgViewAq1Binding aq1Binding = (FgViewAq1Binding) binding;
            final HkInfo info = VitroCache.getHkInfo();
            final String vt_fg_aq1_data = info.vt_fg_aq1_data;
            // Questions come from the cached config as a JSON list of AnswerGameInfo.ListBean.
            List<AnswerGameInfo.ListBean> list = new Gson().fromJson(vt_fg_aq1_data, new ParameterizedTypeAdapter(List.class, AnswerGameInfo.ListBean.class));
            AnswerGameInfo.ListBean bean = null;
            try {
                // If anything fails while picking, the first question is used. If even that fails,
                // bean stays null and the question views keep their inflated defaults.
                if (list != null & list.size() > 0) {
                    // The last index shown is stored under fg_aqg1, starting at -1, so each show
                    // moves one question forward and wraps. For example, with 3 questions a stored
                    // 2 becomes 3, which wraps to 0.
                    int position = MMKVUtil.get("fg_aqg1", -1) + 1;
                    if (position >= list.size()) {
                        position = 0;
                    }
                    MMKVUtil.set("fg_aqg1", position);
                    final String log2 = "current position:" + position;
                    bean = list.get(position < 0 ? 0 : position);
                    // Offline: image questions can't load, move on to the next question
                    if (!CommonUtils.isNetWorkConnected(this.activity) && bean.getType() != 1) {
                        // The skip happens at most once per show, and the new position is stored,
                        // so the next show starts after the skipped question.
                        ++position;
                        if (position >= list.size()) {
                            position = 0;
                        }
                        MMKVUtil.set("fg_aqg1", position);
                        final String log3 = "current position:" + position;
                        bean = list.get(position < 0 ? 0 : position);
                    }
                }
            } catch (Exception ex2) {
                ex2.printStackTrace();
                try {
                    bean = list.get(0);
                } catch (Exception ex3) {
                    ex3.printStackTrace();
                }
            }
            if (bean != null) {
                // Type 1 is a text question, and any other type is an image question. Only one of
                // tvQuestion and ivQuestion is shown, with the title text chosen to match.
                final boolean isTextQuestion = bean.getType() == 1;
                if (isTextQuestion) {
                    aq1Binding.tvAqgTitle.setText("答题赚钱");
                } else {
                    aq1Binding.tvAqgTitle.setText("看图答题领现金");
                }
                aq1Binding.tvQuestion.setVisibility(isTextQuestion ? View.VISIBLE : View.GONE);
                aq1Binding.ivQuestion.setVisibility(isTextQuestion ? View.GONE : View.VISIBLE);
                if (isTextQuestion) {
                    aq1Binding.tvQuestion.setText(bean.getQuestion());
                } else {
                    Glide.with(BaseCommonUtil.getApp()).load(bean.getResource()).into(aq1Binding.ivQuestion);
                }
                // Both answer buttons carry the same bean; the click listener reads it back to
                // grade the chosen option.
                aq1Binding.tvAq1Left.setTag(R.id.bean, bean);
                aq1Binding.tvAq1Right.setTag(R.id.bean, bean);
                aq1Binding.tvAq1Left.setText(bean.getOption_one());
                aq1Binding.tvAq1Right.setText(bean.getOption_two());
            }
        } else if (this.guideType == 9) {
            final FgViewAq2Binding aq2Binding = (FgViewAq2Binding) binding;
            // Resets to 600 seconds, shown as 600000 ms, every time this layout is inflated.
            this.redPacketCountdown = 600L;
            aq2Binding.tvTitle.setText(this.formatExpireText(600L * 1000L));
            // Disposes any earlier ticker before starting a new one, so only one interval
            // subscription writes to the title.
            this.disposeTimer();
            // The ticks are timed on the io scheduler but handled on the main thread. Dropped
            // backpressure means delayed ticks are skipped rather than queued.
            this.timerDisposable = Flowable.interval(1L, TimeUnit.SECONDS).onBackpressureDrop().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(final Long aLong) throws Exception {
                    try {
                        FgView.this.redPacketCountdown--;
                        if (FgView.this.redPacketCountdown <= 0L) {
                            // After 600 ticks the text shows 180 seconds left and counts down
                            // again, repeating every 180 seconds until the subscription is
                            // disposed.
                            FgView.this.redPacketCountdown = 180L;
                        }
                        CommonLog.isMainThread();
                        aq2Binding.tvTitle.setText(FgView.this.formatExpireText(FgView.this.redPacketCountdown * 1000L));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(final Throwable throwable) throws Exception {
                    throwable.printStackTrace();
                }
            });
        }
        final HkInfo hkInfo = VitroCache.getHkInfo();
        // delay_close_switch equal to 1 turns on the visible 3-second countdown beside the close
        // button.
        final boolean isOpen = hkInfo.delay_close_switch == 1;
        final View closeView = this.findViewById(R.id.iv_dialog_close);
        final View modeView = this.findViewById(R.id.iv_dialog_bootom_close);
        final TextView tvClose = (TextView) this.findViewById(R.id.tv_time_down);
        if (closeView != null) {
            // Both branches show the close button; only non-notification types get the countdown
            // text.
            if (FgConfig.isNotificationStyle(this.guideType)) {
                closeView.setVisibility(View.VISIBLE);
            } else {
                closeView.setVisibility(View.VISIBLE);
                this.closeCountdown = 3;
                final String log2 = "Function 321 close open: " + isOpen;
                if (tvClose != null && isOpen) {
                    tvClose.setVisibility(View.VISIBLE);
                    this.cancelCloseTimer();
                    // Runs for 3000 ms with 1000 ms ticks. The displayed number comes from
                    // closeCountdown, not from millisUntilFinished, so it reads 3, then 2, and so
                    // on. onFinish only hides the text; the close button stays clickable
                    // throughout.
                    this.closeTimer = new CountDownTimer(this.closeCountdown * 1000L, countDownInterval) {
                        @Override
                        public void onTick(final long l) {
                            tvClose.setText(FgView.this.closeCountdown + "");
                            final String log = "Function 321 close tick,timerCountClose:" + FgView.this.closeCountdown;
                            --FgView.this.closeCountdown;
                        }

                        @Override
                        public void onFinish() {
                            tvClose.setVisibility(View.GONE);
                        }
                    }.start();
                }
            }
        }
        // The bottom close button is always hidden, whatever the type.
        if (modeView != null) {
            modeView.setVisibility(View.GONE);
        }
        View clickView = this.findViewById(R.id.click_view);
        final TextView tvCount = (TextView) this.findViewById(R.id.tv_timer_countdown);
        // function_guide_auto_into_app equal to 1 turns on the timed auto-enter behaviour of
        // click_view.
        final boolean isIntoNext = hkInfo.function_guide_auto_into_app == 1;
        boolean isStartVideo = StartInfoManager.getInstance().getStartInfo().getIsStartPlayVideoShow();
        // Type 4 gets a larger red count label. When the start-info flag for video is set, it
        // switches to white 12 sp text on the play-video background.
        if (this.guideType == 4 && tvCount != null) {
            tvCount.setTextSize(18.0f);
            tvCount.setTextColor(getResources().getColor(R.color.color_D03437));
            if (isStartVideo) {
                tvCount.setTextColor(getResources().getColor(R.color.white));
                tvCount.setBackgroundResource(R.drawable.icon_lucky_red_packet_play_video);
                tvCount.setTextSize(12f);
            }
        }
        // Needs both the config switch and a tv_timer_countdown view in the layout. click_view is
        // disabled while counting, so it cannot be tapped early.
        if (tvCount != null && isIntoNext) {
            if (clickView != null) {
                clickView.setEnabled(false);
            }
            this.clickCountdown = 3L;
            this.cancelClickTimer();
            // Three-second countdown. Types 9 and 7 put the number after their own label text, and
            // the others show it in brackets alone.
            this.clickTimer = new CountDownTimer(this.clickCountdown * 1000L, countDownInterval) {
                @Override
                public void onTick(final long millisUntilFinished) {
                    final String log = "Function click view 321 into next, onTick:timerCount: " + FgView.this.clickCountdown;
                    if (FgView.this.guideType == 9) {
                        tvCount.setText("答题领取(" + FgView.this.clickCountdown + ")");
                    } else if (FgView.this.guideType == 7) {
                        tvCount.setText("试手气(" + FgView.this.clickCountdown + ")");
                    } else {
                        tvCount.setText("(" + FgView.this.clickCountdown + ")");
                    }
                    --FgView.this.clickCountdown;
                }

                @Override
                public void onFinish() {
                    if (FgView.this.guideType == 9) {
                        tvCount.setText("答题领取");
                    } else if (FgView.this.guideType == 7) {
                        tvCount.setText("试手气");
                    } else {
                        tvCount.setText("");
                    }
                    // Re-enables click_view and posts performClick, so the click runs in a later
                    // main-loop pass and takes the same click_view branch as a user tap.
                    if (clickView != null) {
                        clickView.setEnabled(true);
                        clickView.post(new Runnable() {
                            @Override
                            public void run() {
                                clickView.performClick();
                            }
                        });
                    }
                }
            }.start();
        }
        // Reports the type and source to FgConfig before a notification-style type slides in from
        // above.
        FgConfig.updateRender(this.guideType, this.fromSource);
        if (FgConfig.isNotificationStyle(this.guideType)) {
            this.animateSlide(true);
        }
    }

    /**
     * Builds HTML-styled expiry text with the remaining time in red; the argument is in
     * milliseconds.
     */
    private Spanned formatExpireText(final long aLong) {
        return StringUtil.covertHtmlSpanned("答题领百亿补贴 <font color='#DA4040'>" + TimeUtils.covertTimeStr3(aLong) + "</font> 后过期");
    }

    private String getGroupTitle(final int i) {
        final String[] strArray = this.getContext().getResources().getStringArray(R.array.fg_group);
        String title = null;
        try {
            // An index outside the fg_group array falls back to its first title.
            title = strArray[i];
        } catch (Exception ex) {
            ex.printStackTrace();
            title = strArray[0];
        }
        return title;
    }

    /**
     * Index 1 to 4 chooses group images 2 to 5; every other value, including 0, keeps the first
     * image.
     */
    private int getGroupImageRes(final int i) {
        int imgRes = R.drawable.fg_img_group1;
        switch (i) {
            case 1:
                imgRes = R.drawable.fg_img_group2;
                break;
            case 2:
                imgRes = R.drawable.fg_img_group3;
                break;
            case 3:
                imgRes = R.drawable.fg_img_group4;
                break;
            case 4:
                imgRes = R.drawable.fg_img_group5;
                break;
        }
        return imgRes;
    }

    /**
     * Posts one close event per guide type and finishes the Activity. Any type without a case
     * posts nothing and leaves the Activity open.
     */
    private void postCloseEvent() {
        switch (this.guideType) {
            case 6: {
                EventBinder.getInstance().navEvent(new EventMessage<Object>(310101));
                this.finishActivity();
                break;
            }
            case 1: {
                EventBinder.getInstance().navEvent(new EventMessage<Object>(310104));
                this.finishActivity();
                break;
            }
            case 11: {
                EventBinder.getInstance().navEvent(new EventMessage<Object>(310110));
                this.finishActivity();
                break;
            }
            case 7: {
                EventBinder.getInstance().navEvent(new EventMessage<Object>(310103));
                this.finishActivity();
                break;
            }
            case 4: {
                EventBinder.getInstance().navEvent(new EventMessage<Object>(310102));
                this.finishActivity();
                break;
            }
            case 2: {
                EventBinder.getInstance().navEvent(new EventMessage<Object>(310100));
                this.finishActivity();
                break;
            }
            case 10: {
                EventBinder.getInstance().navEvent(new EventMessage<Object>(310109));
                this.finishActivity();
                break;
            }
            case 9: {
                // Type 9 also calls homeRedPacketClick before posting its event.
                HomeMediaPlayer.getInstance().homeRedPacketClick();
                EventBinder.getInstance().navEvent(new EventMessage<Object>(310106));
                this.finishActivity();
                break;
            }
        }
    }

    /**
     * Event 20026 is posted on every call, even after the Activity has been finished and cleared.
     */
    private void finishActivity() {
        this.disposeTimer();
        EventBusUtils.post(new EventMessage(20026));
        if (this.activity != null && !this.activity.isFinishing()) {
            this.activity.finish();
            this.activity = null;
        }
    }

    /**
     * Each slide lasts 500 ms. Only the slide-out finishes the Activity when it ends; the slide-in
     * just plays.
     */
    private void animateSlide(final boolean isShow) {
        TranslateAnimation translateAnimation;
        if (isShow) {
            // Showing slides the view down from one full height above its place to its place, and
            // hiding slides it back up.
            translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        } else {
            translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
        }
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(final Animation animation) {
            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                // The Activity is finished only after the slide-out has fully played.
                if (!isShow) {
                    FgView.this.finishActivity();
                }
            }

            @Override
            public void onAnimationRepeat(final Animation animation) {
            }
        });
        translateAnimation.setDuration(500L);
        this.startAnimation(translateAnimation);
    }

    @SuppressLint({"SetTextI18n"})
    private void setIdiomData(final FgViewIdiomLayoutBinding idiomLayoutBinding) {
        try {
            final int idiomPrice = CommonStepUtils.Companion.getInstance().getIdiomPrice();
            // The price is in hundredths and drops by a random 4000 to 4999 per step. For example,
            // 50000 may drop to 45600, shown as a change from 500.00 to 456.00. A first step at or
            // below 30000 just shows the current price.
            final int nextPrice = idiomPrice - (4000 + new Random().nextInt(1000));
            if (nextPrice > 30000) {
                this.animateIdiomPrice(idiomLayoutBinding, idiomPrice, nextPrice);
            } else {
                idiomLayoutBinding.tvDesc.setText("¥" + FormatUtils.getInstance().formatDouble(idiomPrice / 100.0));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @SuppressLint({"SetTextI18n"})
    private void animateIdiomPrice(final FgViewIdiomLayoutBinding idiomLayoutBinding, final int price, final int nextPrice) {
        // Animates from price down to nextPrice over 700 ms, showing each frame's integer value
        // divided by 100.
        final ValueAnimator valueAnimator = ValueAnimator.ofInt(price, nextPrice);
        valueAnimator.setDuration(700L);
        valueAnimator.addUpdateListener(animation -> {
            final int value = (int) animation.getAnimatedValue();
            idiomLayoutBinding.tvDesc.setText("¥" + FormatUtils.getInstance().formatDouble(value / 100.0));
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(final Animator animation) {
            }

            @Override
            public void onAnimationEnd(final Animator animation) {
                // One second after each step ends, another step of the same size is attempted. For
                // example, 45600 to about 41100, 36600 and then 32100; the next would be 30000 or
                // lower, so the chain stops at 32100.
                BaseViewModel.Companion.getInstance().delayTime(1000L, () -> {
                    if (!FgView.this.released) {
                        final int random = nextPrice - (4000 + new Random().nextInt(1000));
                        if (random > 30000) {
                            FgView.this.animateIdiomPrice(idiomLayoutBinding, nextPrice, random);
                        } else {
                            // When the next step would fall to 30000 or below, the text is set to
                            // this step's end value.
                            idiomLayoutBinding.tvDesc.setText("¥" + FormatUtils.getInstance().formatDouble(nextPrice / 100.0));
                        }
                    }
                    // Returns null to satisfy the Unit-returning callback of delayTime.
                    return null;
                });
            }

            @Override
            public void onAnimationCancel(final Animator animation) {
            }

            @Override
            public void onAnimationRepeat(final Animator animation) {
            }
        });
        valueAnimator.start();
    }

    /**
     * Static callback for readAnswerGameInfo; it returns null as its Unit result in every case. An
     * empty record list leaves the layout untouched.
     */
    public static Unit bindCsjVideo(final FgViewCsjVideoBinding csjVideoBinding, final AnswerPersonalInfo answerPersonalInfo) {
        final List<Data> recordList = answerPersonalInfo.component1();
        // Picks a random record index in the range 0 to size−1; the check below also resets any
        // index at or beyond the size to 0.
        int index = recordList.isEmpty() ? 0 : new Random().nextInt(recordList.size());
        if (recordList.size() <= index) {
            index = 0;
        }
        if (recordList.size() > 0) {
            final int finalIndex = index;
            // The views are set in a Runnable posted to CommonUtils.mHandler rather than directly
            // in this callback.
            CommonUtils.mHandler.post(() -> {
                final Data data = recordList.get(finalIndex);
                TextViewExtensionKt.setHtmlText(csjVideoBinding.tvTitle, data.getNick_name(), "发来", "<font color='#F13131'>视频红包</font>");
                // Both shown numbers are random on each bind: the claimed count is 100 to 999, and
                // the remaining amount is 300 to 998.
                final int claimedCount = new Random().nextInt(900) + 100;
                final int remainingAmount = new Random().nextInt(699) + 300;
                TextViewExtensionKt.setHtmlText(csjVideoBinding.phone, "<font color='#F13131'>" + claimedCount + "</font>人已经领取", "剩余", "<font color='#F13131'>" + remainingAmount + "元</font>");
                // Loads the sender's avatar into the cover, with the default user image as
                // placeholder.
                GlideManageUtils.getInstance().loadImage(BaseCommonUtil.getApp(), csjVideoBinding.ivCover, data.getAvatar(), R.drawable.icon_home_mine_user_img_normal);
            });
            return null;
        }
        return null;
    }

    /**
     * Like the other constructors, this one does not inflate anything; init must still be called.
     */
    public FgView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FgView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
