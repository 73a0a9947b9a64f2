/*
 * Base for dialog wrappers: the constructor builds a MaterialDialog from the Builder that a
 * subclass supplies through d, stores it in a, then calls e for further setup. The methods a and f
 * dismiss or show the dialog and return this, cast to the caller's type, so calls can be chained.
 */
package com.xuexiang.xui.widget.dialog.materialdialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.IdRes;

/**
 * 自定义的Dialog构建抽象类
 *
 */
@SuppressWarnings("unchecked")
public abstract class a {

    /**
     * 提示框
     */
    public MaterialDialog a;


    /**
     * d and e run during this constructor, before subclass fields are initialized, so they cannot
     * rely on those fields.
     */
    public a(Context context) {
        a = d(context).m();
        e(context);
    }

    /**
     * 创建MaterialDialog 构建的Builder对象
     */
    public abstract MaterialDialog.Builder d(Context context);

    /**
     * 初始化设置
     */
    public abstract void e(Context context);


    /**
     * @return 获取提示框
     */
    public MaterialDialog c() {
        return a;
    }

    /**
     * 关闭对话框
     */
    public <T extends a> T a() {
        if (a != null) {
            a.dismiss();
        }
        return (T) this;
    }

    /**
     * 显示对话框
     */
    public <T extends a> T f() {
        if (a != null) {
            a.show();
        }
        return (T) this;
    }

    //-------------------------------------------------Others--------------------------------------------------------

    /**
     * @param resId 组件资源id
     * @param <T>   泛型
     * @return 获取dialog中的某个组件控件，用于进一步设置
     */
    public <T extends View> T b(@IdRes int resId) {
        return (T) a.findViewById(resId);
    }
}
