package com.elvalio.uploader

/**
 * The request handed back by an upload at once: the storage uploads start later, on a worker, and
 * complete() attaches them. Cancelling before then stops them from starting.
 */
class WifiStateReceiver : UploaderRequest {
    @Volatile
    private var cancelled = false

    @Volatile
    private var request: UploaderRequest? = null

    fun isDone(): Boolean = cancelled || request != null

    fun complete(request: UploaderRequest) {
        this.request = request
        if (cancelled) {
            request.cancelAll()
        }
    }

    override fun cancelAll() {
        cancelled = true
        request?.cancelAll()
    }
}
