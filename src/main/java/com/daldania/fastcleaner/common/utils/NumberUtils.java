package com.daldania.fastcleaner.common.utils;

import java.util.Random;

public class NumberUtils {

    private static final Random RANDOM = new Random();

    /** A random number from min (included) to max (excluded). */
    public static int randomNum(int min, int max) {
        return min + RANDOM.nextInt(max - min);
    }
}
