/*
 * Shows the result screen for a step course, either a single workout summary or a whole-cycle
 * summary, and lets the user take or give up the reward. onCreate reads the intent extras and
 * today's step delta, then picks a view. For an early finish it shows the workout summary;
 * otherwise showCourseProgress updates the course record stored in MMKV under "course_<stepId>"
 * and chooses the layout. The back button and the system back key share one rule: while the cycle
 * layout is visible they go through the give-up flow, and otherwise they post the finish event
 * (unless it was an early finish) and close. Course-related events go out and come in through
 * EventBusUtils.
 */
package net.it.work.coursemodule

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Route
import com.daldania.basecommon.model.EventMessage
import com.daldania.basecommon.utils.EventBusUtils
import com.daldania.basecommon.utils.MMKVUtil
import com.daldania.fastcleaner.common.CommonConfig
import com.daldania.fastcleaner.common.base.DataBindingActivity
import com.daldania.fastcleaner.common.constants.MMKVConstants
import com.daldania.fastcleaner.common.tracking.TrackingCategory
import com.daldania.fastcleaner.common.utils.GsonUtils
import com.daldania.fastcleaner.common.utils.TimeUtils

import java.io.Serializable
import java.util.Random

import net.it.work.common.bean.CourseLocalInfo
import net.it.work.common.extension.dp2px
import net.it.work.common.utils.CommonStepUtils
import net.it.work.common.utils.FastClickUtils
import net.it.work.common.utils.FormatUtils
import net.it.work.coursemodule.bean.CourseHomeInfoItem
import net.it.work.coursemodule.databinding.ActivityStepCourseCompleteBinding
import net.it.work.coursemodule.dialog.CourseChangePlanBackDialog

@Route(path = "/cousestate/complete", name = "计步课程完成")
class StepCourseCompleteActivity : DataBindingActivity<ActivityStepCourseCompleteBinding>() {
    /**
     * Passed in whole as a Serializable intent extra under ARG_COURSE_ITEM_INFO_ITEM; stepId names
     * both the MMKV record keys and the event payload.
     */
    data class InputData(
        var title: String? = "",
        var stepId: String? = "",
        var info: CourseHomeInfoItem? = null
    ) : Serializable

    /**
     * The private constants are exposed through getters so that callers use the same extra keys
     * that onCreate reads.
     */
    companion object {
        private const val courseItemInfoKey = "course_item_info_item"
        val ARG_COURSE_ITEM_INFO_ITEM get() = courseItemInfoKey
        /**
         * 是否是提前结束
         */
        private const val courseEarlyFinishKey = "course_is_early_finish"
        val ARG_COURSE_IS_EARLY_FINISH get() = courseEarlyFinishKey
        private const val courseIsNewKey = "course_is_new"
        val ARG_COURSE_IS_NEW get() = courseIsNewKey
    }

    private lateinit var courseItemInfoItem: InputData
    /**
     * Steps taken in this session, set once in onCreate; showSingleStepResult and showDistance
     * read it.
     */
    private var stepCount = 0
    private var isEarlyFinish = false
    private var isNewCourse = false
    /**
     * Metres per step, used by both distance views.
     */
    private val stepLength = 0.59f

    private fun getRandomNum(bound: Int): Int {
        return Random().nextInt(bound) + 500
    }

    /**
     * Takes seconds. Example: 900 s gives 900/60 = 15 (integer division), then 15/60 = 0.25 h,
     * which is under 1, so it shows 15 minutes. 5400 s gives 1.5 h.
     */
    private fun formatDuration(time: Long): String{
        val unit = time/60/60.0f
        return if (unit < 1){
            FormatUtils.getInstance().formatDouble(time/60.0f) + "分钟"
        }else{
            FormatUtils.getInstance().formatDouble(unit) + "小时"
        }
    }

    override fun initContentViewRes(): Int {
        return R.layout.activity_step_course_complete
    }

