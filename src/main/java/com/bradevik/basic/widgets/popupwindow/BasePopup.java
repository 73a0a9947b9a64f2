/*
 * Wraps a PopupWindow that apply builds lazily, and only once. apply creates the window, runs the
 * layout hooks (which may set the content and options through this class's setters), inflates the
 * layout id if no view was given, pushes size, focus and touch options to the window and then runs
 * the view hooks with the content view. Showing always calls apply first, then optionally dims the
 * activity's root through its overlay; the window's dismiss calls back into onDismiss, which
 * removes that dim before calling the user's listener. Most options are read only in apply, so
 * they must be set before the first apply or show.
 */
package com.bradevik.basic.widgets.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.PopupWindow;

import androidx.annotation.LayoutRes;

/**
 * A PopupWindow built on first use (apply, or the first show): the layout hook of the subclass
 * sets the content (setContentView) and the options, then the view hook binds the views. The
 * subclasses name the two hooks in several ways; each is called once, in the order below.
 */
@SuppressWarnings("unchecked")
public abstract class BasePopup<T extends BasePopup> implements PopupWindow.OnDismissListener {

    /**
     * Needed by apply to build the window and inflate the layout; the dim is used only when this
     * is an Activity.
     */
    protected Context context;
    /**
     * Null until apply has run; the show, dismiss and size setters depend on that.
     */
    private PopupWindow popupWindow;
    private View contentView;
    /**
     * Used by apply only when no content view has been given.
     */
    @LayoutRes
    private int layoutId;
    /**
     * Stored values are pushed to the window by apply and, once the window exists, by setWidth and
     * setHeight.
     */
    private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * Read only in apply; it sets the window's focus and is also a precondition for the
     * outside-touch flag.
     */
    private boolean focusAndOutsideEnable = true;
    /**
     * Takes effect only when focusAndOutsideEnable is true as well.
     */
    private boolean outsideTouchable = true;
    /**
     * Read when showing and when dismissing; the dim also needs an Activity context.
     */
    private boolean backgroundDimEnable;
    /**
     * Multiplied by 255 for the dim alpha: 0.7 gives (int) 178.5 = 178.
     */
    private float dimValue = 0.7f;
    /**
     * Set before the window is built, so any later apply, including one made by a hook, returns at
     * once.
     */
    private boolean created;
    /**
     * Called after the dim is cleared.
     */
    private PopupWindow.OnDismissListener onDismissListener;

    public BasePopup() {
    }

    public BasePopup(Context context) {
        this.context = context;
    }

    /**
     * The cast is unchecked and relies on T being the subclass itself, so the fluent setters keep
     * the subclass type.
     */
    private T self() {
        return (T) this;
    }

    // ---- the layout hook (sets content and options) ----

    public void initAttributes() {
    }

    /**
     * All layout hooks are empty here; a subclass overrides whichever ones it uses.
     */
    public void initLayout() {
    }

    public void setupPopup() {
    }

    public void configurePopup() {
    }

    public void setContentLayout() {
    }

    public void initPopup() {
    }

    public void initView() {
    }

    /**
     * Despite its name this is a void hook, the last of the layout hooks.
     */
    public void getLayoutId() {
    }

    // ---- the view hook (binds the content view) ----

    public void initViews(View view, T popup) {
    }

    /**
     * The view hooks get the content view and this popup; they run only when a content view
     * exists.
     */
    public void onViewCreated(View view, T popup) {
    }

    public void onBindView(View view, T popup) {
    }

    public void bindContentView(View view, T popup) {
    }

    public void onPopupViewReady(View view, T popup) {
    }

    public void initContentView(View view, T popup) {
    }

    /**
     * Runs once the PopupWindow exists and before the content is set: the layout hooks run here.
     */
    public void onPopupWindowCreated() {
        // The window already exists here, so a hook may call setWidth or setHeight, which reach
        // the window at once.
        initAttributes();
        initLayout();
        setupPopup();
        configurePopup();
        setContentLayout();
        initPopup();
        initView();
        getLayoutId();
    }

