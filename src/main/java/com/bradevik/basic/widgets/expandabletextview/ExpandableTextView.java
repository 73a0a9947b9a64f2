/*
 * Lays out the text at the view's inner width and, when it takes more than three lines, replaces
 * it with a cut copy or the full text plus a clickable action span. setContent stores the text and
 * renders once the view has a width; the span's click calls toggle, which flips the status, writes
 * it back to the bound item and renders again. bind only sets the status, so call it before
 * setContent for a recycled row to render in its saved state.
 */
package com.bradevik.basic.widgets.expandabletextview;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.bradevik.basic.widgets.expandabletextview.model.ExpandableStatusFix;
import com.bradevik.basic.widgets.expandabletextview.model.StatusType;

/**
 * Text shown in its first lines with "展开" to show all, and "收起" to fold it again. Bound to an
 * item, it keeps its state there.
 */
public class ExpandableTextView extends AppCompatTextView {

    /**
     * Text of up to this many laid-out lines is shown as it is, with no action span.
     */
    private static final int MAX_LINES = 3;
    private static final String EXPAND = "展开";
    private static final String CONTRACT = "收起";

    /**
     * Never null after setContent, which turns null into an empty string.
     */
    private CharSequence content;
    private ExpandableStatusFix item;
    /**
     * Falls back to the folded state when no item or no saved status is bound.
     */
    private StatusType status = StatusType.STATUS_CONTRACT;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without a link movement method the ClickableSpan added in render would not receive taps.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Does not render; the saved status takes effect on the next setContent or render.
     */
    public void bind(ExpandableStatusFix item) {
        this.item = item;
        StatusType saved = item == null ? null : item.getStatus();
        status = saved == null ? StatusType.STATUS_CONTRACT : saved;
    }

    public void bindData(ExpandableStatusFix item) {
        bind(item);
    }

    public void setContent(CharSequence content) {
        this.content = content == null ? "" : content;
        // Before the first layout the width is 0 and render would return at once, so the plain
        // text is shown now and render is queued until after layout.
        if (getWidth() > 0) {
            render();
        } else {
            setText(this.content);
            post(this::render);
        }
    }

    /**
     * Saving the new status on the item is what lets bind restore it when the row is reused.
     */
    private void toggle() {
        status = status == StatusType.STATUS_EXPAND ? StatusType.STATUS_CONTRACT : StatusType.STATUS_EXPAND;
        if (item != null) {
            item.setStatus(status);
        }
        render();
    }

    private void render() {
        // The width available to text, matching what the TextView itself wraps at.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (content == null || width <= 0) {
            return;
        }
        // Measures the raw content with the view's paint only to count lines and find where the
        // third one ends.
        StaticLayout layout = StaticLayout.Builder.obtain(content, 0, content.length(), getPaint(), width).build();
        if (layout.getLineCount() <= MAX_LINES) {
            setText(content);
            return;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        String action;
        if (status == StatusType.STATUS_EXPAND) {
            text.append(content).append(' ');
            action = CONTRACT;
        } else {
            // Index just past the last character of the third line.
            int end = layout.getLineEnd(MAX_LINES - 1);
            // Leaves room for the two-character ellipsis part and the action text, for example a
            // third line ending at 90 gives cut 90 - 2 - 2 = 86; max keeps a very short text from
            // going below 0.
            int cut = Math.max(0, end - EXPAND.length() - 2);
            text.append(content.subSequence(0, cut)).append("… ");
            action = EXPAND;
        }
        int start = text.length();
        text.append(action);
        // The span covers only the appended action word, so taps on the body text do nothing.
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                toggle();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#4E8CEE"));
                ds.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }
}
