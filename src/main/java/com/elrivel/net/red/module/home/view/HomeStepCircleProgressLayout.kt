/*
 * Shows the home step card: a step count with an animated progress bar, distance, energy and
 * comparison texts, a reward button, a notice marquee, up to four coin bubbles and, in nature
 * mode, four per-sport exercise timers. Step counts come in two ways: as messages from
 * StepManageUtils, through messenger into handleMessage, or from HomeViewModel callbacks in
 * setData. Both feed onStepsChanged, which either animates the bar through animateStepProgress or
 * sets it directly. The host calls setViewModel before any homeViewModel-backed work can run, then
 * setData with fetched info, onResume and onStop with its lifecycle, and onReceiveEvent for bus
 * events. Coin, reward, withdraw and timer state persists in MMKVUtil and EssayCache under fixed
 * keys, and the coin state is reset when the stored date differs from today.
 */
package com.elrivel.net.red.module.home.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Message
import android.os.Messenger
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.Chronometer
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.github.easyguide.EasyGuideManager
import com.github.easyguide.layer.CommonGuideLayer
import com.github.easyguide.layer.Location
import com.gongwen.marqueen.MarqueeFactory
import com.elrivel.net.red.manager.WdPrivilegeGuessManager
import com.elrivel.net.red.module.home.essay.cache.EssayCache
import com.elrivel.net.red.module.home.viewmodel.HomeViewModel
import com.dornemex.best.manager.FrontNotifyManager
import com.daldania.basecommon.model.EventMessage
import com.daldania.basecommon.utils.EventBusUtils
import com.daldania.basecommon.utils.MMKVUtil
import com.daldania.fastcleaner.R
import com.daldania.fastcleaner.common.CommonConfig
import com.daldania.fastcleaner.common.constants.MMKVConstants
import com.daldania.fastcleaner.common.manager.StartInfoManager
import com.daldania.fastcleaner.common.model.StartInfo
import com.daldania.fastcleaner.common.tracking.TrackingCategory
import com.daldania.fastcleaner.common.tracking.UnionTracking
import com.daldania.fastcleaner.common.utils.CommonToastUtils
import com.daldania.fastcleaner.common.utils.CommonUtils
import com.daldania.fastcleaner.common.utils.DensityUtils
import com.daldania.fastcleaner.common.utils.TimeUtils
import com.daldania.fastcleaner.databinding.ViewStepHomeCircleProgressLayoutBinding

import io.reactivex.subjects.PublishSubject

import java.util.Date
import java.util.concurrent.TimeUnit

import kotlin.random.Random

import net.it.work.common.bean.HomeInfoNoticeBean
import net.it.work.common.bean.HomeStepInfo
import net.it.work.common.bean.SysInfo
import net.it.work.common.extension.animHomeCoinScale
import net.it.work.common.utils.CommonStepUtils
import net.it.work.common.utils.ContextUtils
import net.it.work.common.utils.FastClickUtils
import net.it.work.common.utils.FormatUtils
import net.it.work.common.utils.RunUtils
import net.it.work.redpmodule.coin.viewmodel.CoinRedPacketViewModel
import net.it.work.stepmodule.StepDateUtils
import net.it.work.stepmodule.StepManageUtils

/**
 * Implements Handler.Callback so that messenger, handed to StepManageUtils in initData, delivers
 * step updates to handleMessage.
 */
