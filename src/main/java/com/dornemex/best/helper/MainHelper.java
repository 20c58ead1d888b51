/*
 * Builds the list of home tab fragments chosen by CommonConfig. It also holds app-wide static
 * state about cleaning, which decides whether the garbage-clean reminder applies.
 */
package com.dornemex.best.helper;

import androidx.fragment.app.Fragment;

import com.elrivel.net.red.module.home.HomeStepFragment;
import com.elrivel.net.red.module.home.essay.CourseFragment;
import com.elrivel.net.red.module.home.essay.SignFragment;
import com.elrivel.net.red.module.home.essay.WaterFragment;
import com.daldania.fastcleaner.common.CommonConfig;

import java.util.ArrayList;

import net.it.work.answer.AnswerGameFragment;
import net.it.work.redpmodule.redgroup.RedPacketFragment;

public class MainHelper {
    private static long garbageSize = 0;
    private static boolean useGarbageClean = false;
    public static boolean isUseCpuCooling = false;     //是否已使用过降温功能
    public static boolean isVirusKilling = false;     //是否已使用过杀毒功能
    public static int uselessImgsCount = 0;      //无用图片数量
    /**
     * -0 is simply 0.
     */
    public static int ramAppSize = -0;      //清理正在运行的app数量
    public static long wxGarbageSze = 0L;       //微信垃圾大小

    public static ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        // HomeStepFragment always comes first. In nature mode the list is Course, Sign and Water,
        // four tabs in total. Otherwise it is AnswerGame plus RedPacket unless that is closed,
        // giving two or three tabs. If a constructor throws, the fragments added so far are still
        // returned.
        try {
            fragments.add(new HomeStepFragment());
            if (CommonConfig.isNature()) {
                fragments.add(new CourseFragment());    //课程
                fragments.add(new SignFragment());      //签到
            } else {
                fragments.add(new AnswerGameFragment());
                if (!CommonConfig.isOppoRedPacketClose()) {
                    fragments.add(new RedPacketFragment(true));     //红包
                }
            }
            if (CommonConfig.isNature()) {
                fragments.add(new WaterFragment());     //喝水提醒
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fragments;
    }

    //得到垃圾的大小
    public static long getGarbageSize() {
        return garbageSize;
    }

    //设置垃圾的大小的
    public static void setGarbageSize(long size) {
        garbageSize = size;
    }

    //设置是否有使用过清理
    public static void setUseGarbageClean(boolean isUseGarbageClean) {
        useGarbageClean = isUseGarbageClean;
    }

    public static boolean isGarbageCleanNoUse() {
        //没使用过清理垃圾功能并且垃圾比较多(大于5M)的时候才提醒
        if (!useGarbageClean && garbageSize > 1024 * 1024 * 5) {
            return true;
        }
        return false;
    }

}
