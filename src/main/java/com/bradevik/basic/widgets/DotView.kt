/*
 * Draws a row or column of rounded dots: the dot at the selected index uses the checked color and
 * the rest use the unchecked color. Sizes, colors, count and orientation are read once from XML
 * attributes in initAttrs, which also sizes the two shared drawables. bindViewPager ties the view
 * to a BltBannerView: page changes update the selected index and redraw, and a BannerDotObserver
 * registered on the adapter keeps the dot count equal to the banner's real item count. onMeasure
 * wraps the dots along any dimension that is not exact.
 */
package com.bradevik.basic.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.IntDef
import androidx.viewpager.widget.ViewPager
import com.bradevik.basic.R
import com.bradevik.basic.widgets.banner.BltBannerView

class DotView : View {

    /**
     * Backing field for currentIndex. The companion accessors reach it directly and skip the
     * redraw that the setter performs.
     */
    private var selectedIndex: Int = 0

    /**
     * Setting the same value again does nothing; a new value calls invalidate so that onDraw
     * repaints the checked dot.
     */
    var currentIndex: Int
        get() = selectedIndex
        set(value) {
            if (selectedIndex != value) {
                selectedIndex = value
                invalidate()
            }
        }

    /**
     * Each constructor calls initAttrs, which assigns both colors before they are read, so the !!
     * there always sees a value.
     */
    @ColorInt
    private var checkedColor: Int? = null

    @ColorInt
    private var uncheckedColor: Int? = null

    /**
     * In pixels. dotWidth is each dot's extent along the layout axis in both orientations: onDraw
     * steps by it and the vertical size adds it up, while the drawables are always dotWidth wide
     * and dotHeight tall.
     */
    private var dotWidth = 50
    private var dotHeight = 20

    //dot颗数
    private var dotCount = 3

    private var dotRadius = 10

    @Marker
    private var orientation = 0
    private var dotPadding = 20

    private val checkedDrawable = GradientDrawable()
    private val uncheckedDrawable = GradientDrawable()