class HomeStepCircleProgressLayout @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes),
    Handler.Callback {
    /**
     * Inflated with attachToRoot true, so the layout becomes this view's child; every view
     * reference in the class goes through this binding.
     */
    internal val binding: ViewStepHomeCircleProgressLayoutBinding =
        DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_step_home_circle_progress_layout,
            this,
            true
        )
    /**
     * Set only through setViewModel after construction; while null, the homeViewModel?. calls
     * (delays, reward request, step sync, config fetch) are skipped.
     */
    internal var homeViewModel: HomeViewModel? = null
    private var coinViewModel: CoinRedPacketViewModel? = null
    /**
     * Last info passed to setData; read again for the marquee avatar and name, and replayed into
     * setData when a withdraw event arrives.
     */
    private var homeStepInfo: HomeStepInfo? = null
    private var isDataSet = false
    /**
     * Gates animateStepProgress: while false, no animation runs and onFinish is called at once. It
     * is set from isNature on the first-run branch of onStepsChanged and forced true by event
     * 20026.
     */
    private var isNatureMode = false
    private var virusGuideManager: EasyGuideManager? = null
    /**
     * Invoked after the first-run progress animation in onStepsChanged completes, right after
     * resetPendingState.
     */
    var mIsFinishAnim: () -> Unit = {}
    /**
     * True until a progress animation ends; while true, onStepsChanged takes its first-run branch
     * and animateStepProgress waits 500 ms before starting.
     */
    private var isFirstRun = true
    /**
     * A step increase above this many steps is animated in onStepsChanged and onResume; smaller
     * increases set the bar directly.
     */
    private val stepGoal = 200
    /**
     * Divisor in updateDescText: the step count is integer-divided by it before the per-sport
     * figure is applied.
     */
    private val stepLengthCm = 29
    /**
     * Metres per step used by updateDistanceText.
     */
    private val strideMeters = 0.59f
    /**
     * Cleared by clearFirstShowFloat, which runs at the start of every setData.
     */
    var mIsFirstShowFloatCoin = true
    private var isFirstNotice = true
    /**
     * Handler built with this as its callback, on the looper of the thread that constructs the
     * view; StepManageUtils receives it in initData, and its messages land in handleMessage.
     */
    private val messenger = Messenger(Handler(this))
    /**
     * Comma-separated withdraw amounts, newest first, filled by onReceiveEvent; each non-empty
     * entry becomes an extra marquee item.
     */
    private var withdrawRecords = ""
    /**
     * Set while a progress animation runs; handleMessage, onStepsChanged and onResume skip step
     * updates meanwhile, and animateStepProgress refuses to start a second animation.
     */
    private var isAnim = false
    /**
     * Latest known step count; the progress bar and every derived text are built from it.
     */
    private var currentStep = 0
    /**
     * Step count saved in onStop and onResume; onResume compares currentStep against it to decide
     * whether to animate.
     */
    private var lastStep = 0
    /**
     * Read with sportCalories through the same randomIndex, so both arrays must keep seven entries
     * to match Random.nextInt(0, 7), whose upper bound is exclusive.
     */
    private val sportNames = arrayOf(
        "\u767b\u5c71",
        "\u6e38\u6cf3",
        "\u6253\u7bee\u7403",
        "\u8df3\u821e",
        "\u9a91\u81ea\u884c\u8f66",
        "\u6253\u7fbd\u6bdb\u7403",
        "\u6253\u4e52\u4e53\u7403"
    )
    /**
     * Per-sport divisor in updateDescText, paired by index with sportNames.
     */
    private val sportCalories = arrayOf(500, 350, 400, 300, 280, 360, 300)
    /**
     * Chosen again in initData and onResume; it picks the sport used in the description text.
     */
    private var randomIndex = 0

    /**
     * Throttles handleMessage under the RANOM_MSG1 key: a step message inside the throttle window
     * still updates currentStep, but not the UI.
     */
    private val fastClickUtils1 by lazy {
        FastClickUtils()
    }
    /**
     * Lets setData call resetPendingState only on its first call.
     */
    private var pendingInit = true
    /**
     * Created on first use; setupMarquee subscribes to it and pushStepInfo feeds it.
     */
    private val publishSubject by lazy {
        PublishSubject.create<HomeStepInfo>()
    }

    /**
     * setupMarquee is called first because a PublishSubject drops items emitted before a
     * subscriber attaches, and initData may reach pushStepInfo through setData.
     */
    init {
        setupMarquee()
        initData()
        // Seeds currentStep. With isNatureMode still false, the following animateStepProgress only
        // returns, since no onFinish is given.
        currentStep = StepManageUtils.getInstance().todayStepNum
        animateStepProgress(0, currentStep)
    }

    /**
     * Converts firstWithDrawNum from seconds to milliseconds for homeViewModel.delayTime; called
     * once, for the first non-empty notice list in setupMarquee.
     */
    private fun startWithdrawTimer(info: StartInfo) {
        homeViewModel?.delayTime(info.firstWithDrawNum * 1000L) {
        }
    }

    /**
     * Handles a tap on one of the four timers, with type 1 to 4 as mapped by getSportType. It
     * refuses while a different sport is recorded as running. Otherwise it records the tapped type
     * and lets restoreChronometers with way 2 toggle it: a running timer is paused, and a paused
     * or unstarted one is started.
     */
    private fun startSportPlan(type: Int) {
        // -1 means no sport is recorded as running.
        val id = EssayCache.get("chronometer_type", -1)
        if (id > 0 && id != type) {
            //上一个运动还没有完成
            CommonToastUtils.showToast("\u60a8\u8fd8\u6709\u5176\u4ed6\u8fd0\u52a8\u6b63\u5728\u8fdb\u884c\u4e2d")
            return
        }
        // Must be written before restoreChronometers, which reads it once to find the tapped view.
        EssayCache.set("chronometer_type", type)
        restoreChronometers(
            2,
            arrayOf(
                binding.tvHomeRun,
                binding.tvHomeRope,
                binding.tvHomeCycling,
                binding.tvHomeSwim
            )
        )
    }

    /**
     * Tick listener for a running timer. It counts one second per tick into EssayCache under the
     * view's id, so only ticks actually received are counted. Example: rope (type 2) finishes when
     * the count reaches 600; the timer is then stopped, disabled and stored as run way 3, and the
     * running type is cleared.
     */
    private fun updateChronometer(chronometer: Chronometer, runWay: Int, viewId: Int) {
        // The default is -1, so the first tick of a never-counted timer stores 0.
        var timeCount = EssayCache.get("chronometer_time_count$viewId", -1L)
        timeCount += 1
        EssayCache.set("chronometer_time_count$viewId", timeCount)
        val completeTime = getCompleteTime(runWay)
        val time = TimeUtils.covertTime(timeCount * 1000)
        chronometer.text = time
        // Rewritten on every tick, which keeps the running type recorded while this timer counts.
        EssayCache.set("chronometer_type", runWay)
        if (timeCount >= completeTime) {
            chronometer.text = "\u5df2\u5b8c\u6210"
            chronometer.setBackgroundResource(R.drawable.shape_home_sport_done)
            chronometer.stop()
            CommonToastUtils.showToast("\u8fd0\u52a8\u5df2\u5b8c\u6210")
            chronometer.isEnabled = false
            EssayCache.set("chronometer_type", -1)
            EssayCache.set("chronometer_run_way$viewId", 3)
        }
    }

    /**
     * Today's date as formatted by StepDateUtils.dateFormat from TimeUtils seconds;
     * checkCoinDisplay compares it with the stored date to detect a new day.
     */
    private fun getSaveData(): String {
        return StepDateUtils.dateFormat.format(Date(TimeUtils.getLongSecondCurrentTime() * 1000L))
    }

    /**
     * 获取当前已显示的金币个数
     */
    private fun getCoinShowNum(): Int {
        // Gives 0 to 4; showCoinRedPacket uses this count when the coin state is fresh.
        var showNum = 0
        showNum = if (binding.coinOne.visibility == VISIBLE) {
            1
        } else {
            0
        }
        showNum = if (binding.coinTwo.visibility == VISIBLE) {
            showNum+1
        } else {
            showNum+0
        }
        showNum = if (binding.coinThree.visibility == VISIBLE) {
            showNum+1
        } else {
            showNum+0
        }
        showNum = if (binding.coinFour.visibility == VISIBLE) {
            showNum+1
        } else {
            showNum+0
        }
        return showNum
    }

    /**
     * Syncs each timer with its persisted run way, stored under chronometer_run_way plus the view
     * id. A value of 0 or an unknown value shows the idle state; 1 is written when a timer starts,
     * 2 when it is stopped but left enabled, and 3 when it reaches its target. way is 1 when
     * restoring the layout and 2 after a tap from startSportPlan. Timers found running are stopped
     * and stored as 2. A timer starts only when it is the view of the recorded chronometer_type
     * and it either never ran or, with way 2, was paused.
     */
    private fun restoreChronometers(
        way: Int,
        chronometers: Array<Chronometer>
    ) {
        // Read once before the loop, so the loop's own writes to chronometer_type do not change
        // which view counts as the target.
        val sportType = EssayCache.get("chronometer_type", -1)
        // Stays 0 when no valid sport is recorded, which matches no view id.
        var typeId: Int = 0
        when(sportType) {
            1 -> typeId = binding.tvHomeRun.id
            2 -> typeId = binding.tvHomeRope.id
            3 -> typeId = binding.tvHomeCycling.id
            4 -> typeId = binding.tvHomeSwim.id
        }
        // Shared base for every timer started in this pass; the shown time comes from the stored
        // tick count, not from base.
        val currentTime = SystemClock.elapsedRealtime()
        for (chronometer in chronometers) {
            val id = chronometer.id
            val runWay = EssayCache.get("chronometer_run_way$id", 0)
            // Target view that has never run: it either already met its target time and is marked
            // done, or it is started now.
            if (typeId == id && runWay == 0) {
                val completeTime = getCompleteTime(getSportType(id))
                val timeCount = EssayCache.get("chronometer_time_count$id", 0L)
                if (timeCount >= completeTime) {
                    //已经运动完成
                    chronometer.text = "\u5df2\u5b8c\u6210"
                    chronometer.setBackgroundResource(R.drawable.shape_home_sport_done)
                    chronometer.stop()
                    chronometer.isEnabled = false
                    EssayCache.set("chronometer_type", -1)
                    EssayCache.set("chronometer_run_way$id", 3)
                    continue
                }
                chronometer.base = currentTime
                chronometer.setOnChronometerTickListener {
                    updateChronometer(chronometer, sportType, id)
                }
                chronometer.isEnabled = true
                chronometer.start()
                EssayCache.set("chronometer_run_way$id", 1)
                chronometer.setBackgroundResource(R.drawable.shape_home_sport_start)
                CommonToastUtils.showToast("\u8fd0\u52a8\u5df2\u5f00\u59cb")
                continue
            }
            when (runWay) {
                3 -> {
                    //已经运动完成
                    chronometer.text = "\u5df2\u5b8c\u6210"
                    chronometer.setBackgroundResource(R.drawable.shape_home_sport_done)
                    chronometer.stop()
                    chronometer.isEnabled = false
                    EssayCache.set("chronometer_type", -1)
                    EssayCache.set("chronometer_run_way$id", 3)
                }
                // A timer found running is paused: it is stopped, left enabled with a new label,
                // and the running type is cleared.
                1 -> {
                    chronometer.isEnabled = true
                    chronometer.text = "\u7ee7\u7eed\u8fd0\u52a8"
                    chronometer.stop()
                    chronometer.setBackgroundResource(R.drawable.shape_home_sport_start)
                    EssayCache.set("chronometer_run_way$id", 2)
                    EssayCache.set("chronometer_type", -1)
                }
                2 -> {
                    // With the ways used here (1 and 2), this holds only for a tap (way 2) on this
                    // same view, which resumes it; otherwise the timer stays paused.
                    if (way != 1 && (typeId == id || way != 2)) {
                        chronometer.base = currentTime
                        EssayCache.set("chronometer_run_way$id", 1)
                        EssayCache.set("chronometer_type", getSportType(id))
                        chronometer.setOnChronometerTickListener {
                            updateChronometer(
                                chronometer,
                                getSportType(id),
                                id
                            )
                        }
                        chronometer.start()
                        CommonToastUtils.showToast("\u8fd0\u52a8\u5df2\u5f00\u59cb")
                    } else {
                        chronometer.isEnabled = true
                        chronometer.text = "\u7ee7\u7eed\u8fd0\u52a8"
                        chronometer.stop()
                        chronometer.setBackgroundResource(R.drawable.shape_home_sport_start)
                        EssayCache.set("chronometer_run_way$id", 2)
                        EssayCache.set("chronometer_type", -1)
                    }
                }
                else -> {
                    // Never started or unknown run way: idle look, timer stopped but enabled.
                    chronometer.base = currentTime
                    chronometer.text = "\u5f00\u59cb\u8fd0\u52a8"
                    chronometer.stop()
                    chronometer.setBackgroundResource(R.drawable.shape_home_sport_start)
                    chronometer.isEnabled = true
                }
            }
        }
    }

    /**
     * Subscribes, through RunUtils, to the step infos pushed by setData, and rebuilds the marquee
     * on the view's thread. debounce(5000 ms) lets an info through only after five seconds with no
     * newer one, so rapid setData calls cause a single rebuild.
     */
    private fun setupMarquee() {
        RunUtils.getInstance().run(Runnable {
            publishSubject.debounce(5000, TimeUnit.MILLISECONDS).subscribe { stepInfo ->
                binding.marqueeView.post {
                    val notice = stepInfo.notice
                    var visibility = GONE
                    if (notice != null) {
                        if (notice.size > 0) {
                            //显示轮播
                            if (isFirstNotice) {
                                isFirstNotice = false
                                val startInfo: StartInfo = StartInfoManager.getInstance().startInfo
                                if (startInfo.isShowWithDraw) {
                                    startWithdrawTimer(startInfo)
                                }
                            }
                            val marqueeFactory: MarqueeFactory<RelativeLayout, HomeInfoNoticeBean> =
                                HomeScrollViewMF(context)
                            // Example: the records "10,5," split into "10", "5" and ""; the empty
                            // last piece is skipped, which adds two items.
                            val withdraw: List<String> = withdrawRecords.split(",")
                            val data: MutableList<HomeInfoNoticeBean> = notice.toMutableList()
                            if (withdraw.isNotEmpty()) {
                                val avatar = homeStepInfo?.avatar ?: ""
                                val name = homeStepInfo?.nick_name ?: ""
                                for (item in withdraw) {
                                    if (item.isEmpty()) {
                                        continue
                                    }
                                    data.add(
                                        HomeInfoNoticeBean(
                                            avatar,
                                            "\u606d\u559c" + name + "\u6210\u529f\u63d0\u73b0" + item + "\u5143",
                                            1L
                                        )
                                    )
                                }
                            }
                            marqueeFactory.setData(data)
                            binding.marqueeView.setMarqueeFactory(marqueeFactory)
                            // Flipping starts 3 s later, and only if homeViewModel is set.
                            homeViewModel?.delayTime(3000L) {
                                if (binding.marqueeView != null) {
                                    binding.marqueeView.startFlipping()
                                }
                            }
                        }
                        // Shown only when there are notices, the red module is on, nature mode is
                        // off, and the new-user guide flag is set (getStepRewardSplash's layer
                        // click sets it).
                        if (notice.size > 0 && StepManageUtils.getInstance().isShowRedModule
                            && !isNature
                            && MMKVUtil.get(MMKVConstants.MMKV_STEP_NEW_USER_GUIDE, false)
                        ) {
                            visibility = VISIBLE
                        }
                        binding.marqueeView.visibility = visibility
                    } else {
                        binding.marqueeView.visibility = GONE
                    }
                }
            }
        })
    }


    /**
     * Feeds publishSubject; the debounced subscriber from setupMarquee does the rest.
     */
    private fun pushStepInfo(stepInfo: HomeStepInfo) {
        publishSubject.onNext(stepInfo)
    }

    /**
     * Styles the reward button by comparing the stored claim date with today's
     * TimeUtils.courseDate: equal means claimed, any other value means unclaimed. In nature mode
     * the ripple and animation are hidden in both states.
     */
    private fun refreshRewardState() {
        val rewardStatus =
            MMKVUtil.get(MMKVConstants.MMKV_TODAY_IS_REWAED, "")
        if (TimeUtils.courseDate(System.currentTimeMillis()) == rewardStatus) {
            binding.flGetReward.setCardBackgroundColor(resources.getColor(com.ad.R.color.white))
            if (isNature) {
                binding.rippleView.visibility = View.GONE
                binding.lottieWall.visibility = View.GONE
            } else {
                // WdPrivilegeGuessManager.stepCallBack is invoked each time the claimed state is
                // applied outside nature mode.
                WdPrivilegeGuessManager.getInstance().stepCallBack()
                binding.ivRewardIcon.setImageResource(R.drawable.icon_home_step_reward_claimed)
                binding.tvGetReward.text = "\u4eca\u65e5\u5956\u52b1\u5df2\u9886\u53d6"
                binding.tvGetReward.setTextColor(resources.getColor(R.color.color_home_reward_claimed_text))
                binding.ivRewardIcon.visibility = View.VISIBLE
                binding.rippleView.stop()
                binding.lottieWall.pauseAnimation()
                binding.lottieWall.visibility = View.GONE
            }
        } else {
            binding.flGetReward.setCardBackgroundColor(resources.getColor(R.color.color_home_reward_button))
            StepManageUtils.getInstance().todayStepNum
            binding.tvGetReward.setTextColor(resources.getColor(com.ad.R.color.white))
            if (isNature) {
                binding.rippleView.visibility = View.GONE
                binding.lottieWall.visibility = View.GONE
            } else {
                // Restarting the ripple and animation is throttled through FastClickUtils, keyed
                // on tvMoveTime; inside the window only visibility and text change.
                if (!FastClickUtils.getInstance().isFastClick(binding.tvMoveTime)) {

                    binding.lottieWall.post {
                        if (!binding.lottieWall.isAnimating) {
                            binding.lottieWall.resumeAnimation()
                        }
                    }

                    binding.rippleView.post {
                        binding.rippleView.start()
                    }

                }
                binding.lottieWall.visibility = View.VISIBLE
                binding.ivRewardIcon.visibility = View.GONE
                binding.tvGetReward.text = "\u9886\u53d6\u6b65\u6570\u5956\u52b1"
            }
        }
    }

    /**
     * Restyles the card for nature mode and restores the sport chronometers. It runs from initData
     * and on onStepsChanged while no sport is running.
     */
    private fun applySportLayout() {
        // The seekbar maximum of 10000 here matches the nature-mode maximum chosen in initData.
        if (isNature) {
            val moveTime = ContextCompat.getColor(context, com.elneren.get.R.color.color_666666)
            val remoteTime = ContextCompat.getColor(context, com.elneren.get.R.color.color_333333)
            binding.seekbar.setProgressColor(Color.parseColor("#38C675"))
            binding.seekbar.setBackground(Color.parseColor("#E0EEE7"))
            binding.dashboardView.visibility = View.GONE
            binding.seekbar.setMax(10000)
            binding.seekbar.setWidth(17f)
            binding.tvHead.setTextColor(remoteTime)
            binding.tvStep.setTextColor(Color.parseColor("#38C675"))
            val layoutParams = binding.tvDesc.layoutParams as RelativeLayout.LayoutParams
            layoutParams.topMargin = DensityUtils.dp2px(220f)
            binding.tvDesc.setTextColor(moveTime)
            binding.tvDesc.layoutParams = layoutParams
            binding.tvDesc.visibility = View.VISIBLE
            binding.llInfo.visibility = View.VISIBLE
            binding.llInfo.setBackgroundResource(R.drawable.shape_home_step_info_nature)
            val infoParams = binding.llInfo.layoutParams as LinearLayout.LayoutParams
            infoParams.leftMargin = DensityUtils.dp2px(12f)
            infoParams.rightMargin = DensityUtils.dp2px(12f)
            infoParams.bottomMargin = DensityUtils.dp2px(15f)
            binding.llInfo.layoutParams = infoParams
            binding.llInfo.setPadding(0, DensityUtils.dp2px(16f), 0, DensityUtils.dp2px(16f))

            binding.viewDashboardView.visibility = VISIBLE
            //步数占位布局恢复
            binding.flStep.visibility = View.VISIBLE
            binding.flStep.setBackgroundColor(Color.TRANSPARENT)
            val params = binding.flStep.layoutParams as RelativeLayout.LayoutParams
            params.bottomMargin = DensityUtils.dp2px(30f)
            binding.flStep.layoutParams = params
            //textView 字体修改
            binding.tvStep.setTextSize(75f)

            binding.llNatural.visibility = VISIBLE
            binding.tvStepDesc.setTextColor(remoteTime)
            binding.tvStepDesc.setBackgroundColor(Color.TRANSPARENT)
            binding.tvMoveTime.setText("\u8fd0\u52a8\u65f6\u957f")
            binding.tvStepDesc.setText("\u76ee\u6807\uff1a10000\u6b65")
            binding.tvMoveTime.textSize = 12f
            binding.tvMoveTime1.textSize = 18f
            binding.tvMoveTime.setTextColor(moveTime)
            binding.tvMoveTime1.setTextColor(remoteTime)

            binding.tvUseQk.setText("\u6d88\u8017\u80fd\u91cf")
            binding.tvUseQk.textSize = 12f
            binding.tvUseQk1.textSize = 18f
            binding.tvUseQk.setTextColor(moveTime)
            binding.tvUseQk1.setTextColor(remoteTime)

            binding.tvMoveSpace.setText("\u8fd0\u52a8\u8ddd\u79bb")
            binding.tvMoveSpace.textSize = 12f
            binding.tvMoveSpace1.textSize = 18f
            binding.tvMoveSpace.setTextColor(moveTime)
            binding.tvMoveSpace1.setTextColor(remoteTime)
            binding.llInfoTitle.visibility = VISIBLE
            binding.tvCard.setOnClickListener(StepEventClickListener)

            val chr = arrayOf(
                binding.tvHomeRun,
                binding.tvHomeRope,
                binding.tvHomeCycling,
                binding.tvHomeSwim
            )
            // Way 1 is restore only: running timers get paused, and one starts only if it is the
            // recorded sport and has never run.
            restoreChronometers(1, chr)
            // Bound as the layout's listener; the view ids map to sport types 1 to 4, the same
            // mapping as getSportType.
            binding.listener = object : View.OnClickListener {
                override fun onClick(v: View?) {
                    when (v?.id) {
                        R.id.tv_home_run -> {
                            //开始跑步
                            startSportPlan(1)
                        }
                        R.id.tv_home_rope -> {
                            //跳绳
                            startSportPlan(2)

                        }
                        R.id.tv_home_cycling -> {
                            //骑车
                            startSportPlan(3)
                        }
                        R.id.tv_home_swim -> {
                            //游泳
                            startSportPlan(4)
                        }
                    }
                }
            }
        } else {
            binding.llNatural.visibility = GONE
        }
    }

    /**
     * Read from CommonConfig on every access, unlike isNatureMode, which is a cached flag.
     */
    private val isNature: Boolean
        get() = CommonConfig.isNature()

    /**
     * Builds the comparison text for randomIndex: the step count is integer-divided by
     * stepLengthCm, then divided by that sport's sportCalories entry, with a floor of 0.1.
     * Example: 5800 steps at index 0 give 5800 / 29 = 200, then 200 / 500 = 0.4.
     */
    @SuppressLint("SetTextI18n")
    private fun updateDescText() {
        val sportName: String = sportNames[randomIndex]
        val k = sportCalories[randomIndex]

        val hours = (currentStep / stepLengthCm) / 1f / k
        var hoursFormatted = FormatUtils.getInstance().formatDoubleOne(hours.coerceAtLeast(0.1f))

        this.binding.tvDesc.text = "\u76f8\u5f53\u4e8e" + sportName + hoursFormatted + "\u5c0f\u65f6"

        // Nature mode replaces the text with a form that also includes the step count.
        if (this.isNature) {

            binding.tvDesc.text = "\u4eca\u5929\u8d70\u4e86" + currentStep + "\u6b65\u2248" + sportName + hoursFormatted + "\u5c0f\u65f6"


        }
    }

    /**
     * Distance is currentStep times strideMeters. Below 1000 it is shown with one suffix;
     * otherwise it is divided by 1000 and shown with the other. Example: 1500 steps give 885 and
     * stay in the first form, while 2000 steps give 1180, shown as 1.18 before formatting by
     * formatDoubleOne.
     */
    @SuppressLint("SetTextI18n")
    private fun updateDistanceText() {
        var steps = this.currentStep * strideMeters

        if(steps < 1000) {

            val stepsFormatted = FormatUtils.getInstance().formatDoubleOne(steps)

            this.binding.tvMoveSpace.text = "${stepsFormatted}\u7c73"

            // In nature mode the label goes into tvMoveSpace and the value into tvMoveSpace1.
            if(isNature) {
                this.binding.tvMoveSpace.text = "\u8fd0\u52a8\u8ddd\u79bb"

                this.binding.tvMoveSpace1.text = "${stepsFormatted}\u7c73"
            }
        }  else {
            steps /= 1000f

            val stepsFormatted = FormatUtils.getInstance().formatDoubleOne(steps)


            this.binding.tvMoveSpace.text = "${stepsFormatted}\u516c\u91cc"

            if(this.isNature) {
                this.binding.tvMoveSpace.text = "\u8fd0\u52a8\u8ddd\u79bb"

                this.binding.tvMoveSpace1.text = "${stepsFormatted}\u516c\u91cc"
            }
        }
    }

    /**
     * Treats time as seconds. time / 60 is integer division before / 60f, so the hour figure comes
     * from whole minutes. Under one hour it shows minutes: 1800 gives 30 minutes, and 7200 gives 2
     * hours.
     */
    private fun formatDuration(time: Long): String {
        val t = time/60/60f

        return if(t < 1) {
            "${FormatUtils.getInstance().formatDouble(time/60f)}分钟"
        } else {
            "${FormatUtils.getInstance().formatDouble(t)}小时"
        }
    }

    /**
     * Energy comes from StepManageUtils.getStepQkUseHot for currentStep. In nature mode the value
     * moves to tvUseQk1 and tvUseQk holds the label, the same split as the other stat pairs.
     */
    @SuppressLint("SetTextI18n")
    private fun updateEnergyText() {
        this.binding.tvUseQk.text = "${StepManageUtils.getInstance().getStepQkUseHot(currentStep)}\u5343\u5361"

        if(isNature) {
            this.binding.tvUseQk1.text = "${StepManageUtils.getInstance().getStepQkUseHot(currentStep)}\u5343\u5361"

            this.binding.tvUseQk.text = "\u6d88\u8017\u80fd\u91cf"
        }
    }

    /**
     * Decides when coin bubbles return after being hidden, using the stored hide time in seconds.
     * On a new day it resets the hide time, hidden positions and create count (to -1), then shows
     * coins based on the visible count. On the same day, a zero hide time or a clock now earlier
     * than it also uses the visible count. Otherwise coins show once coinIntervalTime seconds have
     * passed. Example: interval 600 s, hidden 450 s ago, gives delayTime(150000 ms).
     */
    private fun checkCoinDisplay(data: SysInfo) {
        val saveDate =
            MMKVUtil.get(MMKVConstants.MMKV_STEP_IS_CURRENT_COIN_DATE, "")
        val currentDate = getSaveData()
        var hideTime = 0L
        val savedHideTime: Long = MMKVUtil.get(MMKVConstants.MMKV_HOME_COIN_HIDE_TIME, 0L)
        val currentTime = TimeUtils.getLongSecondCurrentTime()
        // Computed from the stored value before any reset.
        val intervTime = currentTime - savedHideTime
        if (saveDate != currentDate) {
            MMKVUtil.set(MMKVConstants.MMKV_HOME_COIN_HIDE_TIME, 0L)
            MMKVUtil.set(MMKVConstants.MMKV_HOME_COIN_HIDE_POSITION, "")
            MMKVUtil.set(MMKVConstants.MMKV_HOME_CREATE_MAX_NUM, -1)
            MMKVUtil.set(MMKVConstants.MMKV_STEP_IS_CURRENT_COIN_DATE, currentDate)
        } else {
            hideTime = savedHideTime
        }
        if (hideTime == 0L || intervTime < 0) {
            //首次金币气泡展示
            showCoinRedPacket(data, true)
        } else {
            if (intervTime >= data.coinIntervalTime) {
                showCoinRedPacket(data, false)
            } else {
                val delayTime: Long = data.coinIntervalTime - intervTime
                homeViewModel?.delayTime(delayTime * 1000) {
                    showCoinRedPacket(data, false)
                }
            }
        }
    }

    /**
     * Clears mIsFirstShowFloatCoin; called at the start of every setData.
     */
    private fun clearFirstShowFloat() {
        if (!mIsFirstShowFloatCoin) {
            return
        }
        mIsFirstShowFloatCoin = false
    }

    /**
     * true passes the current visible count; false passes -1, which makes showCoinRedPackets use
     * the stored positions and the create cap instead.
     */
    private fun showCoinRedPacket(data: SysInfo, isGetCount: Boolean) {
        showCoinRedPackets(data, if (isGetCount) getCoinShowNum() else -1)
    }

    /**
     * Picks which of coinOne to coinFour to reveal. poInfo lists the positions to skip as a comma
     * string; a coin is revealed only if its digit is absent and it is not already visible.
     */
    private fun showCoinRedPackets(
        data: SysInfo,
        currentShowNum: Int
    ) {
        val position = MMKVUtil.get(MMKVConstants.MMKV_HOME_COIN_HIDE_POSITION, "")
        var poInfo = ""
        val currentPackNumSet = MMKVUtil.get(MMKVConstants.MMKV_HOME_CREATE_MAX_NUM, -1)
        // With a real count, coinMaxNum * 3 minus the visible coins picks a pattern by its
        // remainder mod 3: 0 reveals all four, 1 skips coins 2 and 3, and 2 skips coin 1. Example:
        // coinMaxNum 1 with 2 visible gives 1, so only coins 1 and 4 are candidates; with 3
        // visible it gives 0 and returns.
        val canCreateShowNum = data.coinMaxNum * 3 - currentShowNum
        if (canCreateShowNum >= 0 && currentShowNum != -1) {
            if (canCreateShowNum == 0) {
                return
            }
            val mod = canCreateShowNum % 3
            if (mod != 0) {
                poInfo = if (mod == 1) {
                    "2,3"
                } else if (mod == 2) {
                    "1"
                } else {
                    position
                }
            }
        } else {
            // Without a count, or when the visible coins exceed the quota, it stops once the
            // stored create count equals coinMaxNum; otherwise it skips the stored hidden
            // positions.
            if (currentPackNumSet != null && data.coinMaxNum == currentPackNumSet) {
                return
            }
            poInfo = position
        }
        // The red-module and nature checks come after the pattern is chosen but before anything is
        // shown or counted.
        if (!StepManageUtils.getInstance().isShowRedModule) {
            return
        }
        if (isNature) {
            return
        }
        if (!poInfo.contains("1")) {
            if (binding.coinOne.visibility != VISIBLE) {
                // Staggered reveals: 500, 1000 and 1500 ms for coins 1 to 3, and coin 4 shares
                // 1500 ms with coin 3. All are skipped while homeViewModel is null.
                homeViewModel?.delayTime(500L) {
                    binding.coinOne.visibility = VISIBLE
                    animHomeCoinScale(binding.coinOne)
                }
            }
        }
        if (!poInfo.contains("2")) {
            if (binding.coinTwo.visibility != VISIBLE) {
                homeViewModel?.delayTime(1000L) {
                    binding.coinTwo.visibility = VISIBLE
                    animHomeCoinScale(binding.coinTwo)
                }
            }
        }
        if (!poInfo.contains("3")) {
            if (binding.coinThree.visibility != VISIBLE) {
                homeViewModel?.delayTime(1500L) {
                    binding.coinThree.visibility = VISIBLE
                    animHomeCoinScale(binding.coinThree)
                }
            }
        }
        if (!poInfo.contains("4")) {
            if (binding.coinFour.visibility != VISIBLE) {
                homeViewModel?.delayTime(1500L) {
                    binding.coinFour.visibility = VISIBLE
                    animHomeCoinScale(binding.coinFour)
                }
            }
        }
        // Counts this pass toward the cap checked above: -1 or 0 becomes 1, and 2 becomes 3. It
        // increments even when no coin was newly revealed.
        val create = if (currentPackNumSet > 0) currentPackNumSet + 1 else 1
        MMKVUtil.set(MMKVConstants.MMKV_HOME_CREATE_MAX_NUM, create)
    }



    /**
     * Animates the seekbar and step text linearly from fromStep to toStep over 1500 ms. It returns
     * at once, running onFinish, when isNatureMode is false or toStep is 0, and returns without
     * running onFinish when an animation is already going. During the animation, isAnim blocks
     * other step updates and CommonStepUtils upload requests are off; both are restored at the
     * end, after mBlockStep receives toStep.
     */
    private fun animateStepProgress(
        fromStep: Int, toStep: Int,
        onFinish: Runnable? = null
    ) {
        if (!isNatureMode) {
            onFinish?.run()
            return
        }
        if(toStep == 0){
            onFinish?.run()
            return
        }
        if (isAnim) return
        CommonStepUtils.getInstance().setIsRequestUploadStep(false)
        isAnim = true
        // The notification progress jumps to the target at once, before the bar animates.
        FrontNotifyManager.getInstance().updateProgress(toStep)

        // The first run waits 500 ms; later runs start on the next post.
        binding.seekbar.postDelayed(object : Runnable {
            override fun run() {
                ValueAnimator.ofInt(fromStep, toStep).apply {
                    interpolator = LinearInterpolator()
                    duration = 1500
                    addUpdateListener { value ->
                        binding.seekbar.setProgress(value.animatedValue as Int)
                        StepManageUtils.getInstance()
                            .updateStepText(value.animatedValue as Int, binding.tvStep)
                    }
                    addListener(object : Animator.AnimatorListener {
                        override fun onAnimationStart(animation: Animator?) {}
                        override fun onAnimationEnd(animation: Animator?) {
                            homeViewModel?.mBlockStep?.invoke(toStep)
                            isFirstRun = false
                            isAnim = false
                            CommonStepUtils.getInstance().setIsRequestUploadStep(true)
                            onFinish?.run()
                        }

                        // ValueAnimator also calls onAnimationEnd after a cancel, so the cleanup
                        // in onAnimationEnd covers cancelled runs as well.
                        override fun onAnimationCancel(animation: Animator?) {}
                        override fun onAnimationRepeat(animation: Animator?) {}
                    })
                    start()
                }
            }
        }, if (isFirstRun) 500L else 0L)
    }

    /**
     * Reacts to a new currentStep. step is the increase and the second parameter is the previous
     * count; the field this.currentStep already holds the new value. Example after the first run:
     * going from 1000 to 1250 gives 250, which is above stepGoal, so 1000→1250 is animated; going
     * to 1150 gives 150, so bar, text and notification are set directly.
     */
    private fun onStepsChanged(step: Int, currentStep: Int) {
        if (isAnim) return
        // 更新卡路里和距离
        updateEnergyText()
        updateDistanceText()
        updateDescText()
        if (!isFirstRun) {
            if (step > stepGoal) {
                val startStep: Int = currentStep
                val last: Int = this.currentStep
                animateStepProgress(startStep, last)
            } else {
                StepManageUtils.getInstance().updateStepText(this.currentStep, binding.tvStep)
                homeViewModel?.mBlockStep?.invoke(this.currentStep)
                if (!isFirstRun) {
                    binding.seekbar.setProgress(this.currentStep)
                }
                FrontNotifyManager.getInstance().updateProgress(this.currentStep)
            }
        } else {
            // First run: isNatureMode is taken from isNature and the bar animates from 0. When it
            // finishes (at once outside nature mode), the coin config is fetched and mIsFinishAnim
            // runs.
            isNatureMode = isNature
            animateStepProgress(0, this.currentStep, object : Runnable {
                override fun run() {
                    resetPendingState()
                    mIsFinishAnim()
                }
            })
        }
        // 应用 UI 布局
        if (EssayCache.get("chronometer_type", -1) <= 0) {
            // Skipped while a timer is recorded as running, so a step update doesn't pause it
            // through restoreChronometers.
            applySportLayout()
        }
    }

    /**
     * Receives step messages from StepManageUtils via messenger: what is 1 and the count is an int
     * under "steps". A positive count that differs from currentStep is stored at once. Unless
     * fastClickUtils1 throttles it, the count drives onStepsChanged, and HomeViewModel.stepSync
     * may then raise it further if the synced count is higher. Exceptions are swallowed, and
     * returning false lets the Handler's own handleMessage run too.
     */
    @SuppressLint("SetTextI18n")
    override fun handleMessage(msg: Message): Boolean {
        try {
            if (msg.what == 1) {
                // 取出数据
                val data = msg.data
                val updatedStep = data.getInt("steps")
                if (currentStep != updatedStep && updatedStep > 0
                    && !isAnim
                ) {
                    // 步数有更新
                    val oldStep = currentStep
                    var step = updatedStep - oldStep
                    currentStep = updatedStep
                    if (fastClickUtils1.isFastClick(FastClickUtils.RANOM_MSG1) || isAnim) {
                    } else {
                        onStepsChanged(step, oldStep)
                        // The sync callback passes the same oldStep, so a follow-up animation
                        // starts from the count before this message.
                        HomeViewModel.getInstance().stepSync(context) { bean ->
                            if (bean != null && bean.count > currentStep) {
                                step = bean.count - currentStep
                                currentStep = bean.count
                                onStepsChanged(step, oldStep)
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * Runs from init: registers messenger with StepManageUtils, shows the stored move time, and
     * wires the reward button and HomeViewModel's move-time callback. It also sizes the dashboard
     * and seekbar, applies the sport layout and links the four coins to each other.
     */
    fun initData() {
        randomIndex = Random.nextInt(0, 7)
        // Registers the handler before onCreate, so step messages reach handleMessage from the
        // start.
        val instance = StepManageUtils.getInstance().also {
            it.setHandler(messenger)
            it.onCreate(binding.tvStep, context)
        }

        binding.flGetReward.visibility =
            if (StepManageUtils.getInstance().isShowRedModule
                || isNature
            ) VISIBLE else GONE
        val moveTime: Long = MMKVUtil.get(MMKVConstants.MMKV_HOME_STEP_TIME, 0L)
        binding.tvMoveTime.setText(formatDuration(moveTime))
        if (CommonConfig.isNature()) {
            binding.tvMoveTime1.setText(formatDuration(moveTime))
            binding.tvMoveTime.setText("\u8fd0\u52a8\u65f6\u957f")
        }
        binding.flGetReward.setOnClickListener {
            UnionTracking.extEvent(10055)
            TrackingCategory.onHomeEvent("StepRewardClick")
            var rewardStatus =
                MMKVUtil.get(MMKVConstants.MMKV_TODAY_IS_REWAED, "")
            val dayTime = TimeUtils.courseDate(System.currentTimeMillis())
            // Requests a reward only when today's claim date is not stored; refreshRewardState
            // restyles the button after the response.
            if (dayTime != rewardStatus) {
                ContextUtils.getInstance().activityIsNotFinish(context) {
                    homeViewModel?.getStepReward(it) { refreshRewardState() }
                }
            }
        }
        // Maximum of 6000 normally and 10000 in nature mode, used for both the dashboard and the
        // seekbar.
        var value = 6000
        if (isNature) {
            value = 10000
        }
        binding.dashboardView.setMaxValue(value)
        binding.dashboardView.reset()
        binding.seekbar.setMax(value)
        // Assigned on the shared HomeViewModel instance, replacing any callback set earlier.
        HomeViewModel.getInstance().mBlockStepTime = { time: Long ->
            binding.tvMoveTime.setText(formatDuration(time))
            if (CommonConfig.isNature()) {
                binding.tvMoveTime1.setText(formatDuration(time))
                binding.tvMoveTime.setText("\u8fd0\u52a8\u65f6\u957f")
            }
        }
        if (isNature) {
            binding.rippleView.visibility = View.GONE
            binding.lottieWall.visibility = View.GONE
        }
        applySportLayout()
        // setData runs here only when the fresh HomeStepInfo's data reports an integral other than
        // -1.
        val data  = HomeStepInfo().data
        if(data.integral != -1){
            setData(data)
        }
        if(isNature){
            binding.marqueeView.visibility = View.GONE
        }

        // Each coin gets all four coins, in the same order.
        binding.coinOne.setView(
            binding.coinOne,
            binding.coinTwo,
            binding.coinThree,
            binding.coinFour
        )

        binding.coinTwo.setView(
            binding.coinOne,
            binding.coinTwo,
            binding.coinThree,
            binding.coinFour
        )
        binding.coinThree.setView(
            binding.coinOne,
            binding.coinTwo,
            binding.coinThree,
            binding.coinFour
        )
        binding.coinFour.setView(
            binding.coinOne,
            binding.coinTwo,
            binding.coinThree,
            binding.coinFour
        )
    }

    /**
     * Forwards every event to the four coins, then handles two codes itself.
     */
    fun onReceiveEvent(event: EventMessage<*>?) {
        binding.coinOne.onReceiveEvent(event)
        binding.coinTwo.onReceiveEvent(event)
        binding.coinThree.onReceiveEvent(event)
        binding.coinFour.onReceiveEvent(event)
        // Code 300002 carries a Long amount. A positive amount is prepended to the stored comma
        // list, and setData is replayed with the last info so the marquee rebuilds. Example:
        // stored "5," and amount 10 become "10,5,". A non-Long payload throws a
        // ClassCastException, which is caught and printed.
        if (event?.code == 300002) {
            try {
                val data = event.data as Long
                if (data > 0) {
                    var records = MMKVUtil.get(
                        MMKVConstants.MMKV_HOME_STEP_WITH_DRAW_SUCCESS,
                        ""
                    )
                    records = "$data,$records"
                    withdrawRecords = records
                    MMKVUtil.set(MMKVConstants.MMKV_HOME_STEP_WITH_DRAW_SUCCESS, records)
                    if (homeStepInfo != null) {
                        setData(homeStepInfo!!)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Code 20026, also posted by getStepRewardSplash, enables the progress animation once and
        // runs it from 0.
        if (event?.code == 20026) {
            if (!isNatureMode) {
                isNatureMode = true
                animateStepProgress(0, currentStep)
            }
        }
    }

    /**
     * Resumes the marquee and animation, refreshes the reward and promotion state and the texts,
     * then catches the bar up. Example: lastStep 3000 from onStop and currentStep 3500 differ by
     * 500, which is above stepGoal, so it animates 3000→3500 and calls StepManageUtils.onResume
     * when done.
     */
    @SuppressLint("SetTextI18n")
    fun onResume() {
        refreshAd()
        binding.marqueeView.post {
            if (!isNature && binding.marqueeView.visibility == VISIBLE) {
                binding.marqueeView.startFlipping()
            }
            if (!binding.lottieWall.isAnimating) {
                binding.lottieWall.resumeAnimation()
            }
        }
        randomIndex = Random.nextInt(0, 7)

        updateEnergyText()
        updateDistanceText()
        updateDescText()
        if (!isAnim) {
            if (currentStep - lastStep > stepGoal) {
                animateStepProgress(lastStep, currentStep) {
                    StepManageUtils.getInstance().onResume(binding.tvStep,context)
                }
            } else {
                // A lastStep of 0 means the saved count was 0 or none was saved yet; the bar then
                // animates from 0 to today's count.
                if (lastStep == 0) {
                    animateStepProgress(
                        lastStep,
                        StepManageUtils.getInstance().todayStepNum
                    ) {
                        StepManageUtils.getInstance().onResume(binding.tvStep, context)
                    }
                }
                homeViewModel?.mBlockStep?.invoke(StepManageUtils.getInstance().todayStepNum)
                StepManageUtils.getInstance().onResume(binding.tvStep, context)
            }
        }
        // Stored even while an animation is running.
        lastStep = currentStep
    }


    /**
     * Pauses the marquee and animation outside nature mode, dismisses any guide, remembers
     * currentStep for onResume and notifies StepManageUtils.
     */
    fun onStop() {
        if (!isNature) {
            if (binding.marqueeView.visibility == VISIBLE) {
                binding.marqueeView.stopFlipping()
            }
            if (binding.lottieWall.isAnimating()) {
                binding.lottieWall.pauseAnimation()
            }
        }
        if (virusGuideManager != null) {
            virusGuideManager!!.dismiss()
        }
        lastStep = currentStep
        StepManageUtils.getInstance().onStop(context)
    }


    /**
     * Refreshes the reward button. Then, in nature mode, it shows the promotion block only while
     * its stored switch is on and CommonUtils.getChannel() returns 10002.
     */
    fun refreshAd() {
        refreshRewardState()

        if (isNature) {
            var adCanShow: Boolean = MMKVUtil.get(
                MMKVConstants.MMKV_HOME_STEP_SETTING_AD_SWITCH,
                true
            )

            if (adCanShow && CommonUtils.getChannel() == 10002) {
                binding.llAdCommend.visibility = VISIBLE
                binding.llAdCommend.setOnClickListener {
                    // Opens the launch intent of a fixed installed package, or a fixed web address
                    // when none is found; NEW_TASK is added because the context may not be an
                    // activity.
                    var intent: Intent? = null
                    val packageManager = context.packageManager
                    if (packageManager != null) {
                        intent = packageManager.getLaunchIntentForPackage("com.jingdong.app.mall")
                    }
                    if (intent != null) {
                        intent.action = Intent.ACTION_VIEW
                    } else {
                        val uri = Uri.parse("https://m.jd.com")
                        intent = Intent(Intent.ACTION_VIEW, uri)
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
                // Closing hides the block and stores the switch as off, so later refreshAd calls
                // keep it hidden.
                binding.ivAdClose.setOnClickListener {
                    binding.llAdCommend.visibility = GONE
                    MMKVUtil.set(
                        MMKVConstants.MMKV_HOME_STEP_SETTING_AD_SWITCH,
                        false
                    )
                }
            } else {
                binding.llAdCommend.visibility = GONE
            }
        }
    }

    /**
     * Accepts fetched home info. On the first call it starts the coin config fetch, then asks
     * HomeViewModel.updateStep for a server count based on today's local count. Finally it stores
     * the info, feeds the marquee outside nature mode and restyles the reward button.
     */
    @SuppressLint("SetTextI18n")
    fun setData(stepInfo: HomeStepInfo) {
        clearFirstShowFloat()

        if (!isDataSet && pendingInit) {
            pendingInit = false
            resetPendingState()
        }

        homeViewModel?.updateStep(context, { bean ->
            if (bean != null) {
                // A nonzero server count not above currentStep falls back to CommonStepUtils'
                // local count when that is higher; otherwise currentStep jumps to the server
                // count. Example: currentStep 800 and server count 1200 give step 400 and
                // onStepsChanged(400, 800).
                if (bean.count <= currentStep && bean.count != 0) {
                    val todayStepNum = CommonStepUtils.getInstance().todayStepNum
                    if (todayStepNum > currentStep && todayStepNum != 0
                    ) {
                        val step = todayStepNum - currentStep
                        currentStep = todayStepNum
                        onStepsChanged(step, currentStep - step)
                    }
                } else {
                    val step = bean.count - currentStep
                    currentStep = bean.count
                    onStepsChanged(step, currentStep - step)
                }
            }
        }, StepManageUtils.getInstance().todayStepNum)
        homeStepInfo = stepInfo
        if (!isNature) {
            pushStepInfo(stepInfo)
        }
        refreshRewardState()
    }

    /**
     * Must run before the view can fetch configs, schedule delays or request rewards; until then
     * those homeViewModel?. calls are skipped, including the ones reached from init.
     */
    fun setViewModel(
        homeViewModel: HomeViewModel?,
        coinRedPacketViewModel: CoinRedPacketViewModel?
    ) {
        this.homeViewModel = homeViewModel
        coinViewModel = coinRedPacketViewModel
    }

    /**
     * Posts event 20026. Then, unless the new-user guide flag is set, it shows a one-layer guide
     * over rlCircleProgress with the tip view below it. A click on the layer with index >= 0 sets
     * the flag, clicks the reward button and dismisses the guide.
     */
    fun getStepRewardSplash(activity: Activity?) {
        EventBusUtils.post(EventMessage<Any?>(20026))
        if (MMKVUtil.get(MMKVConstants.MMKV_STEP_NEW_USER_GUIDE, false) as Boolean) {
            return
        }
        // Any earlier guide is dismissed before a new manager replaces it.
        if (virusGuideManager != null) {
            virusGuideManager!!.dismiss()
        }
        if (activity != null) {
            virusGuideManager = EasyGuideManager(activity)
            val layer = CommonGuideLayer(activity)
            layer.addHighlightTarget(binding.rlCircleProgress)
            layer.setEnterAnimation(
                AnimationUtils.loadAnimation(
                    activity,
                    R.anim.home_guide_enter
                )
            )
            layer.setExitAnimation(
                AnimationUtils.loadAnimation(
                    activity,
                    R.anim.home_guide_exit
                )
            )
            layer.setBackgroundColor(resources.getColor(R.color.color_home_guide_layer))
            layer.setOnHighLightDrawListener { _, _ -> }
            layer.setOnLayerClickListener { index, controller ->
                if (index >= 0) {
                    MMKVUtil.set(MMKVConstants.MMKV_STEP_NEW_USER_GUIDE, true)
                    binding.flGetReward.performClick()
                    if (virusGuideManager != null) {
                        virusGuideManager!!.dismiss()
                    }
                }
            }
            val inflater = LayoutInflater.from(activity)
            layer.setOnShowListener { }
            layer.setOnDismissListener { }
            val tipView = inflater.inflate(R.layout.layout_home_step_guide_tip, null, false)
            val locations = arrayOf(Location.TO_BOTTOM, Location.TO_BOTTOM)
            layer.withExtraView(tipView, 0, 0, *locations)
            if (virusGuideManager != null) {
                val layerController = virusGuideManager!!.addLayer(layer)
                if (layerController != null) {
                    layerController.show()
                }
            }
        }
    }

    /**
     * Stateless singleton that applySportLayout reuses for tvCard; each click posts code 20024
     * with data 2 to the event bus.
     */
    private object StepEventClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            EventBusUtils.post(
                EventMessage<Any?>(
                    20024,
                    2
                )
            )
        }
    }

    /**
     * Fetches the app config and, when one is returned, runs checkCoinDisplay; reached from the
     * first setData and after the first-run animation.
     */
    private fun resetPendingState() {
        homeViewModel?.getSysAppConfig(context, false) { if (it != null) checkCoinDisplay(it) }
    }

    /**
     * Seconds of exercise needed to complete the given sport type.
     */
    private fun getCompleteTime(type: Int): Long {
        // An unknown type yields 0, which any count reaches. Example: type 1 needs 1200 ticks of
        // updateChronometer.
        return when (type) {
            1 -> 1200L
            2 -> 600L
            3, 4 -> 1800L
            else -> 0L
        }
    }

    /**
     * Sport type belonging to the chronometer view with the given id.
     */
    private fun getSportType(viewId: Int): Int {
        // The reverse of the mapping in applySportLayout's listener, with -1 for any other view.
        return when (viewId) {
            R.id.tv_home_cycling -> 3
            R.id.tv_home_rope -> 2
            R.id.tv_home_run -> 1
            R.id.tv_home_swim -> 4
            else -> -1
        }
    }

}
