/*
 * Turns HTML text into styled text for a TextView, keeping or stripping its links.
 */
package app.util;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.URLSpan;

public final class RichTextUtil {

    /**
     * The content's HTML as styled text; its links are clickable spans when clickable is true and
     * plain text otherwise.
     */
    public static CharSequence parse(Context context, String content, boolean clickable) {
        // A null content gives an empty string rather than a Spanned, so callers must not cast the
        // result.
        if (content == null) {
            return "";
        }
        // Copied into a builder because the result of Html.fromHtml may not allow spans to be
        // removed; for "<a href=…>Ann</a> asks to join" this gives "Ann asks to join" with one
        // URLSpan over "Ann".
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(content));
        if (!clickable) {
            // Only URLSpans are removed, so bold, italic and other styles stay and the link text
            // remains as plain words.
            for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
                text.removeSpan(span);
            }
        }
        return text;
    }
}
