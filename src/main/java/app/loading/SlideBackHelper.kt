/*
 * Shows an edge-swipe back indicator over an activity and triggers back navigation when the swipe
 * is released far enough to the right. attach must run first: it stores the activity, sets the
 * trigger distance to a third of the screen width, and inflates the indicator sized from
 * SlideBackView's dimensions. The activity then forwards touches to onTouchEvent. A press within
 * 16 dp of the left edge adds the indicator to the decor view, moves follow the finger, and up or
 * cancel removes it. The return value reports whether a slide is in progress.
 */
package app.loading

import android.app.Activity
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bradevik.basic.R
import com.bradevik.basic.utils.AppUtils
import com.bradevik.basic.widgets.SlideBackView

/*
 * 描   述:  滑动返回动画辅助类
 */
class SlideBackHelper {
    companion object {
        /** 触发侧滑的区域宽度 */
        private const val EDGE_WIDTH_DP = 16
    }

    private var mActivity: Activity? = null
    private var mSliding: Boolean = false
    private var startX: Float = 0.toFloat()
    /** 侧滑触发的距离 */
    private var triggerDistance: Float = 0.toFloat()
    private var slideView: View? = null
    private var slideBackView: SlideBackView? = null
    private var container: ViewGroup? = null
    private var layoutParams: FrameLayout.LayoutParams? = null
    private var slideViewHeight: Int = 0

    fun attach(activity: Activity) {
        this.mActivity = activity
        val manager = activity.windowManager
        val outMetrics = DisplayMetrics()
        manager.defaultDisplay.getMetrics(outMetrics)
        // For example, a 1080 px wide screen gives a trigger distance of 360 px.
        this.triggerDistance = outMetrics.widthPixels.toFloat() / 3
        this.container = activity.window.decorView as ViewGroup

        val slideViewWidth = AppUtils.dp2px(activity, SlideBackView.maxSlideWidth)
        slideViewHeight = AppUtils.dp2px(activity, SlideBackView.defaultBackWidth)
        layoutParams = FrameLayout.LayoutParams(slideViewWidth, slideViewHeight)
        slideView = LayoutInflater.from(activity).inflate(R.layout.view_slideback, container, false)
        slideBackView = slideView!!.findViewById(R.id.slideBackView)
    }

    fun onTouchEvent(event: MotionEvent): Boolean {
        val rawX = event.rawX
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.rawX
                // The parent check keeps the indicator from being added twice while it is still
                // attached.
                if (rawX <= AppUtils.dp2px(mActivity, EDGE_WIDTH_DP.toFloat()) && slideView!!.parent == null) {
                    mSliding = true
                    // Centers the indicator on the touch point: rawY 800 with a height of 150
                    // gives topMargin 725.
                    layoutParams!!.topMargin = (event.rawY - slideViewHeight * 0.5f).toInt()
                    slideBackView!!.setSlideOffset(Math.abs(rawX))
                    container!!.addView(slideView, layoutParams)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = rawX - startX
                if (mSliding) {
                    // The offset is half the drag distance and stops updating once the drag passes
                    // triggerDistance, so the indicator holds its last size.
                    if (Math.abs(dx) <= triggerDistance) {
                        slideBackView!!.setSlideOffset(Math.abs(dx) / 2)
                    }
                    layoutParams!!.topMargin = (event.rawY - slideViewHeight * 0.5f).toInt()
                    // Setting layoutParams again makes the new top margin take effect.
                    slideView!!.layoutParams = layoutParams
                }
            }
            MotionEvent.ACTION_UP -> {
                if (mSliding) {
                    // The absolute release x is compared, not the drag distance: on a 1080 px
                    // screen, releasing at x 400 (past 360) goes back.
                    if (rawX >= triggerDistance) {
                        mActivity!!.onBackPressed()
                    }
                    // Removed whether or not back was triggered, so the next edge press can add it
                    // again.
                    container!!.removeView(slideView)
                }
                mSliding = false
                // Runs even when no slide was active, so attach must have been called or the
                // non-null assertion throws.
                slideBackView!!.setSlideOffset(0f)
            }
            MotionEvent.ACTION_CANCEL -> {
                if (mSliding) {
                    container!!.removeView(slideView)
                }
                mSliding = false
                slideBackView!!.setSlideOffset(0f)
            }
        }
        // True from an edge press until up or cancel, letting the caller treat those events as
        // consumed.
        return mSliding
    }

}
