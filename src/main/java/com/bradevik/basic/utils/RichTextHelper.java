/*
 * Builds a SpannableStringBuilder that styles chosen substrings of one fixed text and can put the
 * result into a TextView. A RichText holds the full text and a list of StyledSpan objects. Calling
 * appendText on it starts a pending StyledSpan for a substring, and the caller sets styles on that
 * span. The next appendText, or any alias, adds the pending span to the list and returns a fresh
 * span for the next substring. toSpannableWithColor commits the pending span and, for every listed
 * span, attaches Android spans wherever its substring occurs in the full text.
 */
package com.bradevik.basic.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Parcel;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public final class RichTextHelper {

    public static RichText fromResource(@NonNull Context context, @StringRes int resId) {
        return from(context, context.getString(resId));
    }

    public static RichText fromResourceFormat(@NonNull Context context, @StringRes int resId, Object... args) {
        return from(context, context.getString(resId, args));
    }

    /**
     * Every factory method ends here; the context is kept for resource lookups and sp conversion
     * in each StyledSpan.
     */
    public static RichText from(@NonNull Context context, CharSequence text) {
        return new RichText(context, text);
    }

    public static RichText create(@NonNull Context context, CharSequence text) {
        return from(context, text);
    }

    public static RichText with(@NonNull Context context, CharSequence text) {
        return from(context, text);
    }

    public static class RichText extends SpanBuilderBase<StyledSpan> {
        public final Context context;
        /**
         * Spans in the order they were committed, which is also the order in which
         * toSpannableWithColor applies them.
         */
        public final List<StyledSpan> spans;
        public final CharSequence text;

        private RichText(Context context, @StringRes int resId) {
            this(context, context.getString(resId));
        }

        private RichText(Context context, @StringRes int resId, Object... args) {
            this(context, context.getString(resId, args));
        }

        /**
         * Null or empty text becomes an empty string, so the index searches and the builder in
         * toSpannableWithColor always get non-null text.
         */
        private RichText(Context context, CharSequence text) {
            this.text = TextUtils.isEmpty(text) ? "" : text;
            this.spans = new ArrayList<>();
            this.context = context;
        }

        /**
         * Creates the next pending span for text and commits span, the one just styled, if there
         * is one; a null span, as passed by appendText on RichText, commits nothing.
         */
        public StyledSpan addSpan(StyledSpan span, CharSequence text) {
            StyledSpan result = new StyledSpan(context, text, this);
            if (null != span) {
                spans.add(span);
            }
            return result;
        }

        @Override
        public StyledSpan appendSpan(RichText richText, StyledSpan span, CharSequence text) {
            return null;
        }

        @Override
        public StyledSpan build() {
            return appendText(getRawText());
        }

        public StyledSpan appendTextRes(@StringRes int resId) {
            return addSpan(null, context.getString(resId));
        }

        public StyledSpan appendTextResFormat(@StringRes int resId, Object... args) {
            return appendText(context.getString(resId, args));
        }

        @Override
        public StyledSpan appendText(String text) {
            return addSpan(null, text);
        }

        public String getRawText() {
            return text.toString();
        }
    }

    public abstract static class SpanBuilderBase<T> {
        /**
         * The RichText this span belongs to; that RichText's list receives the span when it is
         * committed.
         */
        private RichText richText;
        /**
         * The substring this span styles; it is searched for in the full text rather than placed
         * by position.
         */
        private CharSequence text;

        private SpanBuilderBase(@NonNull Context context, @StringRes int resId, RichText richText) {
            this(context.getString(resId), richText);
        }

        private SpanBuilderBase(CharSequence text, RichText richText) {
            this.richText = richText;
            this.text = text;
        }

        private SpanBuilderBase() {
        }

        public abstract T appendSpan(RichText richText, T span, CharSequence text);

        /**
         * Attaches one Android span for each style set on span over start up to start plus the
         * content length. EXCLUSIVE_EXCLUSIVE means text inserted at either edge is not styled.
         */
        private void applySpan(SpannableStringBuilder builder, String content, @NonNull StyledSpan span, int start) {
            if (start > -1 && null != builder && null != span && !TextUtils.isEmpty(content)
                    && start + content.length() > 0) {
                // Uses the flag rather than a -1 check because -1 is also opaque white
                // (0xFFFFFFFF), so a white foreground still gets a span.
                if (span.hasForegroundColor) {
                    builder.setSpan(new ForegroundColorSpan(span.getForegroundColor()), start,
                            start + content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // Compared by reference with Typeface.DEFAULT; only the style bits (bold, italic)
                // reach the StyleSpan, not the font family.
                if (span.getTypeface() != Typeface.DEFAULT) {
                    builder.setSpan(new StyleSpan(span.getTypeface().getStyle()), start, start + content.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // textSize is already in pixels from setTextSize, e.g. 14 sp at a scaled density
                // of 3 gives 42 px.
                if (span.getTextSize() != -1) {
                    builder.setSpan(new AbsoluteSizeSpan(span.getTextSize()), start, start + content.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (span.isUnderline()) {
                    builder.setSpan(new UnderlineSpan(), start, start + content.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (span.isStrikethrough()) {
                    builder.setSpan(new StrikethroughSpan(), start, start + content.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // The substring itself becomes the URL, which UrlSpanEx opens only when no link
                // listener is set.
                if (span.isLink()) {
                    builder.setSpan(
                            new UrlSpanEx(content, span.linkColor, span.linkListener),
                            start, start + content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (span.getBackgroundColor() != -1) {
                    builder.setSpan(new BackgroundColorSpan(span.getBackgroundColor()), start, start + content.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (null != span.getAlignment()) {
                    builder.setSpan(new AlignmentSpan.Standard(span.getAlignment()), start, start + content.length(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // With no click colour of its own, the ClickSpan draws in the foreground colour
                // through the fallback, or in the paint's link colour if that is still -1.
                if (span.getClickListener() != null) {
                    builder.setSpan(
                            new ClickSpan(span.getClickListener()).setFallbackColor(span.getForegroundColor()), start,
                            start + content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        /**
         * Commits this span and starts a new pending span over the whole raw text.
         */
        public T build() {
            return appendText(richText.getRawText());
        }

        public T appendResource(@NonNull Context context, @StringRes int resId) {
            return appendText(context.getString(resId));
        }

        public T appendResourceFormat(@NonNull Context context, @StringRes int resId, Object... args) {
            return appendText(context.getString(resId, args));
        }

        public T appendText(String text) {
            // Commits this span to the owner's list through the subclass's appendSpan and returns
            // the next pending span; the cast holds for StyledSpan, where T is StyledSpan.
            return appendSpan(richText, (T) this, text);
        }

        // The names callers use for appendText: each picks the piece of the text that the next
        // styles apply to.

        public T keyword(String text) {
            return appendText(text);
        }

        public T append(String text) {
            return appendText(text);
        }

        public T target(String text) {
            return appendText(text);
        }

        public T setTarget(String text) {
            return appendText(text);
        }

        public T find(String text) {
            return appendText(text);
        }

        public T highlight(String text) {
            return appendText(text);
        }

        public T match(String text) {
            return appendText(text);
        }

        public T select(String text) {
            return appendText(text);
        }

        public T span(String text) {
            return appendText(text);
        }

        public T nextSpan(String text) {
            return appendText(text);
        }

        public T part(String text) {
            return appendText(text);
        }

        public T text(String text) {
            return appendText(text);
        }

        public T fromResource(String text) {
            return appendText(text);
        }

        public void into(TextView textView) {
            applyTo(textView);
        }

        public void showIn(TextView textView) {
            applyTo(textView);
        }

        /**
         * Returns an empty string when this span's text is null or empty; toSpannableWithColor
         * skips such spans.
         */
        public String getPlainText() {
            return TextUtils.isEmpty(text) ? "" : text.toString();
        }

        /**
         * Passing -1 means no base colour span is added.
         */
        public SpannableStringBuilder toSpannable() {
            return toSpannableWithColor(-1);
        }

        public SpannableStringBuilder toSpannableWithColor(int defaultColor) {
            // 将当前待处理的片段提交到列表中
            appendText(null);
            SpannableStringBuilder spannable = new SpannableStringBuilder(richText.text);
            // Applied first over the whole text. -1 skips it, so a TextView whose current colour
            // is opaque white (-1) gets no base span from applyTo.
            if (defaultColor != -1) {
                spannable.setSpan(new ForegroundColorSpan(defaultColor), 0, richText.text.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (TextUtils.isEmpty(richText.text)) {
                return spannable;
            }
            int textCount = richText.text.length();
            String text = richText.getRawText();
            // Every listed span is matched against the full text, so two spans with the same
            // substring style the same places.
            for (StyledSpan span : richText.spans) {
                if (TextUtils.isEmpty(span.getPlainText())) {
                    continue;
                }
                // lastOccurrence styles only the final match, e.g. "a" in "a-b-a" gives position
                // 4.
                if (span.isLastOccurrence()) {
                    int position = text.lastIndexOf(span.getPlainText());
                    // lastIndexOf returns -1 when the substring is absent, and this check then
                    // skips it.
                    if (position < textCount && position >= 0) {
                        applySpan(spannable, span.getPlainText(), span, position);
                    }
                } else {
                    // Otherwise every non-overlapping match is styled.
                    int position = text.indexOf(span.getPlainText());
                    while (position < textCount && position >= 0) {
                        applySpan(spannable, span.getPlainText(), span, position);
                        // The next search starts after the current match, so "aa" in "aaa" matches
                        // only at 0.
                        position = text.indexOf(span.getPlainText(), position + span.getPlainText().length());
                    }
                }
            }
            return spannable;
        }

        public void applyTo(TextView textView) {
            if (null == textView) {
                return;
            }
            // The TextView's current text colour becomes the base colour of the whole text.
            textView.setText(toSpannableWithColor(textView.getCurrentTextColor()));
            if (null != richText && null != richText.spans) {
                for (StyledSpan span : richText.spans) {
                    // ClickableSpan and URLSpan only receive taps when the TextView uses
                    // LinkMovementMethod; one clickable or link span is enough to set it.
                    if (span.getClickListener() != null || span.link) {
                        textView.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                }
            }
        }
    }

    public static class StyledSpan extends SpanBuilderBase<StyledSpan> {
        private final Context context;
        /**
         * When true, only the last match of the text in the full string is styled.
         */
        private boolean lastOccurrence = false;
        /**
         * Size in pixels; -1 means no AbsoluteSizeSpan.
         */
        private int textSize = -1;
        private Typeface typeface = Typeface.DEFAULT;
        /**
         * Applied only when hasForegroundColor is set; it is also the fallback colour of the
         * ClickSpan.
         */
        private int foregroundColor = -1;
        private boolean underline = false;
        private boolean link = false;
        private boolean strikethrough = false;
        /**
         * -1 leaves the colour that UrlSpanEx gets from the paint.
         */
        private int linkColor = -1;
        /**
         * Resolved colour value; -1 means no BackgroundColorSpan.
         */
        private int backgroundColor = -1;
        private boolean hasForegroundColor;
        private OnClickListener clickListener;
        /**
         * Passed to UrlSpanEx; when set, it replaces opening the URL.
         */
        private OnClickListener linkListener;
        private Layout.Alignment alignment = null;

        public StyledSpan(Context context, CharSequence text, RichText richText) {
            super(text, richText);
            this.context = context;
        }

        public StyledSpan setAlignment(Layout.Alignment alignment) {
            this.alignment = alignment;
            return this;
        }

        public StyledSpan setForegroundColor(@ColorInt int foregroundColor) {
            this.foregroundColor = foregroundColor;
            this.hasForegroundColor = true;
            return this;
        }

        public StyledSpan setForegroundColorRes(@ColorRes int foregroundColor) {
            return setForegroundColor(ContextCompat.getColor(context, foregroundColor));
        }

        /**
         * color is a colour resource id, resolved right away.
         */
        public StyledSpan setBackgroundColor(@ColorRes int color) {
            this.backgroundColor = ContextCompat.getColor(context, color);
            return this;
        }

        /**
         * size is in sp and is stored converted to pixels with the current display metrics.
         */
        public StyledSpan setTextSize(int size) {
            textSize = spToPx(context, size);
            return this;
        }

        public StyledSpan setTypeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public StyledSpan setUnderline(boolean underline) {
            this.underline = underline;
            return this;
        }

        public StyledSpan setLink(boolean link) {
            return setLinkWithListener(link, null);
        }

        public StyledSpan setLinkWithListener(boolean link, OnClickListener onClickListener) {
            return setLinkWithColor(link, -1, onClickListener);
        }

        /**
         * link turns the span into a UrlSpanEx; lineColor sets its colour, and -1 keeps the
         * paint's colour.
         */
        public StyledSpan setLinkWithColor(boolean link, int lineColor, OnClickListener onClickListener) {
            this.link = link;
            this.linkColor = lineColor;
            this.linkListener = onClickListener;
            return this;
        }

        public StyledSpan setClickListener(OnClickListener clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        // The names callers use for the setters above.

        public StyledSpan textSize(int size) {
            return setTextSize(size);
        }

        public StyledSpan size(int size) {
            return setTextSize(size);
        }

        public StyledSpan setSize(int size) {
            return setTextSize(size);
        }

        public StyledSpan textColorRes(@ColorRes int color) {
            return setForegroundColorRes(color);
        }

        public StyledSpan colorRes(@ColorRes int color) {
            return setForegroundColorRes(color);
        }

        public StyledSpan setColorRes(@ColorRes int color) {
            return setForegroundColorRes(color);
        }

        public StyledSpan setColorResource(@ColorRes int color) {
            return setForegroundColorRes(color);
        }

        public StyledSpan highlightColor(@ColorRes int color) {
            return setForegroundColorRes(color);
        }

        /**
         * A colour resource, or else a colour itself (Color.BLUE).
         */
        public StyledSpan textColor(int colorOrRes) {
            // Tries the value as a resource id first. A value that is no resource, such as
            // Color.BLUE, raises NotFoundException and is then used as the colour itself. A value
            // that happens to match a colour resource id is read as that resource.
            try {
                return setForegroundColorRes(colorOrRes);
            } catch (android.content.res.Resources.NotFoundException e) {
                return setForegroundColor(colorOrRes);
            }
        }

        public StyledSpan color(int colorOrRes) {
            return textColor(colorOrRes);
        }

        public StyledSpan setColor(int colorOrRes) {
            return textColor(colorOrRes);
        }

        public StyledSpan typeface(Typeface typeface) {
            return setTypeface(typeface);
        }

        public StyledSpan setBold(Typeface typeface) {
            return setTypeface(typeface);
        }

        public StyledSpan highlightTypeface(Typeface typeface) {
            return setTypeface(typeface);
        }

        public StyledSpan strikethrough(boolean strikethrough) {
            return setStrikethrough(strikethrough);
        }

        public StyledSpan onClick(OnClickListener clickListener) {
            return setClickListener(clickListener);
        }

        public StyledSpan clickListener(OnClickListener clickListener) {
            return setClickListener(clickListener);
        }

        public StyledSpan setStrikethrough(boolean strikethrough) {
            this.strikethrough = strikethrough;
            return this;
        }

        @Override
        public StyledSpan appendSpan(RichText richText, StyledSpan span, CharSequence text) {
            // Commits span to the list in richText and returns the new pending span for text.
            return richText.addSpan(span, text);
        }

        public int getBackgroundColor() {
            return backgroundColor;
        }

        public OnClickListener getClickListener() {
            return clickListener;
        }

        public int getForegroundColor() {
            return foregroundColor;
        }

        public Layout.Alignment getAlignment() {
            return alignment;
        }

        public int getTextSize() {
            return textSize;
        }

        public Typeface getTypeface() {
            return typeface;
        }

        public boolean isStrikethrough() {
            return strikethrough;
        }

        public boolean isUnderline() {
            return underline;
        }

        public boolean isLink() {
            return link;
        }

        public StyledSpan setLastOccurrence(boolean lastOccurrence) {
            this.lastOccurrence = lastOccurrence;
            return this;
        }

        public boolean isLastOccurrence() {
            return lastOccurrence;
        }
    }

    /**
     * Converts with the current display metrics and truncates, e.g. 14 sp at a scaled density of
     * 2.75 is 38.5, stored as 38.
     */
    public static int spToPx(Context context, float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    private RichTextHelper() {
    }

    /**
     * URLSpan whose tap can be handed to a listener and whose text is never underlined.
     */
    public static class UrlSpanEx extends URLSpan {
        private View.OnClickListener clickListener;

        public UrlSpanEx(String url) {
            super(url);
        }

        /**
         * -1 keeps the colour set by URLSpan's own drawing.
         */
        public int color = -1;

        public UrlSpanEx(String url, int color) {
            super(url);
            this.color = color;
        }

        public UrlSpanEx(String url, int color, View.OnClickListener listener) {
            super(url);
            this.color = color;
            clickListener = listener;
        }

        public UrlSpanEx(Parcel src, int color) {
            super(src);
            this.color = color;
        }

        public UrlSpanEx(Parcel src) {
            super(src);
        }

        public View.OnClickListener getClickListener() {
            return clickListener;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
            // A listener replaces URLSpan's default handling, which opens the URL; the analytics
            // call runs either way.
            if (clickListener != null) {
                clickListener.onClick(v);
            } else {
                super.onClick(v);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }

        public void setOnClickListener(View.OnClickListener listener) {
            this.clickListener = listener;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super sets the link colour and underline first; this override then recolours when
            // color is set and always removes the underline.
            super.updateDrawState(ds);
            if (color != -1) {
                ds.setColor(color);
            }
            ds.setUnderlineText(false);
        }
    }

    /**
     * ClickableSpan that forwards taps to an optional listener and draws with a configurable
     * colour and underline.
     */
    public static class ClickSpan extends ClickableSpan {

        private OnClickListener clickListener;
        /**
         * False with the no-argument and listener constructors; ClickSpan(int) turns it on.
         */
        private boolean underlined;
        private int color = -1;
        /**
         * Used only when color is -1.
         */
        private int fallbackColor = -1;

        public ClickSpan() {
        }

        public ClickSpan(OnClickListener clickListener) {
            this.clickListener = clickListener;
        }

        public ClickSpan(int color) {
            this(color, true);
        }

        public ClickSpan(int color, boolean underlined) {
            this(color, -1, underlined);
        }

        public ClickSpan(int color, int fallbackColor, boolean underlined) {
            this.color = color;
            this.fallbackColor = fallbackColor;
            this.underlined = underlined;
        }

        public int getColor() {
            return color;
        }

        public OnClickListener getClickListener() {
            return clickListener;
        }

        public int getFallbackColor() {
            return fallbackColor;
        }

        public boolean isUnderlined() {
            return underlined;
        }

        public ClickSpan setColor(int color) {
            this.color = color;
            return this;
        }

        public ClickSpan setUnderlined(boolean underlined) {
            this.underlined = underlined;
            return this;
        }

        public ClickSpan setClickListener(OnClickListener listener) {
            this.clickListener = listener;
            return this;
        }

        public ClickSpan setFallbackColor(int color) {
            this.fallbackColor = color;
            return this;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(View widget) {
            // With a null listener, a tap does nothing but the analytics call.
            if (clickListener != null) {
                clickListener.onClick(widget);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(underlined);
            // Colour precedence is color, then fallbackColor, then the paint's linkColor; e.g.
            // color -1 with fallback 0xFF333333 draws 0xFF333333.
            int drawColor = color;
            if (drawColor == -1) {
                drawColor = fallbackColor == -1 ? ds.linkColor : fallbackColor;
            }
            ds.setColor(drawColor);
        }
    }
}
