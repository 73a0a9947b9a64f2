package app.route

/**
 * 金融模块路由
 */
object FinanceRoutes {
    /**
     * 月付：月付首页
     */
    const val monthlyPaymentMain = "/financeModule/monthlyPaymentMain"

    /**
     * 月付：月付账单详情
     */
    const val monthlyPaymentBillDetail = "/financeModule/monthlyPaymentBillDetail"

    /**
     * 月付：月付合同详情
     */
    const val monthlyPaymentContractDetail = "/financeModule/monthlyPaymentContractDetail"

    /**
     * 月付：月付介绍
     */
    const val monthlyPaymentIntroduce = "/financeModule/monthlyPaymentIntroduce"

    /**
     * 月付：月付支付-生成订单，中间页
     */
    const val monthlyPaymentPay = "/financeModule/monthlyPaymentPay"

    /**
     * 月付：月付支付-支付成功
     */
    const val monthlyPaymentPaySuccess = "/financeModule/monthlyPaymentPaySuccess"

    /**
     * 月付：月付支付详情
     */
    const val monthlyPaymentPayDetail = "/financeModule/monthlyPaymentPayDetail"

    /**
     * 合同贷还款：合同贷首页
     */
    const val contractLoan = "/financeModule/contractLoan"

    /**
     * 合同贷还款：合同贷借款结果界面
     */
    const val contractLoanBorrowMoney = "/financeModule/contractLoanBorrowMoney"

    /**
     * 合同贷还款：合同贷借款成功提示界面
     */
    const val contractLoanBillDetail = "/financeModule/contractLoanBillDetail"

    /**
     * 合同贷还款：合同贷借款等级后结果详情界面
     */
    const val contractLoanDzBillDetail = "/financeModule/contractLoanDzBillDetail"

    /**
     * 合同贷还款：合同贷签约消息通知
     */
    const val contractLoanBillMessage = "/financeModule/contractLoanBillMessage"


    /**
     * 合同贷还款：合同贷月账单
     */
    const val contractLoanMonthlyBill = "/financeModule/contractLoanMonthlyBill"


    /**
     * 合同贷还款：合同贷订单确认(还款事件)
     *
     */

    const val contractLoanOrderConfirm = "/financeModule/contractLoanOrderConfirm"


    /**
     * 合同贷还款：合同贷账单获取
     */
    const val contractLoanPayBill = "/financeModule/contractLoanPayBill"

    /**
     * 合同贷还款：合同贷历史记录
     */
    const val contractLoanPaymentHistory = "/financeModule/contractLoanPaymentHistory"

    /**
     * 合同贷还款：合同贷还款详情列表
     */
    const val contractLoanPaymentDetail = "/financeModule/contractLoanPaymentDetail"

    /**
     * 合同贷还款：合同贷还款查询详情列表
     */
    const val contractLoanPaymentList = "/financeModule/contractLoanPaymentList"

    /**
     * 装修贷：装修贷首页
     */
    const val decorationLoanMain = "/financeModule/decorationLoanMain"

    /**
     * 装修贷：装修贷还款
     */
    const val decorationLoanRepayment = "/financeModule/decorationLoanRepayment"

    /**
     * 装修贷：装修贷指南
     */
    const val decorationLoanGuide = "/financeModule/DECORATION_LOAN_GUIDE"

    /**
     * 装修贷：装修贷指南 2
     */
    const val decorationLoanGuide2 = "/financeModule/DECORATION_LOAN_GUIDE2"

    /**
     * 金融模块：合同无忧页面待签约
     */
    const val contractPromisePage = "/financeModule/contractPromisePage"
}
