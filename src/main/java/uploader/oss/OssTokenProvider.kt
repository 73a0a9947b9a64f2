/*
 * Supplies federation credentials to the OSS SDK. Each getFederationToken call first uses the held
 * oneTimeData if it has not yet expired, and otherwise asks dataProvider. It then reports the
 * chosen data to exactly one listener and returns a token built from it.
 */
package uploader.oss

import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken
import com.elvalio.uploader.WifiHelper

class OssTokenProvider(
    var oneTimeData: WifiHelper?,
    private val dataProvider: () -> WifiHelper,
    private val onDataObtainListener: (WifiHelper) -> Unit,
    private val onTypeConfigChangeListener: (WifiHelper) -> Unit
) :
    OSSFederationCredentialProvider() {

    override fun getFederationToken(): OSSFederationToken {
        var data = oneTimeData
        // One-time data is used once, and only while it has not expired
        data = if (data != null && System.currentTimeMillis() / 1000 < data.getExpiration()) {
            oneTimeData = null
            data
        } else {
            dataProvider()
        }
        // A non-zero type returns empty key, secret and security token strings, and only
        // onTypeConfigChangeListener is notified. Only type 0 reaches onDataObtainListener.
        if (data.getType() != 0) {
            onTypeConfigChangeListener(data)
            return OSSFederationToken(
                "",
                "",
                "",
                data.getExpiration()
            )
        }
        onDataObtainListener(data)
        return OSSFederationToken(
            data.getAccessKeyId(),
            data.getAccessKeySecret(),
            data.getSecurityToken(), data.getExpiration()
        )
    }
}
