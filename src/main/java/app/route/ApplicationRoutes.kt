/*
 * Holds the path strings for application-module screens as compile-time constants; each value must
 * be used with its exact case, as in openWXMiniProgram.
 */
package app.route

object ApplicationRoutes {
    const val appInfo = "/applicationModule/appInfo"
    const val appVersionList = "/applicationModule/appVersionList"
    const val commonProblemList = "/applicationModule/commonProblemList"
    const val videoPlay = "/applicationModule/videoPlay"
    const val protocolList = "/applicationModule/protocolList"
    const val agreementPreview = "/applicationModule/agreementPreview"
    const val openWxMiniProgram = "/applicationModule/openWXMiniProgram"

}
