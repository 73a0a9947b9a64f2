/*
 * Defines the three evaluation screen paths, all under the /evaluateModule group.
 */
package app.route

object EvaluateRoutes {
    const val evaluateList = "/evaluateModule/evaluateList"
    const val evaluateDetail = "/evaluateModule/evaluateDetail"
    const val userEvaluateList = "/evaluateModule/userEvaluateList"
}
