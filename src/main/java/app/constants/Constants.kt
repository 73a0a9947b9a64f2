package app.constants

/*
 * 常量
 */
const val DEFAULT_TYPE = 1
