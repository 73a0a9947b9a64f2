/*
 * Shows a start and an end date label side by side with a divider between them, each label styled
 * by its own status. The init block inflates the layout into this view and fills the style fields
 * either from fixed defaults or from XML attributes. It then falls back to default drawables and
 * labels, applies radius, text size and divider margins, and styles both labels. Status setters
 * restyle only the side that changed, through updateStartView or updateEndView, which pick the
 * trailing drawable, text colour and stroke colour. Clicks on each label are forwarded to the
 * start or end listener held by this view.
 */
package com.bradevik.basic.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import com.bradevik.basic.R
import com.bradevik.basic.utils.AppUtils

@Suppress("MemberVisibilityCanBePrivate")
class DateRangeView @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Orientation stays horizontal: init sets it through super.setOrientation, and every call to
     * this override is ignored.
     */
    override fun setOrientation(orientation: Int) {
        // Orientation is always horizontal; changes are ignored
    }

    /**
     * Marks status fields and parameters only in source; it is not kept at runtime and does not
     * check any values.
     */
    @kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.SOURCE)
    annotation class SourceRetainedAnnotation;

    companion object {

        /**
         * Status values, also read as plain ints from the blt_status_start and blt_status_end
         * attributes. NORMAL uses the normal colours and drawable, while HIGHLIGHT and UP both use
         * the highlight colours and differ only in the drawable.
         */
        const val STATUS_NORMAL = 0

        const val STATUS_HIGHLIGHT = 1

        const val STATUS_UP = 2
    }

    /**
     * Label texts from the XML attributes, null when absent; init replaces null with fixed default
     * labels before showing them.
     */
    private var startText: String? = null

    private var endText: String? = null

    // Callers set the listeners by setOnStartClickListener/setOnEndClickListener and read them back.
    private var startClickListener: OnClickListener? = null

    private var endClickListener: OnClickListener? = null

    /**
     * Read when a label is clicked rather than at init, so a listener set later still takes
     * effect.
     */
    val onStartClickListener: OnClickListener? get() = startClickListener

    val onEndClickListener: OnClickListener? get() = endClickListener

    fun setOnStartClickListener(listener: OnClickListener?) {
        startClickListener = listener
    }

    fun setOnEndClickListener(listener: OnClickListener?) {
        endClickListener = listener
    }

    @SourceRetainedAnnotation
    private var currentStatusStart = STATUS_NORMAL

    @SourceRetainedAnnotation
    private var currentStatusEnd = STATUS_NORMAL

    /**
     * Colour fields stay null until setDefaultValues or readAttributes runs; the update methods
     * force-unwrap them, so they must run after one of those.
     */
    @ColorInt
    private var normalTextColor: Int? = null

    @ColorInt
    private var highlightTextColor: Int? = null

    @ColorInt
    private var normalStrokeColor: Int? = null

    @ColorInt
    private var highlightStrokeColor: Int? = null

    /**
     * Text size, radius and divider padding are in pixels.
     */
    private var textSize: Int? = null

    /**
     * A null drawable here, from a missing attribute, is replaced by a default icon in init.
     */
    private var normalDrawable: Drawable? = null

    private var highlightDrawable: Drawable? = null

    private var upDrawable: Drawable? = null

    private var radius: Int? = null

    private var dividerPadding: Int? = null

    var viewCache: MutableMap<Int, View?> = mutableMapOf()

    init {
        val context = context!!
        super.setOrientation(HORIZONTAL)
        // Inflated with this view as parent and attached, so the start, end and divider views
        // become children that findViewById can reach.
        LayoutInflater.from(context).inflate(R.layout.widget_date_range, this, true)
        val normalColor = ContextCompat.getColor(context, R.color.grey_9696a0)
        val highlightColor = ContextCompat.getColor(context, R.color.blue_4e8cee)
        // Defaults converted from dp to pixels; with attrs they are used only where an attribute
        // is absent.
        val dividerPadding = AppUtils.dp2px(context, 9f)
        val radius = AppUtils.dp2px(context, 2f)
        val textSize = AppUtils.dp2px(context, 13f)
        // Without attrs only the colour and size fields are set here. Texts, drawables, divider
        // margins and click forwarding are applied below in both cases.
        if (attrs == null) {
            setDefaultValues(normalColor, highlightColor, dividerPadding, radius, textSize)
        } else {
            readAttributes(
                context,
                attrs,
                normalColor,
                highlightColor,
                dividerPadding,
                radius,
                textSize
            )
        }
        // Runs after either branch, so a drawable missing from XML or never set falls back to the
        // matching default icon.
        normalDrawable = normalDrawable
            ?: AppCompatResources.getDrawable(context, R.drawable.ic_down)
        highlightDrawable = highlightDrawable
            ?: AppCompatResources.getDrawable(context, R.drawable.ic_down_blue)
        upDrawable = upDrawable
            ?: AppCompatResources.getDrawable(context, R.drawable.ic_up)
        startText =  startText?: "最早日期"
        endText = endText ?: "最晚日期"
        // The !! throws if the inflated layout lacks one of these ids.
        findCachedView<BltTextView>(R.id.bltTvStart)!!.text = startText
        findCachedView<BltTextView>(R.id.bltTvEnd)!!.text = endText
        // The field filled by either branch wins; the local default applies only if the field is
        // still null.
        findCachedView<BltTextView>(R.id.bltTvStart)!!.setRadius(this.radius ?: radius)
        findCachedView<BltTextView>(R.id.bltTvEnd)!!.setRadius(this.radius ?: radius)
        findCachedView<BltTextView>(R.id.bltTvStart)!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, (this.textSize ?: textSize).toFloat())
        findCachedView<BltTextView>(R.id.bltTvEnd)!!.setTextSize(TypedValue.COMPLEX_UNIT_PX, (this.textSize ?: textSize).toFloat())
        // The cast requires the divider's parent to give it LinearLayout params; assigning the
        // params back afterwards applies the new left and right margins.
        val layoutParams = findCachedView<View>(R.id.viewDivider)!!.layoutParams as LayoutParams
        layoutParams.leftMargin = this.dividerPadding ?: dividerPadding
        layoutParams.rightMargin = this.dividerPadding ?: dividerPadding
        findCachedView<View>(R.id.viewDivider)!!.layoutParams = layoutParams
        // Must follow the colour and drawable setup above, since both methods force-unwrap the
        // colour fields.
        updateStartView()
        updateEndView()
        // Each label forwards its click to whatever listener is set at click time; with none set,
        // the click does nothing.
        findCachedView<BltTextView>(R.id.bltTvStart)!!.setOnClickListener { onStartClickListener?.onClick(it) }
        findCachedView<BltTextView>(R.id.bltTvEnd)!!.setOnClickListener { onEndClickListener?.onClick(it) }
    }

    /**
     * Used when no attrs are given. Statuses stay NORMAL, texts and drawables stay null for init
     * to default, and the stroke colours come from fixed colour resources.
     */
    private fun setDefaultValues(
        normalColor: Int,
        highlightColor: Int,
        dividerPadding: Int,
        radius: Int,
        textSize: Int
    ) {
        this.normalTextColor = normalColor
        this.highlightTextColor = highlightColor
        this.dividerPadding = dividerPadding
        this.radius = radius
        this.textSize = textSize
        this.normalStrokeColor =
            ContextCompat.getColor(context, R.color.e4e6f0)
        this.highlightStrokeColor =
            ContextCompat.getColor(context, R.color.blue_4e8cee)
    }

    /**
     * Styles the start label from currentStatusStart; a value outside the three statuses matches
     * no branch and leaves the label as it was.
     */
    private fun updateStartView() {
        when (currentStatusStart) {
            STATUS_NORMAL -> {
                findCachedView<BltTextView>(R.id.bltTvStart)!!.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, normalDrawable, null
                )
                findCachedView<BltTextView>(R.id.bltTvStart)!!.setTextColor(normalTextColor!!)
                findCachedView<BltTextView>(R.id.bltTvStart)!!.setStokeColor(normalStrokeColor!!)
            }
            STATUS_UP -> {
                findCachedView<BltTextView>(R.id.bltTvStart)!!.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, upDrawable, null
                )
                findCachedView<BltTextView>(R.id.bltTvStart)!!.setTextColor(highlightTextColor!!)
                findCachedView<BltTextView>(R.id.bltTvStart)!!.setStokeColor(highlightStrokeColor!!)
            }
            STATUS_HIGHLIGHT -> {
                findCachedView<BltTextView>(R.id.bltTvStart)!!.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, highlightDrawable, null
                )
                findCachedView<BltTextView>(R.id.bltTvStart)!!.setTextColor(highlightTextColor!!)
                findCachedView<BltTextView>(R.id.bltTvStart)!!.setStokeColor(highlightStrokeColor!!)
            }

        }
    }

    /**
     * Same styling as updateStartView, for the end label and currentStatusEnd.
     */
    private fun updateEndView() {
        when (currentStatusEnd) {
            STATUS_NORMAL -> {
                findCachedView<BltTextView>(R.id.bltTvEnd)!!.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, normalDrawable, null
                )
                findCachedView<BltTextView>(R.id.bltTvEnd)!!.setTextColor(normalTextColor!!)
                findCachedView<BltTextView>(R.id.bltTvEnd)!!.setStokeColor(normalStrokeColor!!)
            }
            STATUS_HIGHLIGHT -> {
                findCachedView<BltTextView>(R.id.bltTvEnd)!!.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, highlightDrawable, null
                )
                findCachedView<BltTextView>(R.id.bltTvEnd)!!.setTextColor(highlightTextColor!!)
                findCachedView<BltTextView>(R.id.bltTvEnd)!!.setStokeColor(highlightStrokeColor!!)
            }

            STATUS_UP -> {
                findCachedView<BltTextView>(R.id.bltTvEnd)!!.setCompoundDrawablesWithIntrinsicBounds(
                    null, null, upDrawable, null
                )
                findCachedView<BltTextView>(R.id.bltTvEnd)!!.setTextColor(highlightTextColor!!)
                findCachedView<BltTextView>(R.id.bltTvEnd)!!.setStokeColor(highlightStrokeColor!!)
            }
        }
    }

    /**
     * Reads every style value from the DateRangeView styleable, each falling back to the passed
     * default. Drawables and texts have no default and stay null when absent, for init to fill.
     */
    private fun readAttributes(
        context: Context,
        attrs: AttributeSet,
        normalColor: Int,
        highlightColor: Int,
        dividerPadding: Int,
        radius: Int,
        textSize: Int
    ) {
        val array =
            context.obtainStyledAttributes(attrs, R.styleable.DateRangeView)
        // The finally recycles the TypedArray even when a read throws.
        try {
            // Taken without range checks; an int outside 0 to 2 matches no branch in
            // updateStartView or updateEndView.
            currentStatusStart = array.getInt(R.styleable.DateRangeView_blt_status_start, STATUS_NORMAL)
            currentStatusEnd = array.getInt(R.styleable.DateRangeView_blt_status_end, STATUS_NORMAL)
            normalTextColor = array.getColor(
                R.styleable.DateRangeView_blt_text_color_normal,
                normalColor
            )
            highlightTextColor = array.getColor(
                R.styleable.DateRangeView_blt_text_color_selected,
                highlightColor
            )
            normalDrawable = array.getDrawable(
                R.styleable.DateRangeView_blt_drawable_right_normal
            )
            highlightDrawable =
                array.getDrawable(R.styleable.DateRangeView_blt_drawable_right_highlight)
            upDrawable = array.getDrawable(R.styleable.DateRangeView_blt_drawable_right_up)
            this.dividerPadding = array.getDimensionPixelSize(
                R.styleable.DateRangeView_blt_divider_padding,
                dividerPadding
            )
            this.radius = array.getDimensionPixelSize(
                R.styleable.DateRangeView_blt_date_range_radius,
                radius
            )
            // getDimensionPixelSize converts the dimension to a whole pixel count, which init
            // later applies as a pixel text size.
            this.textSize = array.getDimensionPixelSize(R.styleable.DateRangeView_blt_text_size, textSize)
            startText = array.getString(R.styleable.DateRangeView_blt_text_start)
            endText = array.getString(R.styleable.DateRangeView_blt_text_end)
            normalStrokeColor = array.getColor(R.styleable.DateRangeView_blt_dr_stroke_color_normal, ContextCompat.getColor(context, R.color.e4e6f0))
            highlightStrokeColor = array.getColor(R.styleable.DateRangeView_blt_dr_stroke_color_highlight, ContextCompat.getColor(context, R.color.blue_4e8cee))
        } finally {
            array.recycle()
        }
    }

    @Suppress("unused")
    fun getStartStatus(): Int {
        return currentStatusStart
    }

    @Suppress("unused")
    fun getEndStatus(): Int {
        return currentStatusEnd
    }

    /**
     * Reads the label's current text, so it reflects setStartText rather than the startText field.
     */
    @Suppress("unused")
    fun getStartText(): CharSequence? {
        return findCachedView<BltTextView>(R.id.bltTvStart)?.text
    }

    @Suppress("unused")
    fun getEndText(): CharSequence? {
        return findCachedView<BltTextView>(R.id.bltTvEnd)?.text
    }

    /**
     * Restyles only when the status changes; setting the current status again does nothing.
     */
    @Suppress("unused")
    fun setStartStatus(@SourceRetainedAnnotation startStatus: Int) {
        if (startStatus != currentStatusStart) {
            currentStatusStart = startStatus
            updateStartView()
        }
    }

    @Suppress("unused")
    fun setEndStatus(@SourceRetainedAnnotation endStatus: Int) {
        if (endStatus != currentStatusEnd) {
            currentStatusEnd = endStatus
            updateEndView()
        }
    }

    /**
     * Changes only the shown text; if the view is not found, the safe call makes this do nothing.
     */
    @Suppress("unused")
    fun setStartText(text: CharSequence?) {
        findCachedView<TextView>(R.id.bltTvStart)?.text = text
    }

    @Suppress("unused")
    fun setEndText(text: CharSequence?) {
        findCachedView<TextView>(R.id.bltTvEnd)?.text = text
    }

    /**
     * After clearing, the next findCachedView for each id goes back to findViewById.
     */
    fun clearCache() {
        viewCache.clear()
    }

    // Finds a child view by id and caches it
    fun <T : View> findCachedView(id: Int): T? {
        // The return inside getOrPut leaves findCachedView with null and caches nothing, so a
        // missing id is looked up again on each call, while a found view is cached for later
        // calls. The cast to T is unchecked, so a wrong type fails as a ClassCastException at the
        // caller.
        return (viewCache.getOrPut(id) {
            val view = findViewById<View>(id)
            if (view != null) {
                view
            } else {
                return null
            }
        }) as? T
    }
}
