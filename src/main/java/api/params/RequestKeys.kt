/*
 * Holds string constants that spell out key names, such as house_id or pay_way, gathered in one
 * object so code can write RequestKeys.houseId instead of repeating the literal text. Each value
 * is used exactly as written. Most values are snake_case, but a few keep camelCase or are a single
 * capital letter, and a property's name does not always follow its value's style. Because these
 * are const val, each value is copied into every place that reads it, so editing a value only
 * takes effect where that code is built again. Every entry is a String except pageSize, which is
 * an Int.
 */
package api.params

object RequestKeys {
    /**
     * The value is lan_user_id, a different string from landUserId's land_user_id, so the two
     * constants cannot stand in for each other.
     */
    const val lanUserId = "lan_user_id"
    const val lastEntrance = "last_entrance"
    const val isNeedAdvance = "is_need_advance"
    const val payChannel = "pay_channel"
    const val refuselReason = "refusel_reason"
    const val address = "address"
    const val topId = "top_id"
    /**
     * Unlike most values here, this one and startDateEnd keep camelCase, so the text has to be
     * matched letter for letter, including case.
     */
    const val startDateStart = "startDateStart"
    const val houseWeight = "house_weight"
    const val landRemark = "land_remark"
    /**
     * This is the singular key; instalmentIds holds the plural instalment_ids, which is a separate
     * name.
     */
    const val instalmentId = "instalment_id"
    const val landUserId = "land_user_id"
    const val monthFixedItems = "month_fixed_items"
    const val money = "money"
    const val billAllId = "bill_all_id"
    const val evalHouseId = "eval_house_id"
    const val payMethod = "pay_method"
    const val houseStatus = "house_status"
    const val promotionServiceId = "promotion_service_id"
    const val toUserId = "to_user_id"
    const val minMeterRecharge = "min_meter_recharge"
    const val randstr = "randstr"
    const val oneTimeFixedCost = "one_time_fixed_cost"
    const val startDateEnd = "startDateEnd"
    const val pswType = "psw_type"
    const val holdCompanyName = "hold_company_name"
    const val payWay = "pay_way"
    const val monthFixedCostList = "month_fixed_cost_list"
    const val isSubmit = "is_submit"
    /**
     * The value is the single capital letter S, and keyP likewise holds P. Any match on these keys
     * is case-sensitive.
     */
    const val keyS = "S"
    const val endTime = "end_time"
    const val isDouble = "is_double"
    const val newPsw = "new_psw"
    /**
     * houseIds further down holds house_ids, which is a distinct key from this singular house_id.
     */
    const val houseId = "house_id"
    const val houseLockId = "house_lock_id"
    const val tuizuType = "tuizu_type"

    const val balance = "balance"
    const val page = "page"
    /**
     * This is the only entry that is not a String. It holds the number 10 itself, so it cannot be
     * used as a key name the way page just above can.
     */
    const val pageSize = 10
    const val id = "id"

    const val content = "content"
    const val month = "month"
    const val isAll = "is_all"
    const val modifyTime = "modify_time"
    const val memo = "memo"
    const val payDate = "pay_date"
    const val keyP = "P"
    const val operationTime = "operation_time"
    const val mobile = "mobile"
    const val iousType = "ious_type"
    const val allHouseDays = "all_house_days"
    const val versionCode = "version_code"
    const val isSignContract = "is_sign_contract"
    /**
     * entranceKey further down holds the same text, entrance, so both constants name one and the
     * same key.
     */
    const val entrance = "entrance"
    const val onlyOnePrice = "only_one_price"
    const val instalmentIds = "instalment_ids"
    const val contractType = "contract_type"
    const val costType = "cost_type"
    const val protocolNo = "protocol_no"
    const val photoId = "photo_id"
    const val houseKey = "house_key"
    const val buyInfo = "buy_info"
    const val compactId = "compact_id"
    const val url = "url"
    const val hireWay = "hire_way"
    const val billType = "bill_type"
    const val shareMode = "share_mode"
    /**
     * rentWay further down also holds way_rent, so both constants resolve to a single key.
     */
    const val wayRent = "way_rent"
    const val rentAmount = "rent_amount"
    const val listViewId = "list_view_id"
    const val shareWay = "share_way"

    const val isHistory = "is_history"

