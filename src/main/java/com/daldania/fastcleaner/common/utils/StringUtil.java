package com.daldania.fastcleaner.common.utils;

import android.text.Html;
import android.text.Spanned;

public class StringUtil {

    public static Spanned covertHtmlSpanned(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
