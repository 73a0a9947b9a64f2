/*
 * Draws icon-font glyphs on up to four sides of a text view, outside the text area. Init reads
 * per-side glyph text, colors and pixel sizes from attributes, along with the padding the layout
 * asked for. measureIcons sizes each glyph that is present with a separate paint. updatePadding
 * then sets the real padding to that padding plus the glyph size plus the compound drawable gap,
 * so TextView lays its text out clear of the icons. onDraw lets TextView draw the text, then
 * paints each glyph in the padding band; text or size setters re-measure and re-pad, while color
 * setters only redraw.
 */
package com.bradevik.basic.widgets.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.elvalio.baseui.util.setRoundOutline
import com.noober.background.BackgroundFactory
import com.bradevik.basic.R
import com.bradevik.basic.utils.DimensionUtils
import kotlin.math.roundToInt

/**
 * @desc 文字为字体图标
 */
class IconTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
  AppCompatTextView(context, attrs, defStyleAttr) {
  /**
   * Thickens the main text, not the icons, by stroking glyph outlines 1.4px while filling; the
   * equality check skips repeated paint writes.
   */
  var isMediumBold: Boolean = false
    set(value) {
      if (field == value) {
        return
      }
      field = value
      paint.let {
        it.strokeWidth = if (value) 1.4F else 0F
        it.style = if (value) Paint.Style.FILL_AND_STROKE else Paint.Style.FILL
      }
    }
  private val defaultIconColor: Int = ContextCompat.getColor(context, R.color.color_999999)
  private val iconFontRes: Int = R.font.iconfont
  /**
   * Each side defaults to 14dp in pixels until an attribute overrides it.
   */
  var iconLeftSize: Int = DimensionUtils.dpToPx(14).toInt()
    private set
  var iconRightSize: Int = DimensionUtils.dpToPx(14).toInt()
    private set
  var iconTopSize: Int = DimensionUtils.dpToPx(14).toInt()
    private set
  var iconBottomSize: Int = DimensionUtils.dpToPx(14).toInt()
    private set
  private var iconLeftColor: Int = defaultIconColor
  private var iconRightColor: Int = defaultIconColor
  private var iconTopColor: Int = defaultIconColor
  private var iconBottomColor: Int = defaultIconColor
  /**
   * Padding requested by the layout or by setPadding, without icon space; the view's real padding
   * is always recomputed from these in updatePadding.
   */
  var innerPaddingLeft = 0
    private set
  var innerPaddingRight = 0
    private set
  var innerPaddingTop = 0
    private set
  var innerPaddingBottom = 0
    private set

  /**
   * A separate paint, so icon size and color changes never touch the text paint; if loading the
   * icon font throws, the typeface is left unset and glyphs draw in the paint's default face.
   */
  private val iconPaint: TextPaint by lazy {
    TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
      try { typeface = ResourcesCompat.getFont(context, iconFontRes) } catch (e: Exception) {}
    }
  }

  /**
   * Shared scratch metrics: each draw step refills it for the current icon size before reading it,
   * so reading it without a fresh load would use the previous side's values.
   */
  private val fontMetrics: Paint.FontMetrics = Paint.FontMetrics()
  private var iconLeftText: String? = null
  private var iconRightText: String? = null
  private var iconTopText: String? = null
  private var iconBottomText: String? = null
  /**
   * Measured glyph bounds in pixels; they are only refreshed for sides whose text is non-null, and
   * readers check the text first.
   */
  private var iconLeftWidth: Int = 0
  private var iconLeftHeight: Int = 0
  private var iconRightWidth: Int = 0
  private var iconRightHeight: Int = 0
  private var iconTopWidth: Int = 0
  private var iconTopHeight: Int = 0
  private var iconBottomWidth: Int = 0
  private var iconBottomHeight: Int = 0
  private var roundAsCircle = false

  init {
    val array = context.obtainStyledAttributes(attrs, R.styleable.IconTextView)
    val isBold = array.getBoolean(R.styleable.IconTextView_is_bold, false)
    iconLeftText = array.getString(R.styleable.IconTextView_iconLeft)
    iconRightText = array.getString(R.styleable.IconTextView_iconRight)
    iconTopText = array.getString(R.styleable.IconTextView_iconTop)
    iconBottomText = array.getString(R.styleable.IconTextView_iconBottom)

    iconLeftColor = array.getColor(R.styleable.IconTextView_iconLeftColor, defaultIconColor)
    iconRightColor = array.getColor(R.styleable.IconTextView_iconRightColor, defaultIconColor)
    iconTopColor = array.getColor(R.styleable.IconTextView_iconTopColor, defaultIconColor)
    iconBottomColor = array.getColor(R.styleable.IconTextView_iconBottomColor, defaultIconColor)

    iconLeftSize = array.getDimensionPixelSize(R.styleable.IconTextView_iconLeftSize, iconLeftSize)
    iconRightSize = array.getDimensionPixelSize(R.styleable.IconTextView_iconRightSize, iconRightSize)
    iconTopSize = array.getDimensionPixelSize(R.styleable.IconTextView_iconTopSize, iconTopSize)
    iconBottomSize = array.getDimensionPixelSize(R.styleable.IconTextView_iconBottomSize, iconBottomSize)

    roundAsCircle = array.getBoolean(R.styleable.IconTextView_roundAsCircle, roundAsCircle)

    // -1 marks the shared size as absent; when present it replaces all four per-side sizes,
    // whatever they were set to above.
    array.getDimensionPixelSize(R.styleable.IconTextView_iconSize, -1).takeIf { it > -1 }?.let {
      iconLeftSize = it
      iconRightSize = it
      iconTopSize = it
      iconBottomSize = it
    }
    // A shared color list overrides every per-side color, but only its default color is used, so
    // state changes do not recolor icons.
    array.getColorStateList(R.styleable.IconTextView_iconColor)?.let {
      iconLeftColor = it.defaultColor
      iconRightColor = it.defaultColor
      iconTopColor = it.defaultColor
      iconBottomColor = it.defaultColor
    }
    // Must run before recycle, since it still reads from the array.
    applyPaddingAttributes(array)

    array.recycle()

    // Applied directly to the text paint, and isMediumBold is kept in step.
    if (isBold) paint.apply {
      strokeWidth = 1.4F
      style = Paint.Style.FILL_AND_STROKE
      isMediumBold = true
    }

    // Only in the layout editor is the background built from attributes here.
    if (isInEditMode) {
      BackgroundFactory.setViewBackground(context, attrs, this)
    }

    // Measuring comes first because updatePadding needs the glyph widths and heights.
    measureIcons()
    updatePadding()
    if (roundAsCircle) setRoundOutline(roundAsCircle = true)
  }

  private fun updatePadding() {
    // Example: icon width 20, compound drawable padding 8, inner left 12 gives a left padding of
    // 40; without a left icon it stays 12.
    val paddingLeft = if (iconLeftText == null) innerPaddingLeft else iconLeftWidth + compoundDrawablePadding + innerPaddingLeft
    val paddingRight = if (iconRightText == null) innerPaddingRight else iconRightWidth + compoundDrawablePadding + innerPaddingRight
    val paddingTop = if (iconTopText == null) innerPaddingTop else iconTopHeight + compoundDrawablePadding + innerPaddingTop
    val paddingBottom = if (iconBottomText == null) innerPaddingBottom else iconBottomHeight + compoundDrawablePadding + innerPaddingBottom

    // Calls super to bypass the override below, which would overwrite the inner padding with these
    // totals.
    super.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
  }

  private fun drawIconText(canvas: Canvas, text: String, color: Int, size: Float, x: Float, baseY: Float) {
    iconPaint.apply {
      this.color = color
      textSize = size
      getFontMetrics(fontMetrics)
    }
    canvas.drawText(text, x, baseY, iconPaint)
  }

  /**
   * Sets the icon paint to this size and refills the shared metrics, which the caller reads right
   * after to place the baseline.
   */
  private fun loadIconMetrics(size: Int) {
    iconPaint.textSize = size.toFloat()
    iconPaint.getFontMetrics(fontMetrics)
  }

  private fun drawBottomIcon(canvas: Canvas) {
    val text = iconBottomText ?: return
    // Horizontal centering inside the inner padding: width 200, inner left and right 10, icon
    // width 20 gives x = 10 + 90 - 10 = 90.
    val centerX = width - innerPaddingLeft - innerPaddingRight
    val x = innerPaddingLeft + centerX / 2f - (iconBottomWidth / 2f)
    val baseY = (height - innerPaddingBottom).toFloat()
    loadIconMetrics(iconBottomSize)
    // Lifting the baseline by the descent keeps the glyph's lowest point on the inner bottom
    // padding edge.
    val y = baseY - fontMetrics.bottom
    drawIconText(canvas, text, iconBottomColor, iconBottomSize.toFloat(), x, y)
  }

  private fun drawLeftIcon(canvas: Canvas) {
    val text = iconLeftText ?: return
    val x = innerPaddingLeft.toFloat()
    loadIconMetrics(iconLeftSize)
    val centerY = height - innerPaddingTop - innerPaddingBottom
    // Centers the glyph vertically: with height 100, inner top and bottom 10, top -13 and bottom
    // 3, y = 10 + 40 + 5 = 55, putting the glyph's middle at 50.
    val y = innerPaddingTop + centerY / 2f - fontMetrics.run { bottom + top } / 2f
    drawIconText(canvas, text, iconLeftColor, iconLeftSize.toFloat(), x, y)
  }

  private fun drawRightIcon(canvas: Canvas) {
    val text = iconRightText ?: return
    // Right-aligns the glyph against the inner right padding, using the width from measureIcons.
    val x = width - innerPaddingRight - iconRightWidth.toFloat()
    loadIconMetrics(iconRightSize)
    val centerY = height - innerPaddingTop - innerPaddingBottom
    val y = innerPaddingTop + centerY / 2f - fontMetrics.run { bottom + top } / 2f
    drawIconText(canvas, text, iconRightColor, iconRightSize.toFloat(), x, y)
  }

  private fun drawTopIcon(canvas: Canvas) {
    val text = iconTopText ?: return
    val centerX = width - innerPaddingLeft - innerPaddingRight
    val x = innerPaddingLeft + centerX / 2f - (iconTopWidth / 2f)
    val baseY = innerPaddingTop.toFloat()
    loadIconMetrics(iconTopSize)
    // The baseline sits one full glyph height (bottom minus top) below the inner top padding, e.g.
    // 10 + 16 = 26.
    val y = baseY + fontMetrics.run { bottom - top }
    drawIconText(canvas, text, iconTopColor, iconTopSize.toFloat(), x, y)
  }

  /**
   * Later reads override earlier ones, so precedence runs padding, then horizontal or vertical,
   * then start or end, then left or right; -1 marks the three shorthand attributes as absent.
   */
  private fun applyPaddingAttributes(array: TypedArray) {
    innerPaddingLeft = array.getDimensionPixelSize(R.styleable.IconTextView_android_paddingLeft, innerPaddingLeft)
    innerPaddingRight = array.getDimensionPixelSize(R.styleable.IconTextView_android_paddingRight, innerPaddingRight)
    innerPaddingTop = array.getDimensionPixelSize(R.styleable.IconTextView_android_paddingTop, innerPaddingTop)
    innerPaddingBottom = array.getDimensionPixelSize(R.styleable.IconTextView_android_paddingBottom, innerPaddingBottom)
    innerPaddingLeft = array.getDimensionPixelSize(R.styleable.IconTextView_android_paddingStart, innerPaddingLeft)
    innerPaddingRight = array.getDimensionPixelSize(R.styleable.IconTextView_android_paddingEnd, innerPaddingRight)
    val horizontalPadding = array.getDimensionPixelSize(R.styleable.IconTextView_android_paddingHorizontal, -1)
    val verticalPadding = array.getDimensionPixelSize(R.styleable.IconTextView_android_paddingVertical, -1)
    val padding = array.getDimensionPixelSize(R.styleable.IconTextView_android_padding, -1)

    if (horizontalPadding > -1)
      innerPaddingLeft = horizontalPadding.also { innerPaddingRight = it }
    if (verticalPadding > -1)
      innerPaddingTop = verticalPadding.also { innerPaddingBottom = it }
    if (padding > -1)
      innerPaddingLeft = padding.also { innerPaddingRight = it; innerPaddingTop = it; innerPaddingBottom = it }
  }

  /**
   * Only sides with glyph text are measured; height is the full metrics span, bottom minus top,
   * rounded to whole pixels.
   */
  private fun measureIcons() {
    val paint = iconPaint
    iconLeftText?.let {
      paint.textSize = iconLeftSize.toFloat()
      iconLeftWidth = measureTextWidth(paint, it)
      paint.getFontMetrics(fontMetrics)
      iconLeftHeight = fontMetrics.run {
        (bottom - top).roundToInt()
      }
    }
    iconRightText?.let {
      paint.textSize = iconRightSize.toFloat()
      iconRightWidth = measureTextWidth(paint, it)
      paint.getFontMetrics(fontMetrics)
      iconRightHeight = fontMetrics.run {
        (bottom - top).roundToInt()
      }
    }
    iconTopText?.let {
      paint.textSize = iconTopSize.toFloat()
      iconTopWidth = measureTextWidth(paint, it)
      paint.getFontMetrics(fontMetrics)
      iconTopHeight = fontMetrics.run {
        (bottom - top).roundToInt()
      }
    }
    iconBottomText?.let {
      paint.textSize = iconBottomSize.toFloat()
      iconBottomWidth = measureTextWidth(paint, it)
      paint.getFontMetrics(fontMetrics)
      iconBottomHeight = fontMetrics.run {
        (bottom - top).roundToInt()
      }
    }
  }

  private fun measureTextWidth(paint: TextPaint, content: String): Int {
    return paint.measureText(content).roundToInt()
  }

  /**
   * Icons are drawn after the text, so they paint on top of anything TextView drew in the padding
   * band.
   */
  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    drawLeftIcon(canvas)
    drawTopIcon(canvas)
    drawRightIcon(canvas)
    drawBottomIcon(canvas)
  }

  /**
   * The gap between icon and text is part of each side's padding, so a new gap recomputes it.
   */
  override fun setCompoundDrawablePadding(pad: Int) {
    super.setCompoundDrawablePadding(pad)
    updatePadding()
  }

  fun setIconBottomColor(@ColorInt iconBottomColor: Int) {
    if (this.iconBottomColor == iconBottomColor) {
      return
    }
    this.iconBottomColor = iconBottomColor
    invalidate()
  }

  /**
   * A text change alters glyph size, so it re-measures and re-pads before redrawing; setting the
   * same value does nothing.
   */
  fun setIconLeft(iconLeft: String?) {
    if (this.iconLeftText == iconLeft) {
      return
    }
    this.iconLeftText = iconLeft
    measureIcons()
    updatePadding()
    invalidate()
  }

  /**
   * Resolves the string resource and goes through the String overload, including its equality
   * check.
   */
  fun setIconLeft(@StringRes leftRes: Int) = setIconLeft(context.getString(leftRes))

  fun setIconLeftColor(@ColorInt iconLeftColor: Int) {
    if (this.iconLeftColor == iconLeftColor) {
      return
    }
    this.iconLeftColor = iconLeftColor
    invalidate()
  }

  fun setIconRight(iconRight: String?) {
    if (this.iconRightText == iconRight) {
      return
    }
    this.iconRightText = iconRight
    measureIcons()
    updatePadding()
    invalidate()
  }

  fun setIconRight(@StringRes rightRes: Int) = setIconRight(context.getString(rightRes))

  fun setIconRightColor(@ColorInt iconRightColor: Int) {
    if (this.iconRightColor == iconRightColor) {
      return
    }
    this.iconRightColor = iconRightColor
    invalidate()
  }

  /**
   * Only the right side can be resized after init; the other sizes have private setters.
   */
  fun setIconRightSize(iconRightSize: Int) {
    if (this.iconRightSize == iconRightSize) {
      return
    }
    this.iconRightSize = iconRightSize
    measureIcons()
    updatePadding()
    invalidate()
  }

  /**
   * The top icon can only be set from a string resource, and it cannot be cleared back to null.
   */
  fun setIconTop(@StringRes iconTopRes: Int) {
    val iconTopText = context.getString(iconTopRes)
    if (this.iconTopText == iconTopText) {
      return
    }
    this.iconTopText = iconTopText
    measureIcons()
    updatePadding()
    invalidate()
  }

  fun setIconTopColor(@ColorInt iconTopColor: Int) {
    if (this.iconTopColor == iconTopColor) {
      return
    }
    this.iconTopColor = iconTopColor
    invalidate()
  }

  /**
   * Stores the requested values as inner padding and adds icon space on top, so callers never
   * overwrite the room kept for icons.
   */
  override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
    innerPaddingLeft = left
    innerPaddingTop = top
    innerPaddingRight = right
    innerPaddingBottom = bottom
    updatePadding()
  }

  /**
   * Start maps to left and end to right directly, whatever the layout direction.
   */
  override fun setPaddingRelative(start: Int, top: Int, end: Int, bottom: Int) {
    setPadding(start, top, end, bottom)
  }

  /**
   * Turning rounding off clears the outline provider and disables clipping, undoing
   * setRoundOutline.
   */
  fun setRoundAsCircle(round: Boolean) {
    if (roundAsCircle == round) {
      return
    }
    roundAsCircle = round
    if (round) {
      setRoundOutline(roundAsCircle = true)
    } else {
      outlineProvider = null
      clipToOutline = false
    }
  }
}
