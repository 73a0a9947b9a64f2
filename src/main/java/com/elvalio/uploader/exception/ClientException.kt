package com.elvalio.uploader.exception

/**
 * An upload that failed on this side (network, file, credentials); wraps the storage SDK's error.
 */
class ClientException(cause: Throwable) : Exception(cause.message, cause)
