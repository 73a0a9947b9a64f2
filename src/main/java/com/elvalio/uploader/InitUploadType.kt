/*
 * Fetches a credential from the configured secretProvider and stores it in FileUploader.instance.
 * Type 0 fills the OSS fields; any other type fills the COS fields.
 */
package com.elvalio.uploader

 suspend fun initUploadType() {
    val secret = FileUploader.instance.secretProvider?.invoke()
        ?: throw IllegalStateException("secretProvider is null")
    FileUploader.instance.uploadType = secret.type
    if (secret.type != 0) {
        FileUploader.instance.cosSecretId = secret.secretId
        FileUploader.instance.cosToken = secret.token
        FileUploader.instance.cosSecretKey = secret.secretKey
    } else {
        FileUploader.instance.ossSecretId = secret.secretId
        FileUploader.instance.ossToken = secret.token
        FileUploader.instance.ossSecretKey = secret.secretKey
    }
    // The whole credential, bucket included, is kept so that later callers can read it.
    FileUploader.instance.credential = secret
}