    @SuppressLint("SetTextI18n")
    private fun showCycleComplete(courseInfo: CourseLocalInfo){
        try{
            // This local total shadows the field, so the per-session count is left untouched.
            var stepCount = 0
            // The stored date list is comma separated, and each date has its own step counter; the
            // cycle total is the sum of those counters.
            MMKVUtil.get(MMKVConstants.MMKV_COURSE_DAY_STEP_DATE, "").split(",")
                .forEach { key ->
                    MMKVUtil.get("${MMKVConstants.MMKV_COURSE_DAY_STEP}_${key}", 0).run {
                        stepCount += this
                    }
                }
            // The session title is hidden in the cycle view, and the course title is shown in
            // tvPlan instead.
            binding.tvTitle.visibility = View.GONE

            binding.tvPlan.text = courseItemInfoItem.title
            binding.tvTimeTotal.text = "共${courseInfo.cycle}天 已全部完成"
            binding.tvStepTimeCycle.text = "${courseInfo.cycle}天"
            binding.tvStepCountCycle.text = "${stepCount}步"
            showCycleDistance(stepCount)
            binding.tvStepConsumeCycle.text = "${getStepQkUseHot(stepCount)}卡路里"

        }catch (e: Exception){e.printStackTrace()}
    }


    /**
     * Fills only the single-workout views. Callers must make completeThisLayout visible first.
     */
    @SuppressLint("SetTextI18n")
    private fun showSingleStepResult() {
        // 按每步 0.75 秒估算运动时长
        val stepTimeEnd = stepCount * 0.75f
        binding.tvTitle.visibility = View.VISIBLE
        binding.tvStepTime.text = formatDuration(stepTimeEnd.toLong())
        binding.tvStepCount.text = "${stepCount}步"
        binding.tvStepConsume.text = "${getStepQkUseHot(stepCount)}卡路里"
        showDistance()
    }

    /**
     * When CommonConfig.isNature() is true, the reward is given up silently and the screen closes.
     * Otherwise a dialog lets the user either give it up or claim it.
     */
    private fun handleGiveUpAward(){
        if (CommonConfig.isNature()){
            markCourseGivenUp()
            finish()
        }else{
            CourseChangePlanBackDialog(this, courseItemInfoItem.stepId?:"")
                .setTitle("确认放弃奖励吗？")
                .setMessage("")
                .onBtnLeftClickListener({
                    markCourseGivenUp()
                    finish()
                }, "放弃奖励")
                .onBtnRightClickListener({
                    // Claiming leaves the screen open; the activity closes when it later receives
                    // event 20034.
                    postCourseStartEvent()
                }, "立即领取")
                .show()
        }
    }

