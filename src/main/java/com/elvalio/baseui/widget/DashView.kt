/*
 * Draws one dashed line, horizontal or vertical, across the view's padded content area. Dash
 * length and gap fill a shared two-slot interval array that becomes the paint's DashPathEffect.
 * Stroke thickness comes from the content size across the line and is reset on each layout and
 * orientation change, and onDraw centres the line.
 */
package com.elvalio.baseui.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Shader
import android.os.Build
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.elvalio.baseui.R
import com.bradevik.basic.utils.dpToPx

class DashView : View {
    companion object {
        const val HORIZENTAL = 0
        const val VERTICAL = 1
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class Orientation

    private val dashColorDefault by lazy {
        ContextCompat.getColor(context, R.color.baseui_dash_color_default)
    }
    @ColorInt
    private var dashColor: Int = dashColorDefault

    /**
     * Slot 0 is the dash length and slot 1 the gap, both in pixels; the same array is reused for
     * every effect.
     */
    private val intervals = FloatArray(2)

    private val paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }

    private val dashGapDefault: Int
    private val dashWidthDefault: Int

    private var dashGap: Float
    private var dashWidth: Float
    @Orientation
    private var orientation: Int = HORIZENTAL

    constructor(context: Context?) : this(context, null)
    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Below API 28 the view renders in a software layer instead of hardware.
        if (Build.VERSION.SDK_INT < 28) {
            setLayerType(LAYER_TYPE_SOFTWARE, null)
        }

        // Defaults are 1dp of gap and 9dp of dash, used when attributes are absent.
        dashGapDefault = context.dpToPx(1f)
        dashWidthDefault = context.dpToPx(9f)

        // Without attributes the color stays at its default and orientation stays horizontal.
        if (attrs == null || context == null) {
            dashWidth = dashWidthDefault.toFloat()
            dashGap = dashGapDefault.toFloat()
        } else {
            val a: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.DashView)
            dashColor = a.getColor(R.styleable.DashView_android_color, dashColorDefault)

            val width: Int =
                a.getDimensionPixelSize(R.styleable.DashView_android_dashWidth, dashWidthDefault)
            val gap: Int =
                a.getDimensionPixelSize(R.styleable.DashView_android_dashGap, dashGapDefault)

            @Orientation
            val orientation: Int =
                a.getInt(R.styleable.DashView_android_orientation, HORIZENTAL)
            a.recycle()

            dashWidth = width.toFloat()
            dashGap = gap.toFloat()
            this.orientation = orientation
        }

        // Installs the dash pattern before the first draw; stroke width waits for layout.
        updatePathEffect()
    }

    /**
     * Phase 0 makes the pattern start with a full dash: with the defaults, 9dp painted then 1dp
     * skipped, repeating.
     */
    private fun updatePathEffect() {
        paint.style = Paint.Style.FILL_AND_STROKE
        intervals[0] = dashWidth
        intervals[1] = dashGap
        paint.pathEffect = DashPathEffect(intervals, 0f)
    }

    /**
     * The stroke spans the whole content extent across the line, so the dash fills it edge to
     * edge; e.g. a horizontal view 20px tall with 4px top and bottom padding gets a 12px stroke.
     * Padding changes apply only at the next layout.
     */
    private fun updateStrokeWidth() {
        val width =
            if (orientation == HORIZENTAL)
                height - paddingTop - paddingBottom
            else
                width - paddingLeft - paddingRight
        paint.strokeWidth = width.toFloat()
    }

    @ColorInt
    fun getDashColor(): Int = dashColor

    fun getDashGap(): Float = dashGap

    fun getDashWidth(): Float = dashWidth

    @Orientation
    fun getOrientation(): Int = orientation

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        canvas ?: return
        paint.color = dashColor

        if (orientation == HORIZENTAL) {
            // Centre of the content area, e.g. 4 + (20 - 4 - 4) * 0.5 = 10, so the stroke's
            // half-width reaches exactly to the padding edges.
            val y = paddingTop + (height - paddingTop - paddingBottom) * 0.5f
            canvas.drawLine(paddingLeft.toFloat(), y, (width - paddingRight).toFloat(), y, paint)
        } else {
            val x = paddingLeft + (width - paddingLeft - paddingRight) * 0.5f
            canvas.drawLine(x, paddingTop.toFloat(), x, (height - paddingBottom).toFloat(), paint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        updateStrokeWidth()
    }

    fun setDashColorInt(@ColorInt dashColorInt: Int) {
        if (dashColor != dashColorInt) {
            dashColor = dashColorInt
            paint.color = dashColorInt
            invalidate()
        }
    }

    fun setDashColorRes(@ColorRes dashColorRes: Int) {
        setDashColorInt(ContextCompat.getColor(context, dashColorRes))
    }

    fun setDashGap(dashGap: Float) {
        if (this.dashGap != dashGap) {
            this.dashGap = dashGap
            // The shared interval array is updated, then the effect is rebuilt from it.
            intervals[1] = dashGap
            paint.pathEffect = DashPathEffect(intervals, 0f)
            updatePathEffect()
            invalidate()
        }
    }

    fun setDashWidth(dashWidth: Float) {
        if (this.dashWidth != dashWidth) {
            this.dashWidth = dashWidth
            intervals[0] = dashWidth
            paint.pathEffect = DashPathEffect(intervals, 0f)
            updatePathEffect()
            invalidate()
        }
    }

    fun setOrientation(@Orientation orientation: Int) {
        if (this.orientation != orientation) {
            this.orientation = orientation
            // Switching orientation changes which axis sets the thickness, so it is recomputed now
            // rather than at the next layout.
            updateStrokeWidth()
            invalidate()
        }
    }

    fun setShader(shader: Shader) {
        // Nothing is invalidated here, so the shader shows on the next draw.
        paint.shader = shader
    }
}
