/*
 * Mutable holder for one lease bill: nullable strings for name, status, amount and dates, plus an
 * optional list of detail rows.
 */
package app.bill3

import com.bradevik.landlord.entity.resp.MonthlyPaymentBillDetailResp

class LeaseBillDetail{

    var billName:String?=null
    var remark:String?=null
    var status:String?=null
    var leaseDetailList:List<MonthlyPaymentBillDetailResp.LeaseDetailListResp>?=null
    var amount:String?=null

    var dueDate:String?=null

    var endDate:String?=null

    var startDate:String?=null

}
