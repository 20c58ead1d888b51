/*
 * Runs a new-user red-packet guide as one modal dialog whose stages are sibling views in a single
 * layout, switched by visibility as each stage's animation reports completion. The constructor
 * reads the stored guide info and the passed price to pick the first stage. A positive price goes
 * to the entry animation and then the success panel. A zero price, or any non-positive price under
 * the step-change branch, jumps to the step-to-cash sequence. The first step offers an open
 * button, tapped by the user or by a countdown, that requests a reward and plays the success
 * transition. The success panel feeds the best-luck layout, whose click starts the step-to-cash
 * sequence, which posts an event and dismisses the dialog.
 */
package net.it.work.redpmodule.newredp

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation

import com.daldania.basecommon.model.EventMessage
import com.daldania.basecommon.utils.BaseCommonUtil
import com.daldania.basecommon.utils.EventBusUtils
import com.daldania.fastcleaner.common.manager.StartInfoManager
import com.daldania.fastcleaner.common.tracking.TrackingCategory
import com.daldania.fastcleaner.common.tracking.UnionTracking

import net.it.work.common.bean.HomeGuideInfo
import net.it.work.common.bean.SendRewardType
import net.it.work.common.bean.SignAdInfo
import net.it.work.common.bean.SignSuccessInfo
import net.it.work.common.dialog.CommonBaseDialog
import net.it.work.common.extension.setHtmlText
import net.it.work.common.extension.showToast
import net.it.work.common.sjifjskd.HomeMediaPlayer
import net.it.work.common.sjifjskd.HomeMediaPlayerManager
import net.it.work.common.utils.CommonStepUtils
import net.it.work.common.viewmodel.BaseViewModel
import net.it.work.redpmodule.R
import net.it.work.redpmodule.databinding.DialogNewRedPacketLayoutBinding
import net.it.work.redpmodule.newredp.viewmodel.NewUserRedPacketViewModel

/**
 * Suppresses the lint warning for the concatenated strings that the countdown and progress labels
 * pass to setText.
 */
@SuppressLint("SetTextI18n")
class NewUserRedPacketDialog:CommonBaseDialog<DialogNewRedPacketLayoutBinding>{

    /**
     * Created in onCreate. Every call through it is null-safe, so a delay or reward request made
     * while it is null is silently skipped.
     */
    private var viewModel: NewUserRedPacketViewModel? = null

    /**
     * Runs 0..99 over one second from the constructor and is cancelled in dismiss.
     */
    private var animator: ValueAnimator? = null
    /**
     * Holds the endlessly repeating bounce of tvOpenTag once the posted runnable has run; dismiss
     * cancels it so the repeat stops with the dialog.
     */
    private var openTagAnimator: ObjectAnimator? = null
    /**
     * When true, the next countdown tick hides the countdown label and stops without clicking.
     */
    var mIsFailBack = false
    /**
     * Set by the first open-button click, whether a real tap or the countdown's performClick;
     * every later countdown tick sees it and returns.
     */
    private var mIsClick = false