    constructor(context: Context) : super(context) {
        initAttrs(null)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initAttrs(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttrs(attrs)
    }

    companion object {
        const val HORIZONTAL = 0x00000000
        const val VERTICAL = 0x00000001

        // 直接读写选中下标，不触发重绘
        @JvmStatic
        fun readCurrentIndex(view: DotView): Int = view.selectedIndex

        /**
         * BannerDotObserver uses these to reset the index before calling setDotCount, so the reset
         * itself causes no invalidate.
         */
        @JvmStatic
        fun writeCurrentIndex(view: DotView, index: Int) {
            view.selectedIndex = index
        }
    }

    /**
     * 说明：测量View高度 Float
     *
     */
    private fun computeVerticalSize(): Float {
        // The branch leaves the gaps out of the sum when there are zero or one dots. With 3 dots
        // of 50, a gap of 20 and no view padding, the result is 150 + 40 = 190.
        return when (dotCount > 1) {
            false -> {
                (paddingTop + paddingBottom + dotWidth * dotCount).toFloat()
            }
            true -> {
                (paddingTop + paddingBottom + dotWidth * dotCount).toFloat() + (dotCount - 1) * dotPadding
            }
        }
    }

    /**
     * 说明：测量View宽度 Float
     *
     */
    private fun computeHorizontalSize(): Float {
        // Same sum as computeVerticalSize, but along the horizontal axis using left and right
        // padding.
        return when (dotCount > 1) {
            false -> {
                (paddingLeft + paddingRight + dotWidth * dotCount).toFloat()
            }
            true -> {
                (paddingLeft + paddingRight + dotWidth * dotCount).toFloat() + (dotCount - 1) * dotPadding
            }
        }
    }

    /**
     * 说明：属性初始化
     *
     */
    private fun initAttrs(attrs: AttributeSet?) {
        // Without XML attributes, the sizes keep their field defaults and the colors use the
        // defaults below.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DotView)
        try {
            checkedColor =
                typedArray.getColor(R.styleable.DotView_blt_dot_checked_color, Color.RED)

            uncheckedColor =
                typedArray.getColor(R.styleable.DotView_blt_dot_unchecked_color, Color.GREEN)

            dotWidth =
                typedArray.getDimensionPixelSize(R.styleable.DotView_blt_dot_width, dotWidth)
            dotHeight =
                typedArray.getDimensionPixelSize(R.styleable.DotView_blt_dot_height, dotHeight)
            dotRadius =
                typedArray.getDimensionPixelSize(R.styleable.DotView_blt_dot_radius, dotRadius)
            dotCount =
                typedArray.getInt(R.styleable.DotView_blt_dot_count, dotCount)
            orientation =
                typedArray.getInt(R.styleable.DotView_blt_dot_orientation, orientation)
            dotPadding =
                typedArray.getDimensionPixelSize(R.styleable.DotView_blt_dot_padding, dotPadding)
        } finally {
            typedArray.recycle()
        }

        // Bounds and radius are fixed here, and no other method changes the size fields, so they
        // hold for the view's lifetime.
        checkedDrawable.setColor(checkedColor!!)
        checkedDrawable.setBounds(0, 0, dotWidth, dotHeight)
        checkedDrawable.cornerRadius = dotRadius.toFloat()

        uncheckedDrawable.setColor(uncheckedColor!!)
        uncheckedDrawable.setBounds(0, 0, dotWidth, dotHeight)
        uncheckedDrawable.cornerRadius = dotRadius.toFloat()
    }

    /**
     *
     * 绑定BannerView
     */
    fun bindViewPager(viewPager: BltBannerView) {
        // The adapter must be set beforehand, because the !! below throws otherwise. Each call
        // adds another listener and observer, and getRealPosition maps the pager position to the
        // real item index that the dots count.
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                currentIndex = viewPager.getRealPosition(position)
            }
        })
        setDotCount(viewPager.getRealPhotosCount())

        // Registered after the count is set, so later adapter changes are applied by the observer.
        viewPager.adapter!!.registerDataSetObserver(BannerDotObserver(viewPager, this))
    }

    override fun onDraw(canvas: Canvas?) {
        if (dotCount > 0 && canvas != null) {
            for (i: Int in 0 until dotCount) {
                // save and restore undo each translate, so every dot's offset is measured from the
                // view's origin rather than added to the previous one.
                canvas.save()
                // Dot i starts at i*(dotWidth+dotPadding) along the orientation axis, after the
                // padding. With 50 and 20, dot 2 starts at 140. An index outside 0 until dotCount
                // leaves every dot unchecked.
                val offset = (dotWidth * i + i * dotPadding).toFloat()
                // Any orientation other than HORIZONTAL, including a value outside the Marker set
                // read from XML, lays the dots out vertically.
                if (orientation == HORIZONTAL) {
                    canvas.translate(paddingLeft + offset, paddingTop.toFloat())
                } else {
                    canvas.translate(paddingLeft.toFloat(), paddingTop + offset)
                }
                if (i == currentIndex) {
                    checkedDrawable.draw(canvas)
                } else {
                    uncheckedDrawable.draw(canvas)
                }
                canvas.restore()
            }
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // A MeasureSpec size is used only in EXACTLY mode. AT_MOST and UNSPECIFIED are handled
        // alike, and the computed size is used without comparing it to the spec size.
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            //精确值模式，直接设置宽高
            setMeasuredDimension(widthSize, heightSize)
        } else if (widthMode == MeasureSpec.EXACTLY) {
            //宽度精确值，设置宽度，高度单独测量
            // 高度需要动态计算
            if (orientation == HORIZONTAL) {
                // A horizontal row is one dot tall, so only dotHeight and the vertical padding
                // count.
                setMeasuredDimension(widthSize, paddingTop + paddingBottom + dotHeight)
            } else {
                setMeasuredDimension(widthSize, computeVerticalSize().toInt())
            }
        } else if (heightMode == MeasureSpec.EXACTLY) {
            //高度精确值，设置高度，宽度单独测量
            // 宽度需要动态计算
            if (orientation == HORIZONTAL) {
                setMeasuredDimension(computeHorizontalSize().toInt(), heightSize)
            } else {
                // A vertical column is one dot wide, so the width is dotWidth plus the horizontal
                // padding.
                setMeasuredDimension(dotWidth + paddingLeft + paddingRight, heightSize)
            }
        } else {
            //均为非精确值
            // 宽高都是动态计算
            if (orientation == HORIZONTAL) {
                //线性排列dot，参与排列dot的宽度是 dotWidth * dotCount + dotPadding * (dotCount - 1)
                setMeasuredDimension(computeHorizontalSize().toInt(), dotHeight + paddingTop + paddingBottom)
            } else {
                //线性排列dot，参与排列dot的高度是 dotWidth * dotCount + dotPadding * (dotCount - 1)
                setMeasuredDimension(paddingLeft + paddingRight + dotWidth, computeVerticalSize().toInt())
            }
        }
    }

    /**
     * A repeated count does nothing; a new count requests layout so that onMeasure recomputes the
     * size for the new number of dots.
     */
    fun setDotCount(count: Int) {
        if (count != dotCount) {
            dotCount = count
            requestLayout()
        }
    }

    /**
     * Source-only IntDef for lint checks on orientation; values read from XML are not checked at
     * runtime.
     */
    @IntDef(HORIZONTAL, VERTICAL)
    @Retention(AnnotationRetention.SOURCE)
    annotation class Marker
}
