/*
 * Holds only string constants for analytics tracking: event names with a landapp_ prefix, property
 * keys mostly in snake_case, and Chinese text values such as page and button labels. Nothing is
 * computed. Because these are compile-time constants, their text is copied into each caller, so
 * editing a string changes what gets recorded, not just a name.
 */
package api.params

/**
 * 打点使用的key
 */
object TrackingKeys {

    /**
     * 账单处-----------------------------------------------------------------------------------
     */
    const val callMobileButtonClick = "landapp_callMobileButtonClick"//打点
    const val meterContractButtonClick = "landapp_meterContractButtonClick"//查看合同
    /**
     * A value, not a key: the Chinese title of the bill page, placed among the bill event names.
     */
    const val myBillTitle = "我的账单"
    const val companyChange = "landapp_companyChange" //打点
    /**
     * Chinese for "make a call"; every callXxx value further down starts with this same text
     * followed by a hyphen.
     */
    const val callPhone = "拨打电话"
    const val operationType = "operation_type"
    const val isRingbell = "is_ringbell"
    const val callMobileEvent = "landapp_callMobile"//打点
    /**
     * 机构切换
     */
    //机构切换-首页,
    const val companySwitchHome = "机构切换-首页"
    //机构切换-房源列表页,
    const val companySwitchHouseList = "机构切换-房源列表页"
    //机构切换-租约列表页
    const val companySwitchLeaseList = "机构切换-租约列表页"
    //机构切换,新机构的名称
    const val changeCompanyName = "change_company_name"
    const val selectType = "select_type"

    /**
     * Chinese labels for a house count and a room count; they are values, not keys.
     */
    const val houseSuiteCount = "房源套数"

    const val roomCount = "房间间数"

    /**
     * 公共退出事件---------------------------------------------------------------------------------
     */

    const val pageExitEvent = "landapp_pageExit"//界面退出打点
    //页面标题
    const val pageTitle = "page_title"
    //界面停留时间
    const val pageExitStayTime = "pageExitStayTime"
    //setup-安装APP ,用户首次安装
    const val appInstall = "AppInstall"
    //系统类型 ，Android/iphone
    const val androidPlatform = "Android"
    /**
     * Shared property keys. threeDeviceId and userId use blt_ and lan_ prefixes, so their Kotlin
     * names do not match the key text.
     */
    const val cityId = "city_id"
    const val isLogin = "is_login"
    const val deviceIdKey = "device_id"
    const val threeDeviceId = "blt_device_id"
    const val userId = "lan_user_id"
    const val androidCpu = "android_cpu"

    /**
     * 拨打电话按钮点击事件
     */
    //电话按钮点击-租约详情联系租客
    const val callTenantFromContractDetail = "拨打电话-租约详情联系租客"

    //电话按钮点击-租约详情联系签约人
    const val callSignerFromContractDetail = "拨打电话-租约详情联系签约人"

    //电话按钮点击-租客未付账单详情联系租客
    const val callTenantFromUnpaidBill = "拨打电话-租客未付账单详情联系租客"

    //电话按钮点击-房东已收账单详情联系租客
    const val callTenantFromSettledBill = "拨打电话-房东已收账单详情联系租客"

    //电话按钮点击-首页联系客服
    const val callServiceFromHome = "拨打电话-首页联系客服"

    //电话按钮点击-个人中心联系客服
    const val callServiceFromProfile = "拨打电话-个人中心联系客服"

    //电话按钮点击-报修联系租客
    const val callTenantForRepair = "拨打电话-报修联系租客"

    //电话按钮点击-续租租约详情联系租客
    const val callTenantForRenewal = "拨打电话-续租租约详情联系租客"

    //电话按钮点击-常见问题月付服务页联系客服
    const val callServiceFromMonthlyFaq = "拨打电话-常见问题月付服务页联系客服"

    //电话按钮点击-常见问题租约信息页联系客服
    const val callServiceFromLeaseFaq = "拨打电话-常见问题租约信息页联系客服"

    //电话按钮点击-房源星
    const val callHouseStar = "拨打电话-房源星"

    /**
     * 机构切换
     */
    const val project_role = "project_role"
    /**
     * Chinese for "landlord", a value; the two keys around it use their key text as their Kotlin
     * names.
     */
    const val landlord = "房东"
    const val new_project_name = "new_project_name"

    /**
     * 退出事件--共同
     */
    const val one = "1"
    const val channel = "channel"
    const val platformType = "platformType"
    /**
     * Company fields all use the lan_co_ prefix; the workstation and plate keys share lan_.
     */
    const val companyName = "lan_co_name"
    const val companyId = "lan_co_id"
    const val companyGrade = "lan_co_grade"
    const val workstationName = "lan_workstation_name"
    const val plateName = "lan_plate_name"
    const val companyType = "lan_co_type"
    const val companyStatus = "lan_co_status"
    /**
     * 具体页面退出事件
     */
    //常见问题-月付服务
    const val faqMonthlyService = "常见问题-月付服务"
    //常见问题-租约信息
    const val faqLeaseInfo = "常见问题-租约信息"

    const val landlordEntrance = "landlord_entrance"
    const val landlordExitPageTitle = "landlord_exit_page_title"

    const val billAllId = "bill_all_id"

    /**
     * 我的账单列表
     */
    const val myBillListExit = "landapp_myBillListExit"

    /**
     * 催账退出事件
     */
    const val pressForMoneyEvent = "landapp_pressForMoney"

    const val pressTypeValue = "presstype_value"

    /**
     * Chinese labels for WeChat, SMS and phone, used as values rather than keys.
     */
    const val wechat = "微信"
    const val sms = "短信"
    const val phone = "电话"

}
