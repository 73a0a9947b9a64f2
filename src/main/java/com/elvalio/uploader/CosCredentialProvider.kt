/*
 * Copies secretId, secretKey and token from a WifiHelper into FileUploader.instance's COS
 * credential fields.
 */
package com.elvalio.uploader

object CosCredentialProvider : (WifiHelper) -> Unit {
    override fun invoke(it: WifiHelper) {
        FileUploader.instance.apply {
            cosSecretId = it.secretId
            cosSecretKey = it.secretKey
            cosToken = it.token
        }
    }
}
