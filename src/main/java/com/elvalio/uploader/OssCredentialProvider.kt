/*
 * Copies secretId, secretKey and token from a WifiHelper into FileUploader.instance's OSS
 * credential fields.
 */
package com.elvalio.uploader

object OssCredentialProvider : (WifiHelper) -> Unit {
    override fun invoke(it: WifiHelper) {
        FileUploader.instance.apply {
            ossSecretId = it.secretId
            ossSecretKey = it.secretKey
            ossToken = it.token
        }
    }
}
