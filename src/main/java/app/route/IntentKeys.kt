/*
 * Collects the string keys under which values are stored and looked up, so a writer and a reader
 * agree only if both use the same constant. A value often differs from its constant's name, as
 * when hasSign is stored under has_sign, so any lookup by literal string must use the value, not
 * the name. Both camelCase and snake_case values occur, and BILL_DETAIL and BILL_ALL_ID are upper
 * case.
 */
package app.route

object IntentKeys {
    /**
     * The keys from houseStatus to version are camelCase, except hasSign and disableChooseCity,
     * whose values use underscores.
     */
    const val houseStatus = "houseStatus"
    const val houseId = "houseId"
    const val renter = "renter"
    const val isAccurate = "isAccurate"
    const val hasSign = "has_sign"
    const val entrance = "entrance"
    const val handleType = "handleType"
    const val disableChooseCity = "disable_choose_city"
    const val placeHolder = "placeHolder"
    const val subdistrict = "subdistrict"
    const val isEdit = "isEdit"
    const val data = "data"
    const val detailAddress = "detailAddress"
    const val subdistrictAddress = "subdistrictAddress"
    const val subdistrictName = "subdistrictName"
    const val content = "content"
    const val version = "version"
    /**
     * houseLockId maps to house_lock_id, so any reader that looks the key up by literal string
     * must use the snake_case spelling.
     */
    const val houseLockId = "house_lock_id"
    const val amount = "amount"
    const val showReadValue = "show_read_value"
    const val isReserve = "isReserve"
    const val type = "type"
    const val contractId = "contractId"
    const val maxSize = "max_size"
    const val minSize = "min_size"
    const val callEntrance = "call_entrance"
    const val callRole = "call_role"
    const val hint = "hint"
    const val marker = "marker"
    const val chooseStart = "choose_start"
    const val hireWay = "hireWay"
    const val monthRent = "monthRent"
    const val endDate = "end_date"
    const val startDate = "start_date"
    const val showBack = "showBack"
    const val canLoadMore = "canLoadMore"
    const val searchType = "searchType"
    const val hmtol = "hmtol"
    const val sortWay = "sortWay"
    const val searchContent = "searchContent"
    const val filterType = "filterType"
    const val elasticFrame = "elastic_frame"
    const val room = "room"
    const val contractDetail = "contractDetail"
    const val isShowSuccessPage = "is_show_success_page"
    const val bankType = "bankType"
    const val subletId = "subletId"
    const val headId = "headId"

    const val repairId = "repairId"
    const val isSinglePay = "isSinglePay"
    const val failContent = "fail_content"
    /**
     * nextPageExtras and nextPagePath have distinct values, next_page_extras and next_page_path,
     * so both can be stored side by side.
     */
    const val nextPageExtras = "next_page_extras"
    const val nextPagePath = "next_page_path"
    const val decorationLoan = "decoration_loan"
    const val checkPhotoCount = "checkPhotoCount"
    const val landlordEntrance = "landlord_entrance"
    const val lastEntrance = "last_entrance"
    const val messageId = "messageId"
    const val message = "message"
    const val landUserId = "land_user_id"
    const val appealId = "appealId"
    /**
     * pswLenMax is defined here, and its counterpart pswLenMin is defined at the end of the object
     * under psw_len_min.
     */
    const val pswLenMax = "psw_len_max"
    const val leaseLoan = "lease_loan"
    const val renterUserName = "renter_user_name"
    const val renterUserId = "renter_user_id"
    const val isHideSignSucc = "is_hide_sign_succ"
    const val chooseDate = "choose_date"
    const val canNotShow = "can_not_show"
    /**
     * BILL_DETAIL and BILL_ALL_ID are the only upper-case constants, and their values equal their
     * names.
     */
    const val BILL_DETAIL = "BILL_DETAIL"
    const val BILL_ALL_ID = "BILL_ALL_ID"
    const val holdType = "holdType"
    const val billType = "billType"
    const val billId = "billId"
    const val ticketId = "ticketId"
    const val goodsId = "goodsId"
    const val instalmentId = "instalmentId"
    const val brandName = "brandName"
    const val iousNo = "iousNo"
    const val brandId = "brandId"
    const val coId = "coId"
    const val serviceUnitPrice = "serviceUnitPrice"
    const val checkedId = "checkedId"
    /**
     * toTransferCoId uses to_transfer_co_id while the nearby coId uses coId, so the two keys never
     * collide.
     */
    const val toTransferCoId = "to_transfer_co_id"
    const val introduceType = "introduceType"
    const val photos = "photos"
    const val serviceName = "serviceName"
    const val meterId = "meterId"
    const val serviceId = "serviceId"
    const val realPhoneNumber = "real_phone_number"
    const val currentIndex = "currentIndex"

    const val bestProtocol = "best_protocol"
    const val feeTitle = "feeTitle"
    const val webviewType = "webviewType"
    const val url = "url"
    const val feeConfigFees = "feeConfigFees"
    const val title = "title"
    const val feeConfigId = "feeConfigId"
    const val from = "from"

    const val editable = "editable"
    const val displayType = "display_type"
    const val payWay = "payWay"
    const val pdfUrl = "pdf_url"

    const val pswLenMin = "psw_len_min"


}
