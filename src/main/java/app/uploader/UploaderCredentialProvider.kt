/*
 * Supplies session credentials to the qcloud SDK's lifecycle credential provider from WifiHelper
 * data. A still-valid initial bean is used once; after that, each refresh calls dataProvider. Data
 * of type 1 becomes credentials and is reported to onDataObtainListener; any other type goes to
 * onTypeConfigChangeListener and makes the fetch throw.
 */
package app.uploader

import com.elvalio.uploader.WifiHelper
import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials
import com.tencent.qcloud.core.auth.SessionQCloudCredentials

internal class UploaderCredentialProvider(initBean: WifiHelper?, private val dataProvider: () -> WifiHelper,
                                          private val onDataObtainListener: (WifiHelper) -> Unit,
                                          private val onTypeConfigChangeListener: (WifiHelper) -> Unit)
    : BasicLifecycleCredentialProvider() {

    var oneTimeData: WifiHelper? = initBean

    override fun fetchNewCredentials(): QCloudLifecycleCredentials {
        // The one-time data is used only once and only while it has not expired
        val initBean = (if (oneTimeData?.let { it.expiredTime > System.currentTimeMillis() / 1000 } == true) {
            // Cleared right away, so the next refresh goes to dataProvider.
            oneTimeData.also { oneTimeData = null }
        } else {
            dataProvider()
        }) as WifiHelper
        if (initBean.type != 1) {
            onTypeConfigChangeListener(initBean)
        } else {
            onDataObtainListener(initBean)
        }
        return initBean.takeIf { it.type == 1 }?.let {
            SessionQCloudCredentials(it.secretId, it.secretKey, it.token, it.startTime, it.expiredTime)
        } ?: kotlin.run {
            throw IllegalStateException("Uploader Config change!")
        }
    }
}