    /**
     * Builds the window once; later calls return at once.
     */
    public T apply() {
        if (created) {
            return self();
        }
        created = true;
        // Built before the hooks run, so a hook's setContentView(View) goes straight to the window
        // as well as being kept here.
        popupWindow = new PopupWindow(context);
        onPopupWindowCreated();
        // A view given directly wins over a layout id; setContentView(int) clears the view so the
        // id wins when it is set later.
        if (contentView == null && layoutId != 0) {
            // Inflated without a parent, so the size comes from width and height rather than from
            // the layout's root parameters.
            contentView = LayoutInflater.from(context).inflate(layoutId, null);
        }
        popupWindow.setContentView(contentView);
        popupWindow.setWidth(width);
        popupWindow.setHeight(height);
        // Transparent, so only the content view's own background shows.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(focusAndOutsideEnable);
        // Outside touch is enabled only when focus is enabled too.
        popupWindow.setOutsideTouchable(focusAndOutsideEnable && outsideTouchable);
        // Routes the window's dismiss through onDismiss so the dim is always cleared.
        popupWindow.setOnDismissListener(this);
        // The view hooks run in this fixed order and only once, because apply runs only once.
        if (contentView != null) {
            T popup = self();
            initViews(contentView, popup);
            onViewCreated(contentView, popup);
            onBindView(contentView, popup);
            bindContentView(contentView, popup);
            onPopupViewReady(contentView, popup);
            initContentView(contentView, popup);
        }
        return self();
    }

    public T build() {
        return apply();
    }

    // ---- context ----

    public T setContext(Context context) {
        // Only affects a later apply; the window keeps the context it was built with.
        this.context = context;
        return self();
    }

    public T initPopup(Context context) {
        return setContext(context);
    }

    public T attach(Context context) {
        return setContext(context);
    }

    public T withActivity(Context context) {
        return setContext(context);
    }

    public T bindActivity(Context context) {
        return setContext(context);
    }

    public T setActivity(Context context) {
        return setContext(context);
    }

    public Context getContext() {
        return context;
    }

    // ---- content and options ----

    public T setContentView(@LayoutRes int layoutId) {
        // After apply has run this has no effect on the window and leaves getContentView and
        // findViewById returning null.
        this.layoutId = layoutId;
        this.contentView = null;
        return self();
    }

    public T setContentView(@LayoutRes int layoutId, int width, int height) {
        setContentView(layoutId);
        this.width = width;
        this.height = height;
        return self();
    }

    public T setContentLayout(@LayoutRes int layoutId) {
        return setContentView(layoutId);
    }

    public T setLayoutId(@LayoutRes int layoutId) {
        return setContentView(layoutId);
    }

    public T setContentViewAndSize(@LayoutRes int layoutId, int width, int height) {
        return setContentView(layoutId, width, height);
    }

    public void setContentView(View contentView) {
        this.contentView = contentView;
        // Before apply the view is only stored and set on the window when it is built.
        if (popupWindow != null && created) {
            popupWindow.setContentView(contentView);
        }
    }

    public View getContentView() {
        return contentView;
    }

    public <V extends View> V findViewById(int id) {
        // Returns null before any content view exists; the cast to V is unchecked, so a wrong type
        // fails where the result is used.
        return contentView == null ? null : (V) contentView.findViewById(id);
    }

    public T setWidth(int width) {
        this.width = width;
        // Only the stored value changes before apply; apply pushes it then.
        if (popupWindow != null) {
            popupWindow.setWidth(width);
        }
        return self();
    }

    public T setHeight(int height) {
        this.height = height;
        if (popupWindow != null) {
            popupWindow.setHeight(height);
        }
        return self();
    }

    public T setPopupWidth(int width) {
        return setWidth(width);
    }

    public T setPopupHeight(int height) {
        return setHeight(height);
    }

