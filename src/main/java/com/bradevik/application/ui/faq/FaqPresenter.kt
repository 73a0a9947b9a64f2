package com.bradevik.application.ui.faq

import com.bradevik.basic.ui.mvp2.BasePresenterInterface

/**
 * 常见问题列表presenter
 */
interface FaqPresenter : BasePresenterInterface
