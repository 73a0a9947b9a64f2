package app.bill3

import com.bradevik.landlord.entity.resp.MonthlyPaymentBillDetailResp

/**
 * Every field is nullable and starts null, and nothing here parses or checks amounts or dates, so
 * callers must handle unset values.
 */
class LeaseBillDetail{

    private var billName:String?=null
    private var remark:String?=null
    private var status:String?=null
    private var leaseDetailList:List<MonthlyPaymentBillDetailResp.LeaseDetailListResp>?=null
    private var amount:String?=null

    private var dueDate:String?=null

    fun getBillName():String?{
        return billName
    }
    fun getRemark():String?{
        return remark
    }
    fun getStatus():String?{
        return status
    }
    fun getLeaseDetailList():List<MonthlyPaymentBillDetailResp.LeaseDetailListResp>?{
        return leaseDetailList
    }
    fun getAmount():String?{
        return amount
    }

    fun getDueDate ():String?{
        return dueDate
    }

    fun setBillName (billName :String?){
        this.billName = billName
    }

    fun setRemark (remark :String?){
        this.remark = remark
    }

    fun setStatus (status :String?){
        this.status = status
    }

    fun setLeaseDetailList (leaseDetailList :List<MonthlyPaymentBillDetailResp.LeaseDetailListResp>?){
        this.leaseDetailList = leaseDetailList
    }

    fun setAmount (amount :String?){
        this.amount = amount
    }


    fun setDueDate (dueDate :String?){
        this.dueDate = dueDate
    }

    private var endDate:String?=null

    fun getEndDate():String?{
        return endDate
    }

    fun setEndDate (endDate :String?){
        this.endDate = endDate
    }

    fun getStartDate():String?{
        return startDate
    }

    fun setStartDate (startDate :String?){
        this.startDate = startDate
    }

    /**
     * Declared after its accessors; Kotlin member order does not affect access.
     */
    private  var startDate:String?=null


}
