package net.it.work.common.extension

import android.text.Html
import android.widget.TextView

/** Shows the parts, joined, as HTML text. */
fun TextView.setHtmlText(vararg parts: String?) {
    text = Html.fromHtml(parts.joinToString("") { it ?: "" }, Html.FROM_HTML_MODE_LEGACY)
}