    /** The width in pixels: the content's measured width where the popup wraps its content. */
    public int getPopupWidth() {
        // For WRAP_CONTENT the content is measured with no limit, so the result is its natural
        // width; without content the stored WRAP_CONTENT value is returned.
        if (width == ViewGroup.LayoutParams.WRAP_CONTENT && contentView != null) {
            contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            return contentView.getMeasuredWidth();
        }
        return width;
    }

    public int getPopupHeight() {
        // Returns the stored value as it is, even WRAP_CONTENT, with no measuring.
        return height;
    }

    public T setFocusAndOutsideEnable(boolean enable) {
        // Read only in apply, so a change after the first apply or show does not reach the window.
        this.focusAndOutsideEnable = enable;
        return self();
    }

    public T setFocusAndOutsideEnabled(boolean enable) {
        return setFocusAndOutsideEnable(enable);
    }

    public T setOutsideTouchable(boolean touchable) {
        this.outsideTouchable = touchable;
        return self();
    }

    public T setBackgroundDimEnable(boolean enable) {
        this.backgroundDimEnable = enable;
        return self();
    }

    public T setBackgroundDimEnabled(boolean enable) {
        return setBackgroundDimEnable(enable);
    }

    public T setDimValue(float dimValue) {
        // Expected between 0 and 1, since it is scaled by 255 for the alpha.
        this.dimValue = dimValue;
        return self();
    }

    public T setDimAmount(float dimValue) {
        return setDimValue(dimValue);
    }

    public T setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.onDismissListener = listener;
        return self();
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    // ---- showing ----

    public void showAsDropDown(View anchor) {
        showAsDropDown(anchor, 0, 0);
    }

    public void showAsDropDown(View anchor, int xOffset, int yOffset) {
        // apply comes first so the window exists before it is dimmed and shown; the dim is added
        // before the window appears.
        apply();
        applyDim();
        popupWindow.showAsDropDown(anchor, xOffset, yOffset);
    }

    public void showAtAnchor(View anchor, int xOffset, int yOffset) {
        showAsDropDown(anchor, xOffset, yOffset);
    }

    public void showAtOffset(View anchor, int xOffset, int yOffset) {
        showAsDropDown(anchor, xOffset, yOffset);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        apply();
        applyDim();
        popupWindow.showAtLocation(parent, gravity, x, y);
    }

    public void showBelow(View anchor) {
        showAsDropDown(anchor);
    }

    public void showPopup(View anchor) {
        showAsDropDown(anchor);
    }

    public boolean isShowing() {
        // False before apply, when no window exists yet.
        return popupWindow != null && popupWindow.isShowing();
    }

    public boolean isPopupShowing() {
        return isShowing();
    }

    public void dismiss() {
        // Does nothing before apply; after it, the window's dismiss calls onDismiss.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public void dismissPopup() {
        dismiss();
    }

    @Override
    public void onDismiss() {
        // Cleared before the user's listener so that listener sees the screen without the dim.
        clearDim();
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    private ViewGroup dimParent() {
        // Null when dimming is off or the context is not an Activity, which turns both applyDim
        // and clearDim into no-ops.
        if (backgroundDimEnable && context instanceof Activity) {
            return (ViewGroup) ((Activity) context).getWindow().getDecorView().getRootView();
        }
        return null;
    }

    private void applyDim() {
        ViewGroup parent = dimParent();
        if (parent != null) {
            ColorDrawable dim = new ColorDrawable(Color.BLACK);
            // Sized to the root at show time, so later size changes of the root are not followed.
            dim.setBounds(0, 0, parent.getWidth(), parent.getHeight());
            // For example 0.7 gives alpha 178 of 255.
            dim.setAlpha((int) (255 * dimValue));
            ViewGroupOverlay overlay = parent.getOverlay();
            // Each show adds another drawable to the overlay; clearDim removes them all at once.
            overlay.add(dim);
        }
    }

    private void clearDim() {
        ViewGroup parent = dimParent();
        if (parent != null) {
            // Removes everything in the root's overlay, not only the dim drawables added here.
            parent.getOverlay().clear();
        }
    }
}
