package com.daldania.basecommon.utils;

import java.util.Random;

public class RandomUtils {

    private static final Random RANDOM = new Random();

    /**
     * A number from 0 to max - 1; 0 when max is not positive.
     */
    public static int getRandomNum(int max) {
        return max <= 0 ? 0 : RANDOM.nextInt(max);
    }
}