    const val messageType = "message_type"
    const val position = "position"
    const val albumType = "album_type"
    const val videoList = "video_list"
    const val signType = "sign_type"
    const val scoreType = "score_type"
    const val isRead = "is_read"
    const val maker = "maker"
    const val totalAmount = "total_amount"
    const val rewardId = "reward_id"
    const val totalWeight = "total_weight"
    const val facilities = "facilities"
    const val oldPicture = "old_picture"
    /**
     * The value keeps camelCase, as searchStr and smsCode do further down.
     */
    const val newFlag = "newFlag"
    const val price = "price"
    const val agreementId = "agreement_id"
    const val beginTime = "begin_time"
    const val messageId = "message_id"
    const val configName = "config_name"
    const val repairId = "repair_id"
    const val isInstalment = "is_instalment"
    /**
     * This has the same text as wayRent above. If both are put into one map, the later put
     * replaces the earlier one, leaving a single entry.
     */
    const val rentWay = "way_rent"
    const val rentArea = "rent_area"
    const val scatteredDayWayRent = "scattered_day_way_rent"
    const val autoDistributeBills = "auto_distribute_bills"
    const val roomDetail = "room_detail"
    const val roomDirection = "room_direction"
    const val userName = "user_name"
    const val checkoutDate = "checkout_date"
    const val filterType = "filter_type"
    const val ruleId = "rule_id"
    const val houseNumber = "house_number"
    const val isCreate = "is_create"
    const val headId = "head_id"
    const val isThis = "is_this"
    const val houseValidateType = "house_validate_type"
    const val deposit = "deposit"
    const val title = "title"
    const val startDate = "start_date"
    const val apportionRatio = "apportion_ratio"
    const val keyName = "key_name"
    const val meterId = "meter_id"
    const val endDate = "end_date"
    const val userMobile = "user_mobile"
    const val protocolId = "protocol_id"
    const val holdCompanyId = "hold_company_id"
    /**
     * Here the property name is the snake_case value itself, the same style used by device_tokens,
     * is_edit, address_list and a few others.
     */
    const val month_date = "month_date"
    const val renewType = "renew_type"
    const val termType = "term_type"
    const val renewAddDeposit = "renew_add_deposit"
    const val lat = "lat"
    const val ticket = "ticket"
    const val keyId = "key_id"
    const val newHandleType = "new_handle_type"
    const val billId = "bill_id"
    const val roomType = "room_type"
    const val describe = "describe"
    const val billPhoto = "bill_photo"
    const val keyWords = "key_words"
    const val detail = "detail"
    const val houseIds = "house_ids"
    const val appendDays = "append_days"
    const val lastSignDate = "last_sign_date"
    const val dayAhead = "day_ahead"
    const val dayAheadType = "day_ahead_type"
    const val amount = "amount"
    const val searchStr = "searchStr"
    const val smsCode = "smsCode"
    const val configValue = "config_value"
    const val fromNow = "from_now"
    const val monthRent = "month_rent"
    const val isRefuse = "is_refuse"
    const val type = "type"
    const val photoList = "photo_list"
    /**
     * The plural value device_tokens is a different name from the singular device_id and
     * device_info keys that follow.
     */
    const val device_tokens = "device_tokens"
    const val is_edit = "is_edit"
    const val deviceInfo = "device_info"
    const val deviceId = "device_id"
    const val address_list = "address_list"

    const val newCheckoutId = "new_checkout_id"
    /**
     * order is a plain one-word key, separate from the order_id held by orderId at the end.
     */
    const val order = "order"

    const val create_contract_able_edit = "create_contract_able_edit"
    const val contractId = "contract_id"

    const val networkType = "network_type"
    const val reply_content = "reply_content"
    const val other_agreements = "other_agreements"
    const val other_agreements_descirbe = "other_agreements_descirbe"
    const val otherFeeAmount = "other_fee_amount"

    const val isOverduePowerOutage = "is_overdue_power_outage"
    const val doorLockId = "door_lock_id"

    const val forceDel = "force_del"
    const val pay_type = "pay_type"
    const val roomNameAlias = "room_name_alias"

    const val co_id = "co_id"

    const val lifeAmount = "life_amount"

    const val hold_number = "hold_number"

    const val subName = "sub_name"

    const val agreementType = "agreement_type"
    const val subtitle = "subtitle"

    const val subdistrictId = "subdistrict_id"

    const val inviteOperatorId = "invite_operator_id"

    const val deductWay = "deduct_way"
    const val isRenting = "is_renting"
    const val offLinePayChannel = "off_line_pay_channel"
    const val apportionWay = "apportion_way"
    /**
     * This has the same text as entrance above, so a lookup through either constant finds the same
     * key.
     */
    const val entranceKey = "entrance"
    const val lon = "lon"
    const val pushId = "push_id"
    const val depositInfo = "deposit_info"
    const val year = "year"
    const val creditSum = "credit_sum"
    const val zhuanzuType = "zhuanzu_type"
    const val pswId = "psw_id"
    const val from = "from"
    const val term = "term"
    const val executionType = "execution_type"
    const val userId = "user_id"
    const val classifyId = "classify_id"
    const val marginType = "margin_type"
    /**
     * Order inside the object carries no meaning, so a new key can be added at any position.
     */
    const val orderId = "order_id"
}
