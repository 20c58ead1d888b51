package net.it.work.common.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide

/** Image loading through Glide, with a placeholder shown while loading and on failure. */
class GlideManageUtils private constructor() {

    fun loadImage(context: Context, view: ImageView, url: String?, placeholder: Int = 0) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(view)
    }

    companion object {
        @JvmStatic
        val instance: GlideManageUtils by lazy { GlideManageUtils() }
    }
}
