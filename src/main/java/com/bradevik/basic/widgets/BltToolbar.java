/*
 * Builds a toolbar whose content is one inflated layout, `container`, that fills the bar and
 * replaces the stock Toolbar title and navigation icon. With the default layout, `init` reads
 * styled attributes to set up the title, subtitle, back icon and up to three menus. With a custom
 * layout it only inflates and attaches that layout. Menus are views added to `container` and kept
 * in `menuViews`, where each view's id is its 1-based position. `onClick` uses that id to tell
 * menu clicks apart from the back icon. `onMeasure` sizes the bar from `container` alone.
 */
package com.bradevik.basic.widgets;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.R;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.DrawableUtils;


import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BltToolbar extends Toolbar implements View.OnClickListener {

    /**
     * Only this layout id turns on the title, subtitle, back-icon and menu wiring in init; any
     * other `customLayout` stops right after inflation.
     */
    public static final int defaultLayoutId = R.layout.common_titlebar;
    private static final int GONE_VISIBILITY = View.GONE;
    private TextView titleView;
    private TextView subTitleView;
    private ImageView backIcon;
    /**
     * Menu views get ConstraintLayout.LayoutParams with parent and sibling constraints, so their
     * placement relies on this being a ConstraintLayout.
     */
    public ViewGroup container;
    private View.OnClickListener backClickListener;
    /**
     * Created lazily by the first add. A view's index here plus one equals its id, which is what
     * onClick and sibling constraints rely on.
     */
    private List<View> menuViews;
    private MenuClickListener menuClickListener;
    private int menuTextColor;
    private int rippleColor;
    /**
     * Default of 8 ems. `init` replaces it with the `blt_title_max_ems` attribute, and
     * `setCustomTitle` reapplies it in portrait only.
     */
    private int titleMaxEms = 8;
    /**
     * When true, `getTitle` reads the custom title view; when false it falls back to Toolbar's own
     * title.
     */
    private boolean overrideTitle = true;

    public BltToolbar(Context context) {
        super(context);
        init(null);
    }

    public BltToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public BltToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Text menu styled to sit beside icon menus: 15dp side padding, and a 16 dip size that does
     * not follow the user's font scale. On API 21+ it gets an oval ripple on a transparent base.
     */
    @NonNull
    private AppCompatTextView createTextMenuView(String menuText) {
        int padding = AppUtils.dp2px(getContext(), 15);
        AppCompatTextView txt_right = new AppCompatTextView(getContext());
        txt_right.setGravity(Gravity.CENTER);
        txt_right.setPadding(padding, 0, padding, 0);
        txt_right.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        txt_right.setTextColor(menuTextColor);
        txt_right.setText(menuText);

        if (Build.VERSION.SDK_INT >= 21) {
            ViewCompat.setBackground(txt_right, DrawableUtils.createOvalRipple(Color.TRANSPARENT, rippleColor));
        }
        return txt_right;
    }

    private void init(AttributeSet attributeSet) {
        //去掉Toolbar默认边距,默认内边距
        setContentInsetsAbsolute(0, 0);
        // Clears both absolute and relative insets so `container` starts at the bar's edge in both
        // LTR and RTL.
        setContentInsetsRelative(0, 0);
        setMinimumWidth(0);
        setMinimumHeight(0);
        // This TypedArray must be recycled on both exits: the early return for custom layouts and
        // the end of the method.
        TypedArray attr = getContext().obtainStyledAttributes(attributeSet, R.styleable.BltToolbar);

        //自定义布局
        int layoutId = attr.getResourceId(R.styleable.BltToolbar_customLayout, defaultLayoutId);
        // Read before the custom-layout exit, so menus added later by code on a custom layout
        // still get this ripple color.
        rippleColor = attr.getColor(R.styleable.BltToolbar_blt_button_ripple, ContextCompat.getColor(getContext(), R.color.color_text_blue_pressed));
        // Inflated with the toolbar as parent but not attached, so the root's layout params are
        // built for this Toolbar; `addView` then attaches it.
        container = (ViewGroup) LayoutInflater.from(getContext()).inflate(layoutId, this, false);
        addView(container);

        //默认布局
        boolean defaultLayoutUsed = (layoutId == defaultLayoutId) ? true : false;
        // Custom layouts skip all further attributes, so `titleView`, `subTitleView` and
        // `backIcon` stay null. Public setters null-check for this case.
        if (!defaultLayoutUsed) {
            attr.recycle();
            return;
        }
        // The default layout must supply `iv_back` and `tv_title`; `backIcon` and `titleView` are
        // dereferenced below without null checks.
        titleView = container.findViewById(R.id.tv_title);
        backIcon = container.findViewById(R.id.iv_back);
        subTitleView = container.findViewById(R.id.tv_sub_title);
        if (Build.VERSION.SDK_INT >= 21) {
            backIcon.setBackground(DrawableUtils.createOvalRipple(Color.TRANSPARENT, rippleColor));
        }
        backIcon.setOnClickListener(this);
        //按属性隐藏返回ICON
        boolean isshowNavigationIcon = attr.getBoolean(R.styleable.BltToolbar_showNavigationBar, true);
        if (!isshowNavigationIcon) {
            backIcon.setVisibility(View.GONE);
        }

        // A value of -1 means the attribute is unset, so only a positive size overrides the
        // layout's own size.
        int titleTextSize = attr.getDimensionPixelSize(R.styleable.BltToolbar_customTitleTextSize, -1);
        if (titleTextSize > 0) {
            setTitleTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        }
        ColorStateList customTitleTextColor = attr.getColorStateList(R.styleable.BltToolbar_customTitleTextColor);
        if (customTitleTextColor != null && titleView != null) {
            titleView.setTextColor(customTitleTextColor);
        }
        String title = attr.getString(R.styleable.BltToolbar_customTitle);
        setCustomTitle(title);

        //副标题
        titleTextSize = attr.getDimensionPixelSize(R.styleable.BltToolbar_customSubTitleTextSize, -1);
        if (titleTextSize > 0) {
            setSubTitleTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        }
        customTitleTextColor = attr.getColorStateList(R.styleable.BltToolbar_customSubTitleTextColor);
        if (customTitleTextColor != null && subTitleView != null) {
            subTitleView.setTextColor(customTitleTextColor);
        }
        String subTitle = attr.getString(R.styleable.BltToolbar_customSubTitle);
        setCustomSubTitle(subTitle);
        if (!TextUtils.isEmpty(subTitle) && subTitleView != null) {
            subTitleView.setVisibility(View.VISIBLE);
        }

        //导航条菜单
        menuTextColor = attr.getColor(R.styleable.BltToolbar_menuTextColor, Color.WHITE);
        // Each `menuN` may reference a resource, which goes to `addMenu` with its description, or
        // hold a literal string, which becomes a text menu. An unset attribute adds nothing, so up
        // to three menus come from XML.
        int menu1 = attr.getResourceId(R.styleable.BltToolbar_menu1, -1);
        String description1 = attr.getString(R.styleable.BltToolbar_description1);
        if (menu1 != -1) {
            addMenu(menu1, description1);
        } else {
            String menuText = attr.getString(R.styleable.BltToolbar_menu1);
            if (menuText != null) {
                addMenuText(menuText);
            }
        }

        int menu2 = attr.getResourceId(R.styleable.BltToolbar_menu2, -1);
        String description2 = attr.getString(R.styleable.BltToolbar_description2);
        if (menu2 != -1) {
            addMenu(menu2, description2);
        } else {
            String menuText = attr.getString(R.styleable.BltToolbar_menu2);
            if (menuText != null) {
                addMenuText(menuText);
            }
        }

        int menu3 = attr.getResourceId(R.styleable.BltToolbar_menu3, -1);
        String description3 = attr.getString(R.styleable.BltToolbar_description3);
        if (menu3 != -1) {
            addMenu(menu3, description3);
        } else {
            String menuText = attr.getString(R.styleable.BltToolbar_menu3);
            if (menuText != null) {
                addMenuText(menuText);
            }
        }

        //导航条返回图标
        int backIconId = attr.getResourceId(R.styleable.BltToolbar_backIcon, -1);
        if (-1 != backIconId) {
            Drawable drawable = DrawableUtils.loadDrawable(getContext(), backIconId);
            if (drawable != null) {
                backIcon.setImageDrawable(drawable);
            }
        }
        // Emulates bold and italic on the paint instead of changing the typeface. A skew of -0.25
        // slants the glyphs to the right; 3 applies both.
        int typeface = attr.getInt(R.styleable.BltToolbar_customTitleTextStyle, 0);
        if (typeface == 1) {//0:Normal;1:Bold;2:Italic;3:Bold+Italic
            titleView.getPaint().setFakeBoldText(true);
        } else if (typeface == 2) {
            titleView.getPaint().setTextSkewX(-0.25f);
        } else if (typeface == 3) {
            titleView.getPaint().setFakeBoldText(true);
            titleView.getPaint().setTextSkewX(-0.25f);
        }

        titleMaxEms = attr.getInt(R.styleable.BltToolbar_blt_title_max_ems, titleMaxEms);
        titleView.setMaxEms(titleMaxEms);
        attr.recycle();
    }

    /**
     * Works like a margin-aware child measure. It subtracts this toolbar's padding, the child's
     * margins and the used space from the parent spec, and returns the child's width plus its
     * horizontal margins.
     */
    private int measureChild(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        MarginLayoutParams marginLayoutParams = (MarginLayoutParams) lp;
        int leftMargin = marginLayoutParams.leftMargin;
        int rightMargin = marginLayoutParams.rightMargin;
        // Negative horizontal margins count as 0 here. For example, left -4 and right 6 give 6,
        // while vertical margins are used as given.
        int horizontalMargin = Math.max(0, leftMargin) + Math.max(0, rightMargin);
        int childWidthMeasureSpec = getChildMeasureSpec(parentWidthMeasureSpec, this.getPaddingLeft() + this.getPaddingRight() + horizontalMargin + widthUsed, marginLayoutParams.width);
        int childHeightMeasureSpec = getChildMeasureSpec(parentHeightMeasureSpec, this.getPaddingTop() + this.getPaddingBottom() + marginLayoutParams.topMargin + marginLayoutParams.bottomMargin + heightUsed, marginLayoutParams.height);
        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
        return child.getMeasuredWidth() + horizontalMargin;
    }

    /**
     * 创建贴标签视图
     */
    public TextView createTagView(String tag) {
        TextView textView = new TextView(getContext());
        int padding = AppUtils.dp2px(getContext(), 15);
        int paddingTop = AppUtils.dp2px(getContext(), 4);
        int cornerRadius = AppUtils.dp2px(getContext(), 2);
        textView.setPadding(padding, paddingTop, padding, paddingTop);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setGravity(Gravity.CENTER);
        textView.setText(tag);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(ContextCompat.getColor(getContext(), R.color.blue_4e8cee));
        gradientDrawable.setCornerRadius(cornerRadius);
        textView.setBackground(gradientDrawable);
        // A tag takes a menu slot, id and `onClick` dispatch like any other menu, with a 16dp gap
        // on its right.
        addMenuViewWithParams(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, AppUtils.dp2px(getContext(), 16));
        return textView;
    }

    public void addMenu(int drawable) {
        addMenu(drawable, null);
    }

    public void addMenu(int drawable, String description) {
        addMenuIcon(drawable, description, false, Color.TRANSPARENT);
    }

    /**
     * @param iconRes 菜单图标资源
     * @param tint    是否对MenuIcon进行着色
     */
    public void addMenuIcon(int iconRes, String description, boolean tint, @ColorInt int tintColor) {
        Drawable iconDrawable = null;
        try {
            // Any failure while loading or tinting is caught and leaves `iconDrawable` null, which
            // leads to the text fallback below.
            iconDrawable = DrawableUtils.loadDrawable(getContext(), iconRes);
            //图标变色
            if (tint) {
                // The drawable is wrapped before tinting so the tint applies through
                // DrawableCompat on every API level.
                iconDrawable = DrawableCompat.wrap(iconDrawable);
                DrawableCompat.setTintList(iconDrawable, ColorStateList.valueOf(tintColor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With no drawable, the same id is read as a string resource. This is how a `menuN`
        // attribute that references a string ends up as a text menu.
        if (iconDrawable == null) {//防止某些情况下Drawable为空,增加健壮性
            addMenuText(getResources().getString(iconRes));
            return;
        }
        if (menuViews == null) {
            menuViews = new ArrayList<>();
        }

        // Icon menus are 48dp-wide full-height cells holding a 20dp image.
        int size = AppUtils.dp2px(getContext(), 48);
        int drawableSize = AppUtils.dp2px(getContext(), 20);
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(size, ConstraintLayout.LayoutParams.MATCH_PARENT);
        lp.rightToRight = 0;
        // Icons are stacked from the right edge by margin, not by chaining. With two menus already
        // present, this one gets a 96dp right margin, which assumes the earlier menus are also
        // 48dp wide.
        lp.rightMargin = menuViews.size() * size;
        lp.topToTop = 0;
        lp.bottomToBottom = 0;
        AppCompatImageView imageView = new AppCompatImageView(getContext());
        imageView.setLayoutParams(lp);
        // The leftover space is split evenly: (48 − 20) / 2 gives 14dp of padding on each side, in
        // pixels.
        int padding = (int) ((size - drawableSize) * 1.0f / 2);
        imageView.setPadding(padding, padding, padding, padding);
        imageView.setImageDrawable(iconDrawable);
        if (!TextUtils.isEmpty(description)) {
            imageView.setContentDescription(description);
        } else {
            // The fallback description is numbered with the count before this view is added, so
            // the first icon gets 0.
            imageView.setContentDescription(String.format(Locale.CHINA, getContext().getString(R.string.toolbar_menu), menuViews.size()));
        }
        container.addView(imageView);
        menuViews.add(imageView);
        // The id is set after the add, so the first menu has id 1, the second 2, and so on.
        // `onClick` treats ids 1 to 9 as menus.
        imageView.setId(menuViews.size());
        imageView.setOnClickListener(this);
        if (Build.VERSION.SDK_INT >= 21) {
            ViewCompat.setBackground(imageView, DrawableUtils.createOvalRipple(Color.TRANSPARENT, rippleColor));
        }
    }

    public void addMenuView(@NonNull View menuView) {
        addMenuViewWithParams(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 0);
    }

    public void addMenuViewWithParams(@NonNull View menuView, int width, int height, int rightMargin) {
        if (menuViews == null) {
            menuViews = new ArrayList<>();
        }
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(width, height);
        // The first menu is pinned to the parent's right edge. Each later one is placed left of
        // the view whose id equals the current count, which is the previously added menu.
        if (menuViews.size() == 0) {
            lp.rightToRight = 0;
        } else {
            lp.rightToLeft = menuViews.size();
        }
        lp.topToTop = 0;
        lp.bottomToBottom = 0;
        lp.rightMargin = rightMargin;
        container.addView(menuView, lp);
        menuViews.add(menuView);
        // Same id scheme as `addMenuIcon`: the id is the new list size, so it matches the view's
        // 1-based position.
        menuView.setId(menuViews.size());
        menuView.setOnClickListener(this);
    }

    public void addMenuText(String text) {
        AppCompatTextView textView = createTextMenuView(text);
        addMenuView(textView);
    }

    public int getMenuSize() {
        return menuViews != null ? menuViews.size() : 0;
    }

    public List<View> getMenuViews() {
        return menuViews;
    }

    @Override
    public CharSequence getTitle() {
        if (!overrideTitle) {//兼容Toolbar#getTitle方法
            return super.getTitle();
        } else {
            if (titleView != null) {
                return titleView.getText().toString();
            } else {
                return null;
            }
        }
    }

    public TextView getTitleView() {
        return titleView;
    }

    public float getTitltTextSize() {
        return titleView != null ? titleView.getTextSize() : -1;
    }

    public <T extends View> T getMenuView(int index) {
        // Returns null while there are no menus; otherwise the index is 0-based and must be in
        // range. The cast is unchecked, so a wrong T fails at the caller.
        return menuViews == null || menuViews.size() == 0 ? null : (T) menuViews.get(index);
    }

    /**
     * Detaches every menu and empties the list, so the next menu added starts again at id 1 and at
     * the right edge.
     */
    public void clearMenus() {
        if (menuViews != null && menuViews.size() > 0) {
            for (View menuView : menuViews) {
                container.removeView(menuView);
            }
            menuViews.clear();
        }
    }

    /**
     * 设置菜单图标
     */
    public void setMenuIcon(int menuIndex, Drawable drawable) {
        // Only ImageView menus change; text or custom menus at that index are left alone.
        if (AppUtils.isListNotEmpty(menuViews) && menuViews.size() > menuIndex) {
            View view = menuViews.get(menuIndex);
            if (view instanceof ImageView) {
                ImageView imageView = (ImageView) view;
                imageView.setImageDrawable(drawable);
            }
        }
    }

    /**
     * 设置菜单图标资源
     */
    public void setMenuIconResource(int menuIndex, int resId) {
        if (AppUtils.isListNotEmpty(menuViews) && menuViews.size() > menuIndex) {
            View view = menuViews.get(menuIndex);
            if (view instanceof ImageView) {
                ImageView imageView = (ImageView) view;
                imageView.setImageResource(resId);
            }
        }
    }

    public void setMenuText(int menuIndex, String text) {

        if (menuViews != null && menuViews.size() > menuIndex) {
            View view = menuViews.get(menuIndex);
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                textView.setText(text);
            }
        }
    }

    public void setMenuVisibility(int menuIndex, int visibility) {
        // `getMenuSize` returns 0 while the list is null, so this check also guards against a null
        // `menuViews`.
        if (getMenuSize() > menuIndex) {
            View view = menuViews.get(menuIndex);
            view.setVisibility(visibility);
        }
    }

    @SuppressLint("ResourceType")
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Menu ids run from 1 upward, so `index` in the callback is the 1-based position, one more
        // than the index used by `getMenuView`.
        if (v.getId() > 0 && v.getId() < 10) {
            //菜单点击
            if (menuClickListener != null) {
                menuClickListener.onMenuClick(v, v.getId());
            }
        } else {
            // With no back listener, the context must be an Activity. The keyboard is hidden
            // first, then the activity's back handling runs.
            if (v == backIcon) {
                if (backClickListener == null) {
                    AppUtils.hideSoftInputFromView(this);
                    ((Activity) getContext()).onBackPressed();
                } else {
                    backClickListener.onClick(v);
                }
            }
        }
        // Every click is reported to the analytics tracker, whether it was a menu, the back icon
        // or neither.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only `container` is measured; other children Toolbar may hold do not add to the size.
        int width = 0;
        int height = 0;
        int childState = 0;
        // Width is the container's measured width plus its margins. Padding is added next to form
        // the desired size before `resolveSizeAndState` applies the spec.
        width += measureChild(container, widthMeasureSpec, 0, heightMeasureSpec, 0);
        height = Math.max(height, container.getMeasuredHeight());

        childState = combineMeasuredStates(childState, container.getMeasuredState());
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        width = Math.max(width, getSuggestedMinimumWidth());
        height = Math.max(height, getSuggestedMinimumHeight());

        // The width state keeps only the MEASURED_STATE_MASK bits, while the height state is
        // shifted into the height position, so a child's too-small flag is reported on the
        // matching axis.
        int widthSizeAndState = resolveSizeAndState(width, widthMeasureSpec, childState & MEASURED_STATE_MASK);
        int heightSizeAndState = resolveSizeAndState(height, heightMeasureSpec, childState << MEASURED_HEIGHT_STATE_SHIFT);

        setMeasuredDimension(widthSizeAndState, heightSizeAndState);
    }

    public void setSubTitleTextSize(int unit, float size) {
        if (subTitleView != null) {
            subTitleView.setTextSize(unit, size);
        }
    }

    public void setTitleTextSize(int unit, float size) {
        if (titleView != null) {
            titleView.setTextSize(unit, size);
        }
    }

    public void setBackIconOnClickListener(View.OnClickListener backClickListener) {
        this.backClickListener = backClickListener;
    }

    /**
     * 设置副标题
     */
    public void setCustomSubTitle(CharSequence subTitle) {
        if (subTitleView != null) {
            subTitleView.setText(subTitle);
            subTitleView.setSingleLine();
            if (!TextUtils.isEmpty(subTitle)) {
                subTitleView.setVisibility(View.VISIBLE);
            } else {
                subTitleView.setVisibility(View.GONE);
            }
        }
    }

    public void setCustomTitle(@StringRes int title) {
        setCustomTitle(getResources().getString(title));
    }

    public void setMenuClickListener(MenuClickListener menuClickListener) {
        this.menuClickListener = menuClickListener;
    }

    @Override
    public void setNavigationIcon(@DrawableRes int resId) {
        // Loads the drawable with the current theme and hands it to the overload below.
        setNavigationIcon(ResourcesCompat.getDrawable(getResources(), resId, getContext().getTheme()));
    }

    /**
     * Ignores the drawable, so the stock navigation icon never appears; the back arrow shown is
     * `backIcon`, set through the `backIcon` attribute.
     */
    @Override
    public void setNavigationIcon(@Nullable Drawable icon) {
    }

    public void setOverrideTitle(boolean overrideTitle) {
        this.overrideTitle = overrideTitle;
    }

    /**
     * Both setTitle overloads do nothing; the visible title is set through `setCustomTitle`.
     */
    @Override
    @Deprecated
    public void setTitle(int resId) {

    }

    @Override
    @Deprecated
    public void setTitle(CharSequence title) {

    }

    @Override
    public void setTitleTextColor(@ColorInt int color) {
        if (titleView != null) {
            titleView.setTextColor(color);
        }
    }

    /**
     * 设置标题
     */
    public void setCustomTitle(CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
            titleView.setSingleLine();
            // Max ems is reapplied only in portrait; in landscape the title keeps whatever limit
            // it already has.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏模式
                titleView.setMaxEms(titleMaxEms);
            }
        }
    }

    public interface MenuClickListener {
        /**
         * `index` is the clicked view's id, which is its 1-based position among the menus.
         */
        void onMenuClick(View v, int index);
    }
}
