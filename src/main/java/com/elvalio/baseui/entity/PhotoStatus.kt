/*
 * Integer status codes for PhotoEntity.status, where PHOTO_STATUS_LOCAL (0) is the default value.
 */
package com.elvalio.baseui.entity

const val PHOTO_STATUS_LOCAL: Int = 0
const val PHOTO_STATUS_UPLOADING: Int = 1
const val PHOTO_STATUS_UPLOAD_FAILED: Int = 2
const val PHOTO_STATUS_REMOTE: Int = 3
