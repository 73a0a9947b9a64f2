package app.uploader

/** 阈值比例 */
private const val THRESHOLD_RATIO = 0.99f
/** 延时 */
private const val DEFAULT_DELAY_MS = 500L
