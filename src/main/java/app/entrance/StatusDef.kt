/*
 * Source-only annotation whose companion holds three integer options, numbered one through three.
 */
package app.entrance

/**
 * 记录是否正常提交.
 */
@Retention(AnnotationRetention.SOURCE)
annotation class StatusDef {
    companion object {
        const val OPTION_ONE = 1
        const val OPTION_TWO = 2
        const val OPTION_THREE = 3
    }
}
