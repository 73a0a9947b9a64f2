/*
 * Defines paths for shared screens such as login, search, photo and web; main and chooseDate sit
 * under the numbered groups /common1 and /common2.
 */
package app.route

object CommonRoutes {
    const val login = "/common/login"
    const val main = "/common1/main"
    const val search = "/searchModule/search"
    const val photo = "/common/photo"
    const val edit = "/common/edit"
    const val web = "/common/web"
    const val payViewController = "/payModule/payViewController"
    const val capture = "/common/capture"
    const val chooseDate = "/common2/chooseDate"
}
