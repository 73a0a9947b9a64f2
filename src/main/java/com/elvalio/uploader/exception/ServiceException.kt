package com.elvalio.uploader.exception

/**
 * An upload that the storage service refused; wraps the storage SDK's error.
 */
class ServiceException(cause: Throwable) : Exception(cause.message, cause)
