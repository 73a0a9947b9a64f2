package com.elvalio.uploader

/**
 * 默认扩展名
 */
private const val DEFAULT_EXTENSION = ""