    /**
     * Loads the stored record, sets its give-up flag and writes it back as JSON. Any failure is
     * logged and the record is left as it was.
     */
    private fun markCourseGivenUp(){
        try {
            (CourseLocalInfo().run {
                val localKeyStr = "course_${courseItemInfoItem.stepId}"
                val result = MMKVUtil.get(localKeyStr, "")
                val courseInfo = getCourseInfo(localKeyStr, result) {}
                courseInfo.setGiveUpAward(true)
                MMKVUtil.set(localKeyStr, GsonUtils.getGson().toJson(courseInfo))
            })
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showCourseProgress() = try {
        CourseLocalInfo().run {
            val localKeyStr = "course_${courseItemInfoItem.stepId}"
            val result = MMKVUtil.get(localKeyStr, "")
            val courseInfo = getCourseInfo(localKeyStr, result) {}
            // The key includes the course's current count, so each count gets its own list of
            // finish times.
            val finishTimeListKey = "${courseItemInfoItem.stepId}_${MMKVConstants.MMKV_STEP_COURSE_FINISH_TIME}_${courseItemInfoItem.stepId}_${courseInfo.getCount()}"
            CommonStepUtils.getInstance().addCourseData(finishTimeListKey)
            val finishTimeValue = MMKVUtil.get(finishTimeListKey, "")
            // Progress is recorded only for a new course. Otherwise the stored record is shown as
            // a cycle summary without being changed, and the layout visibility stays as the XML
            // sets it.
            if (isNewCourse){
                // 一个Tab 当天最早完成时间为准
                if (!courseInfo.isDayFinish){
                    // Checked before addPlayDayFinishCount, so only the first completion of the
                    // day appends an "HM" time followed by a trailing comma.
                    MMKVUtil.set(finishTimeListKey, "$finishTimeValue${TimeUtils.courseDateHM(TimeUtils.getLongCurrentTime())},")
                }
                courseInfo.addPlayDayFinishCount()
                // 当天完成后只记一次周期完成
                if (courseInfo.isDayFinish()
                    && courseInfo.getCount() != 0
                    && !courseInfo.isTodayIsRecordFinishCycle){
                    courseInfo.setTodayIsRecordFinishCycle(true)
                    courseInfo.addPlayCycleFinishCount()
                }
                // The record is saved before the view is chosen, so a failure while filling the
                // view cannot lose the new counts.
                MMKVUtil.set(localKeyStr, GsonUtils.getGson().toJson(courseInfo))

                if (courseInfo.isCycleFinish){
                    binding.completeCycleLayout.visibility = View.VISIBLE
                    binding.completeThisLayout.visibility = View.GONE
                    showCycleComplete(courseInfo)
                }else{
                    TrackingCategory.onCourseEventType("WalkingPlanDoneDaily", courseItemInfoItem.info?.type)
                    binding.completeCycleLayout.visibility = View.GONE
                    binding.completeThisLayout.visibility = View.VISIBLE
                    showSingleStepResult()
                }
            } else {
                showCycleComplete(courseInfo)
            }
            Unit
        }
    }catch (e: Exception){e.printStackTrace()}

    // 按每 29 步消耗 1 卡路里计算
    fun getStepQkUseHot(step: Int = 0): Int{
        // Integer division, so the result rounds down: 100 steps gives 3, and 28 gives 0.
        return step / 29
    }


    private fun showDistance(){
        // Example: 2000 steps × 0.59 = 1180 m, which is at least 1000, so it shows 1.18 km
        // formatted to one decimal; 1000 steps shows 590 m.
        val stepDistance = stepCount * stepLength
        if (stepDistance < 1000){
            val stepDistanceStr = FormatUtils.getInstance().formatDoubleOne(stepDistance)
            binding.tvStepDistance.text = "${stepDistanceStr}米"
        }else{
            val stepDistanceStr = FormatUtils.getInstance().formatDoubleOne(stepDistance/1000f)
            binding.tvStepDistance.text = "${stepDistanceStr}公里"
        }
    }

    /**
     * Same rule as showDistance, but it uses the given step total and writes to the cycle view.
     */
    private fun showCycleDistance(newSpace: Int){
        val stepDistance = newSpace * stepLength
        if (stepDistance < 1000){
            val stepDistanceStr = FormatUtils.getInstance().formatDoubleOne(stepDistance)
            binding.tvStepDistanceCycle.text = "${stepDistanceStr}米"
        }else{
            val stepDistanceStr = FormatUtils.getInstance().formatDoubleOne(stepDistance/1000f)
            binding.tvStepDistanceCycle.text = "${stepDistanceStr}公里"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val stepUtil = CommonStepUtils.getInstance()
        // The session's steps are today's total minus the count in mCurrentStep.
        stepCount = stepUtil.todayStepNum - stepUtil.mCurrentStep
        // Callers must supply InputData under this key; the cast is not guarded.
        courseItemInfoItem = intent?.getSerializableExtra(ARG_COURSE_ITEM_INFO_ITEM) as InputData
        isEarlyFinish = intent.getBooleanExtra(ARG_COURSE_IS_EARLY_FINISH, false)
        isNewCourse = intent.getBooleanExtra(ARG_COURSE_IS_NEW, false)
        binding.tvTitle.text = courseItemInfoItem.title
        // An early finish skips showCourseProgress, so the stored course record is not updated.
        if (isEarlyFinish){
            binding.tvFinishTag.text = "本次锻炼提前结束"
            binding.completeThisLayout.visibility = View.VISIBLE
            binding.completeCycleLayout.visibility = View.GONE
            showSingleStepResult()
        }else{
            showCourseProgress()
        }

        setupListeners()
    }

    private fun setupListeners() {
        binding.fraTitleBarBack.setOnClickListener {
            // Which layout is visible decides the back behaviour, so showCourseProgress must have
            // chosen a layout before the first click.
            if (binding.completeCycleLayout.visibility == View.VISIBLE){
                handleGiveUpAward()
            }else{
                if (!isEarlyFinish){
                    sendFinishEventData()
                }
                finish()
            }
        }
        binding.tvBtnReceiveAward.text = if (CommonConfig.isNature()) "锻炼完成" else "领取锻炼完成奖励"
        if (!CommonConfig.isNature()) {
            val drawableLeft = ContextCompat.getDrawable(
                this, R.drawable.icon_btn_course_ad_start
            )
            drawableLeft?.setBounds(
                0, 0, drawableLeft.minimumWidth, drawableLeft.minimumHeight
            )
            binding.tvBtnReceiveAward.setCompoundDrawables(drawableLeft, null, null, null)
            // The negative padding pulls the text closer to the icon. The 45 dp left padding set
            // below offsets the text so the icon fits inside the button.
            binding.tvBtnReceiveAward.compoundDrawablePadding = -30
        }
        binding.tvBtnReceiveAward.setPadding(if (CommonConfig.isNature()) 0 else 45f.dp2px(),0,0,0)
        binding.tvBtnReceiveAward.setOnClickListener {
            // Repeated taps within FastClickUtils' interval are ignored, so the reward event is
            // not posted twice.
            if (FastClickUtils.getInstance().isFastClick(binding.tvBtnReceiveAward)) return@setOnClickListener
            // In this mode handleGiveUpAward marks the reward given up and closes with no dialog.
            if (CommonConfig.isNature()){
                handleGiveUpAward()
            }else{
                postCourseStartEvent()
            }
        }
        binding.tvBtnComplete.setOnClickListener {
            if (FastClickUtils.getInstance().isFastClick(binding.tvBtnComplete)) return@setOnClickListener
            if (!isEarlyFinish){
                sendFinishEventData()
            }
            finish()
        }
    }

    private fun postCourseStartEvent(){
        try {
            // A stepId that isn't numeric makes toInt throw, and the catch then drops the event; a
            // null stepId sends a null payload.
            EventBusUtils.post(EventMessage(
                20032,
                courseItemInfoItem.stepId?.toInt()))
        }catch (e: Exception){e.printStackTrace()}
    }

    override fun finish() {
        super.finish()
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Posted only when the activity is really closing, not when it is merely paused.
        if (isFinishing){
            EventBusUtils.post(EventMessage<Any?>(20035))
        }
    }

    fun sendFinishEventData(){
        EventBusUtils.post(EventMessage<Any>(310107))
    }

    override fun onReceiveEvent(event: EventMessage<*>?) {
        super.onReceiveEvent(event)
        // Event 20034 closes the screen, for example after a reward is claimed through
        // postCourseStartEvent.
        when(event?.code){
            20034 -> {
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // Mirrors the title-bar back button so that both exits keep the same rules.
        if (binding.completeCycleLayout.visibility == View.VISIBLE){
            handleGiveUpAward()
            return
        }
        if (!isEarlyFinish){
            sendFinishEventData()
        }
        finish()
    }
}
