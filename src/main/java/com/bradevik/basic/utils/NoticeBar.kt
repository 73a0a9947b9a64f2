/*
 * Builds a horizontal notice strip once, from XML attributes, with up to four children added in
 * this order when their attributes are set: a leading icon, a weighted content text, an action
 * text and a close icon. initAttributes copies the styled attributes into fields, where -1 marks
 * an absent resource or size and -2 marks a color left to the default, and setupChildren turns
 * those fields into child views. The public setters find children by position, so they depend on
 * that add order. The close icon removes the whole bar from its parent, and the action text passes
 * its clicks to the listener.
 */
package com.bradevik.basic.utils

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.bradevik.basic.R

class NoticeBar : LinearLayout {

    /**
     * Receives clicks on the action text; only one listener is kept, and each call to
     * setOnActionClickListener replaces it.
     */
    interface OnActionListener {
        fun onActionClick()
    }

    // 控件缓存表，keyValue为viewId
    val viewCache = mutableMapOf<Int, View>()

    // icon
    @DrawableRes
    private var iconRes: Int? = null

    // content
    private var contentString: String? = null
    /**
     * Size in sp, read as a float attribute with 13 as the default.
     */
    private var contentTextSize: Float? = null
    /**
     * -2 means no color attribute was given, and main_text_black is used instead.
     */
    private var contentColor: Int? = null
    private var contentScroll: Boolean? = false
    private var contentGravity: Int? = null

    private var contentText: TextView? = null

    // action
    private var actionContent: String? = null
    private var actionColor: Int? = null
    /**
     * Drawable resource behind the action text, or -1; a background alone is enough to add the
     * action view.
     */
    private var actionBackground: Int? = null
    /**
     * The height and width are used only when both are positive; otherwise the action wraps its
     * content.
     */
    private var actionBackgroundHeight: Int? = null
    private var actionBackgroundWidth: Int? = null
    private var actionListener: OnActionListener? = null