    /**
     * The reward amount passed in. Whether it is zero, positive or negative selects the starting
     * stage in the constructor.
     */
    private var price = 0f
    /**
     * Listeners are attached before any stage starts, so the success and best-luck views already
     * have their completion callbacks. Example: price 1.5 under the new-personal branch binds the
     * first step, hides it, then plays the entry animation and the success panel showing 1.5.
     */
    constructor(context: Context?,price:Float) : super(context, 0.9f, false) {
        this.price = price
        initListeners()
        // The guide state's flags choose which of the three branches below runs.
        val instance = HomeGuideInfo().getData()
        when{
            instance.isStepChangeMoneyDialog() -> {
                // The price is copied into a SignSuccessInfo so the success panel gets it in the
                // same form that a server reward would use.
                if (price > 0) {
                    val successInfo = SignSuccessInfo()
                    successInfo.reward_bonus =  price
                    // INVISIBLE rather than GONE keeps the first step's space in the layout while
                    // the entry animation plays over it.
                    binding.rlOne.visibility = View.INVISIBLE
                    binding.rlEnterAnim.visibility = View.VISIBLE
                    binding.rlEnterAnim.startAnim(object :Runnable{
                        override fun run() {
                            // Waits one second after the entry animation ends. The isShowing check
                            // drops the switch if the dialog was dismissed in that second.
                            BaseViewModel.getInstance().delayTime(1000, object : Runnable {
                                override fun run() {
                                    if (isShowing){
                                        binding.rlEnterAnim.visibility = View.GONE
                                        binding.rlSuccessDialog.visibility = View.VISIBLE
                                        binding.rlSuccessDialog.startAnim(successInfo.reward_bonus)
                                    }
                                }
                            })
                        }
                    })
                }else{
                    //如果没有金币 直接进入打款流程
                    binding.stepChangeMoneyStatistics.postDelayed(object :Runnable{
                        override fun run() {
                            // The 500 ms delay is posted on a view, and the guard skips the
                            // sequence if the dialog closed meanwhile.
                            if (isShowing) showStepChangeMoney()
                        }
                    },500)

                }
            }
          instance.isNewPersonalRedPacketDialog() ->{
              // Exact float comparison: only a price of precisely 0 skips the red packet. A
              // negative price falls through to the first step alone.
              if (price == 0f){
                  showStepChangeMoney()
              }else{
                // 个人新人红包流程，先走开红包流程
                  showNewUserFirstStep()
                  if (price > 0) {
                      val successInfo = SignSuccessInfo()
                      successInfo.reward_bonus =  price
                      binding.rlOne.visibility = View.INVISIBLE
                      binding.rlEnterAnim.visibility = View.VISIBLE
                      binding.rlEnterAnim.startAnim(object :Runnable{
                          override fun run() {
                              BaseViewModel.getInstance().delayTime(1000, object : Runnable {
                                  override fun run() {
                                      if (isShowing){
                                          binding.rlEnterAnim.visibility = View.GONE
                                          binding.rlSuccessDialog.visibility = View.VISIBLE
                                          binding.rlSuccessDialog.startAnim(successInfo.reward_bonus)
                                      }
                                  }
                              })
                          }
                      })
                  }else{
                      // Reached only for a negative price: the first step stays visible with this
                      // music and waits for a tap or the countdown.
                      HomeMediaPlayer.getInstance().startRedPacket2Music()
                  }
              }
          }
           else -> {
               // Same routing as the new-personal branch, except a negative price shows the first
               // step without music.
               if (price == 0f){
                   showStepChangeMoney()
               }else{
                   showNewUserFirstStep()
                   if (price > 0) {
                       val successInfo = SignSuccessInfo()
                       successInfo.reward_bonus =  price
                       binding.rlOne.visibility = View.INVISIBLE
                       binding.rlEnterAnim.visibility = View.VISIBLE
                       binding.rlEnterAnim.startAnim(object :Runnable{
                           override fun run() {
                               BaseViewModel.getInstance().delayTime(1000, object : Runnable {
                                   override fun run() {
                                       if (isShowing){
                                           binding.rlEnterAnim.visibility = View.GONE
                                           binding.rlSuccessDialog.visibility = View.VISIBLE
                                           binding.rlSuccessDialog.startAnim(successInfo.reward_bonus)
                                       }
                                   }
                               })
                           }
                       })
                   }
               }
           }
        }
        animator = ValueAnimator.ofInt(0, 99)
        animator!!.duration = 1000
        animator!!.start()

    }
    private fun initListeners() {
        binding.rlSuccessDialog.setMIsFinishAnim {
            // The success panel passes its result as it, which is forwarded to the best-luck
            // layout after 2.5 seconds.
            viewModel?.delayTime(2500,object :Runnable{
                override fun run() {
                    if (isShowing){
                        binding.rlSuccessDialog.visibility = View.GONE
                        binding.rlBestLuckyLayout.visibility = View.VISIBLE
                        startScaleMaxRedAnim()
                        binding.rlBestLuckyLayout.startAnim(it)
                    }
                }
            })
        }
        // The best-luck click is the only path from the reward stages into the step-to-cash
        // sequence.
        binding.rlBestLuckyLayout.setMBlockClickStepChange {
            binding.rlBestLuckyLayout.visibility = View.GONE
            //这里走步数变现流程
            showStepChangeMoney()
        }
    }
    /***
     * 首页新人红包引导 第一步
     */
    private fun showNewUserFirstStep(){
        // Each time this step is shown, the two tracking events fire before the step becomes
        // visible.
        TrackingCategory.onHomepageEvent("Step1_1_NewUserRedpacket_Show")
        UnionTracking.extEvent(10025)
        binding.rlOne.visibility = View.VISIBLE
        binding.stepChangeMoneyStatistics.visibility = View.GONE
        startProgressAnim()
        binding.ivOpenMsg.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Set before the reward request so a countdown tick arriving during the request
                // cannot trigger a second click.
                mIsClick = true
                TrackingCategory.onHomeEvent("Step1_2_NewUserRedpacket_Click")
                UnionTracking.extEvent(10026)
                HomeMediaPlayerManager.getInstance().enterWheelClick()
                // Whatever the reward request returns, possibly null, goes straight into the
                // success transition.
                showSendReward { successInfo ->
                    playRewardSuccess(successInfo)
                }
            }
        })
        // With no start info, the button keeps its layout image and no countdown runs.
        var mStartInfo = StartInfoManager.getInstance().startInfo
        mStartInfo?.let {
            binding.ivOpenMsg.setImageResource(if (it.isStartPlayVideoShow)R.drawable.icon_new_red_packet_play_video_tag else R.mipmap.icon_new_red_packet_open_tag)
            // Only when guide point 1 is flagged as started does a 6-second auto-claim countdown
            // run and its label appear.
            if (StartInfoManager.getInstance().getGuidePoIsStart(1)){
                startCountdown(6)
                binding.viewLine.visibility = View.VISIBLE
            }
        }
        startOpenTagBounce()
    }
    /***
     * 弹出微信打款-步数变现流程
     */
    private fun showStepChangeMoney(){
        // The step-to-cash chain is: statistics animation, then the cash dialog animation, then
        // release the guide player, post the event and dismiss.
        binding.rlOne.visibility = View.GONE
        binding.stepChangeMoneyStatistics.visibility = View.VISIBLE
        binding.stepChangeMoneyStatistics.startAnim(object : Runnable{
            override fun run() {
                if (isShowing){
                    binding.stepChangeMoneyStatistics.visibility = View.GONE
                    binding.stepChangeMoneyDialog.visibility = View.VISIBLE
                    binding.stepChangeMoneyDialog.startAnim(object : Runnable{
                        override fun run() {
                            HomeMediaPlayer.getInstance().releaseGuide2Player()
                            // The step type is attached as data so subscribers can tell which
                            // reward flow ended.
                            with(EventMessage<Any>(20045)){
                                this.data = SendRewardType.STEP_CHANGE_MONEY.type
                                EventBusUtils.post(this)
                            }
                            // Posting comes before dismiss, so the event goes out even though
                            // dismiss then releases audio and cancels animators.
                            dismiss()
                        }
                    })
                }
            }
        })
    }
    /**
     * Counts down by re-scheduling itself every 1000 ms with time-1. Example: 6 shows 6, 5, 4, 3,
     * 2 and 1 seconds in the label, then clicks the open button about six seconds later. The two
     * flags are checked again on every tick, so a tap or a failure flag ends the chain.
     */
    private fun startCountdown(time: Int) {
        if (mIsClick)
            return
        if (mIsFailBack) {
            binding.viewLine.visibility = View.INVISIBLE
            return
        }
        if (time <= 0) {
            if (!mIsClick){
                binding.viewLine.visibility = View.INVISIBLE
                // performClick runs the same listener as a real tap, so it sets mIsClick and
                // requests the reward.
                binding.ivOpenMsg.performClick()
            }
        } else {
            binding.viewLine.text = "${time}秒后自动领取"
            viewModel?.delayTime(1_000,object :Runnable{
                override fun run() {
                    startCountdown(time-1)
                }
            })
        }
    }
    private fun startProgressAnim(){
        // The second part is wrapped in a font tag so only that phrase takes the highlight color.
        binding.includeLayout.tvName.setHtmlText("只需","<font color='#F6F095'>3步，微信打款到账</font>")
        // A local animator separate from the field of the same name. It fills the bar and label
        // from 0 to 50% over one second.
        val animator = ValueAnimator.ofInt(0, 50)
        animator.addUpdateListener(object :ValueAnimator.AnimatorUpdateListener{
            override fun onAnimationUpdate(animation: ValueAnimator) {
                // Any exception while converting or setting the value is swallowed, so one bad
                // frame does not stop the animation.
                try {
                    binding.includeLayout.progressBar.setProgress(
                        animation.animatedValue.toString().toInt()
                    )
                    binding.includeLayout.tvProgress.setText(
                        animation.animatedValue.toString().toInt().toString() + "%"
                    )
                } catch (e: Exception) {
                }
            }
        })
        animator.duration = 1000
        animator.start()
    }
    /**
     * Has two paths. When the start info flags the video variant, it checks the network and plays
     * the fade-out, but never calls block. Otherwise it requests the guide reward and hands the
     * result to block.
     */
    fun showSendReward(block: (SignSuccessInfo?) -> Unit) {
        val mStartInfo = StartInfoManager.getInstance().startInfo
        mStartInfo?.let {
            if (it.isNewRedGroupLookVideo){
                // A null context skips the network check entirely.
                if (mContext != null && !BaseCommonUtil.isNetWorkConnected(
                        mContext
                    )
                ) {
                    mContext.resources.getString(R.string.common_no_net).showToast()
                    return;
                }
                // The same slide and fade as playRewardSuccess, but its listener is empty, so
                // nothing follows when the fade ends.
                animateSlideOut(binding.rlHeadTop, true)
                animateSlideOut(binding.viewLine, false)
                val alpha = AlphaAnimation(1.0f, 0.0f)
                alpha.duration = 1000
                alpha.fillAfter = true
                alpha.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation?) {}
                    override fun onAnimationRepeat(animation: Animation?) {}
                })
                binding.includeLayout.root.startAnimation(alpha)
                binding.ivBgYellow.startAnimation(alpha);
                binding.lottieHand.startAnimation(alpha);
                return;
            }
        }
        val mUnionResBean =StartInfoManager.getInstance().startInfo
        // Uses guide_reward only when the start info says step_guide_reward_num is exactly 1.
        // Otherwise, including with no start info, the key is empty.
        val signKey: String = if (mUnionResBean != null && mUnionResBean.step_guide_reward_num == 1 ) "guide_reward" else ""
        viewModel?.getGoldGuideReceive(mContext, SignAdInfo().toNormalInfo(), signKey) { block(it) }
    }
    /**
     * Moves the view by twice its own height, upward if isUp and downward otherwise, while fading
     * it out over one second. fillAfter keeps it hidden afterward. Example: a 40 px view with isUp
     * true ends 80 px higher. A null view is ignored.
     */
    private fun animateSlideOut(view: View?, isUp: Boolean = false) {
        val animationSet = AnimationSet(true)
        val translate = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, if (isUp) -2f else 2f
        )
        translate.duration = 1000
        animationSet.fillAfter = true
        animationSet.addAnimation(translate)
        // 创建渐变动画
        val alpha: Animation = AlphaAnimation(1.0f, 0.0f)
        alpha.duration = 1000
        animationSet.fillAfter = true
        animationSet.addAnimation(alpha)
        view?.startAnimation(animationSet)
    }
    /**
     * Fades out the first step and then branches on the reward. A reward of zero or null advances
     * the guide and closes the dialog. Any other amount plays the entry animation and the success
     * panel.
     */
    fun playRewardSuccess(successInfo: SignSuccessInfo?) {

        animateSlideOut(binding.rlHeadTop, true)
        animateSlideOut(binding.viewLine, false)
        val alpha = AlphaAnimation(1.0f, 0.0f)
        alpha.duration = 1000
        alpha.fillAfter = true
        alpha.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                binding.rlOne.visibility = View.INVISIBLE
                // A null info or a null bonus counts as zero.
                val signData = successInfo?.reward_bonus ?: 0f

                if (signData == 0f){
                    var process = successInfo?.guide_process?:0
                    HomeMediaPlayer.getInstance().releaseGuide2Player()
                    val instance = HomeGuideInfo().getData()
                    // Example: guide_process 3 with a stored type of 2 gives max(4, 2) = 4. A
                    // process of 7 or more sets -1. The type never moves backward below the stored
                    // value.
                    instance.type = if (process >= 7)-1 else (process+1).coerceAtLeast(instance.type)
                    // The updated type is saved before dismiss and the event, so a subscriber
                    // reading the guide info sees the new stage.
                    instance.addData()
                    dismiss()
                    EventBusUtils.post(EventMessage<Any>(20053))
                }else{
                    binding.rlEnterAnim.visibility = View.VISIBLE
                    binding.rlEnterAnim.startAnim(object : Runnable {
                        override fun run() {
                            BaseViewModel.getInstance().delayTime(1000, object : Runnable {
                                override fun run() {
                                    if (isShowing){
                                        binding.rlEnterAnim.visibility = View.GONE
                                        binding.rlSuccessDialog.visibility = View.VISIBLE
                                        binding.rlSuccessDialog.startAnim(successInfo?.reward_bonus)
                                    }
                                }
                            })
                        }
                    })
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })
        // One animation instance is started on all three views, so they fade together, and its end
        // callback drives the next stage.
        binding.includeLayout.root.startAnimation(alpha)
        binding.ivBgYellow.startAnimation(alpha)
        binding.lottieHand.startAnimation(alpha)
    }
    /**
     * 从中心放大显示最佳手气布局
     */
    private fun startScaleMaxRedAnim() {
        // Grows from nothing to full size around the view's center over 500 ms, slowing as it
        // finishes.
        val scaleAnimation =
            ScaleAnimation(
                0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
            )
        scaleAnimation.interpolator = DecelerateInterpolator()
        scaleAnimation.duration = 500
        scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
        })
        binding.rlBestLuckyLayout.startAnimation(scaleAnimation)
    }

    private fun startOpenTagBounce() {
        // Posting defers creating the animator until the view's queue runs the runnable, after the
        // work now in progress.
        binding.tvOpenTag.post(object :Runnable{
            override fun run() {
                // The keyframes move 10 px down, back, 10 px up and back again, once every 1.2
                // seconds, repeating endlessly.
                val moveAnimation = ObjectAnimator.ofFloat(
                    binding.tvOpenTag,
                    "translationY",
                    0f, 10f, 0f, -10f, 0f
                )
                moveAnimation.duration = 1200
                moveAnimation.interpolator = LinearInterpolator()
                moveAnimation.repeatCount = ObjectAnimator.INFINITE
                moveAnimation.start()
                openTagAnimator = moveAnimation
            }
        })

    }

    override fun initContentView(): Int {
        return R.layout.dialog_new_red_packet_layout
    }

    override fun onCreate() {
        super.onCreate()
        TrackingCategory.onHomeEvent("NewUserRedPacketShow")
        // The view model is created only here, so every viewModel?. call made before this point
        // does nothing.
        viewModel = NewUserRedPacketViewModel()
    }

    override fun show(): Boolean {
        // When the shared home-dialog flag is off, the dialog is not shown and the method returns
        // false.
        if (!CommonStepUtils.getInstance().mIsShowHomeDialog){
            return false
        }
        return super.show()
    }

    override fun dismiss() {
        // The home audio is released before the base dismiss. Both animators are cancelled after
        // it.
        HomeMediaPlayer.getInstance().releaseHomeNewRedp()
        super.dismiss()
        if (animator!=null)
            animator!!.cancel()
        openTagAnimator?.cancel()
    }
    override fun isOutSideCancel(): Boolean {
        return false
    }
}
