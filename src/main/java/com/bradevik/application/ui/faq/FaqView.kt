package com.bradevik.application.ui.faq

import com.bradevik.basic.ui.mvp2.BaseView

/**
 * 常见问题列表view
 */
interface FaqView : BaseView