    // close
    private var closeIcon: Int? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )

    /**
     * Every constructor ends here, so attributes are read and children are built during
     * construction only.
     */
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initAttributes(context, attrs)
    }

    private fun initAttributes(context: Context?, attrs: AttributeSet?) {
        val typedArray = context?.obtainStyledAttributes(
            attrs,
            R.styleable.NoticeBar
        )
        //icon
        iconRes = typedArray?.getResourceId(R.styleable.NoticeBar_notice_icon, -1)

        //content
        contentString = typedArray?.getString(R.styleable.NoticeBar_notice_content)
        contentScroll = typedArray?.getBoolean(R.styleable.NoticeBar_notice_content_scroll, false)
        contentTextSize = typedArray?.getFloat(
            R.styleable.NoticeBar_notice_content_textSize,
            13f
        )
        contentColor = typedArray?.getColor(R.styleable.NoticeBar_notice_content_color, -2)
        contentGravity = typedArray?.getInteger(R.styleable.NoticeBar_notice_content_gravity, 1)

        //action
        actionContent = typedArray?.getString(R.styleable.NoticeBar_notice_action_content)
        actionColor = typedArray?.getColor(R.styleable.NoticeBar_notice_action_content_color, -2)
        actionBackground = typedArray?.getResourceId(R.styleable.NoticeBar_notice_action_background, -1)
        actionBackgroundHeight = typedArray?.getDimensionPixelSize(R.styleable.NoticeBar_notice_action_background_height, -1)
        actionBackgroundWidth = typedArray?.getDimensionPixelSize(R.styleable.NoticeBar_notice_action_background_width, -1)

        //close
        closeIcon = typedArray?.getResourceId(R.styleable.NoticeBar_notice_close_icon, -1)
        setupChildren()
        // Returns the TypedArray for reuse; every value has already been copied into fields.
        typedArray?.recycle()
    }

    private fun setupChildren() {
        // Children line up left to right in the order they are added below.
        orientation = LinearLayout.HORIZONTAL

        if (iconRes != -1)
            addIconView()

        if (!TextUtils.isEmpty(contentString))
            addContentText()

        // The action view is added when it has text or a background, so an action that shows only
        // an image is possible.
        if (!TextUtils.isEmpty(actionContent) || actionBackground != -1)
            addActionText()

        if (closeIcon != -1)
            addCloseIcon()
    }

    private fun addCloseIcon() {
        val imageView = AppCompatImageView(context)
        imageView.setImageResource(closeIcon!!)
        val layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Leaves a 10 dp gap before the close icon, which is 30 px at density 3.
        layoutParams.leftMargin = dpToPx(context, 10f)

        layoutParams.gravity = Gravity.CENTER
        addView(imageView, layoutParams)
        // Inside this lambda, this refers to the NoticeBar, so a click removes the whole bar and
        // not only the icon.
        imageView.setOnClickListener {
            // When the bar has no parent, the click throws a NullPointerException with this
            // message.
            if (parent == null)
                throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup")
            (parent as ViewGroup).removeView(this)

        }
    }

    private fun addActionText() {
        val textView = TextView(context)
        textView.text = actionContent
        textView.textSize = 13f
        // -2 selects main_text_black, and any other value is used as an ARGB color.
        textView.setTextColor(if (actionColor == -2) ContextCompat.getColor(context, R.color.main_text_black) else actionColor!!)
        if (actionBackground != -1) {
            textView.setBackgroundResource(actionBackground!!)
        }
        // Both sizes must be positive, so the -1 defaults or a zero on either axis give
        // wrap_content in both directions.
        val layoutParams =
            if (actionBackgroundHeight!! > 0 && actionBackgroundWidth!! > 0) {
                LayoutParams(actionBackgroundWidth!!, actionBackgroundHeight!!)
            } else {
                LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        layoutParams.leftMargin = dpToPx(context, 10f)
        layoutParams.gravity = Gravity.CENTER
        addView(textView, layoutParams)
        // Clicks are ignored until a listener is set.
        textView.setOnClickListener { actionListener?.onActionClick() }
    }

    private fun addContentText() {
        contentText = TextView(context)
        contentText?.text = contentString!!
        // A marquee needs a single line, MARQUEE ellipsizing and focus; a repeat limit of -1
        // scrolls without end.
        if (contentScroll!!) {
            contentText?.isSingleLine = true
            contentText?.ellipsize = TextUtils.TruncateAt.MARQUEE
            contentText?.marqueeRepeatLimit = -1
            contentText?.isFocusable = true
            contentText?.requestFocus()
            contentText?.isFocusableInTouchMode = true
        }
        contentText?.textSize = contentTextSize!!
        contentText?.setTextColor(if (contentColor == -2) ContextCompat.getColor(context, R.color.main_text_black) else contentColor!!)
        // 0 centers the text, 1 aligns it to the start and 2 to the end; any other value falls
        // back to the start.
        contentText?.gravity = when (contentGravity) {
            0 -> Gravity.CENTER
            1 -> Gravity.START
            2 -> Gravity.END
            else -> Gravity.START
        }
        val layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Weight 1 gives the content all width the other children leave, which pushes the action
        // and the close icon to the end.
        layoutParams.weight = 1f
        layoutParams.gravity = Gravity.CENTER
        addView(contentText, layoutParams)
    }

    private fun addIconView() {
        val imageView = AppCompatImageView(context)
        val layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // This margin separates the icon from the content text that follows it.
        layoutParams.rightMargin = dpToPx(context, 10f)
        layoutParams.gravity = Gravity.CENTER
        imageView.setImageResource(iconRes!!)
        addView(imageView, layoutParams)
    }

    /**
     * dp转px
     *
     * @param context
     * @param dp
     * @return int
     */
    fun dpToPx(context: Context, dp: Float): Int {
        var value = dp
        try {
            val scale = context.resources.displayMetrics.density
            // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 is
            // 27.5 + 0.5 = 28 px.
            value = value * scale + 0.5f
        } catch (e: Exception) {
        }
        // If reading the density throws, the dp value is returned unscaled, with its fraction
        // dropped.
        return value.toInt()
    }

    fun setNoticeActionContent(data: String?) {
        // Null or empty text leaves the current label unchanged.
        if (TextUtils.isEmpty(data)) {
            return
        }
        // The content text sits at 0 without an icon and at 1 with one; the action is taken as the
        // next child, so the content text must exist.
        val actionTextIndex = if (iconRes == -1) 0 else 1
        val child = getChildAt(actionTextIndex + 1)
        (child as TextView).text = data
        requestLayout()
    }

    fun setNoticeContent(data: String?) {
        if (TextUtils.isEmpty(data)) {
            return
        }
        // Matches the add order, where the icon, when present, comes first.
        val contentTextIndex = if (iconRes == -1) 0 else 1
        val child = getChildAt(contentTextIndex)
        (child as TextView).text = data
        requestLayout()
    }

    fun setOnActionClickListener(listener: OnActionListener) {
        actionListener = listener
    }

    /**
     * 清除view缓存
     */
    fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedViewById(viewId: Int): View? {
        // Only hits are stored, so a missing id is searched again on every call; cached views stay
        // referenced until clearViewCache.
        var rlt = viewCache[viewId]
        if (rlt == null) {
            rlt = findViewById(viewId)
            if (rlt != null)
                viewCache[viewId] = rlt
        }
        return rlt
    }
}
