package app.route

/**
 * 会员中心模块路由
 */
object MemberCenterRoutes {
    /**
     * 个人会员中心
     */    
    const val memberCenter = "/memberCenterModule/memberCenter"
    
    /**
     * 个人会员中心：会员特权列表
     */    
    const val memberLevel = "/memberCenterModule/memberLevel"
    
    /**
     * 个人会员中心：优惠券记录详情
     */    
    const val memberTicketList = "/memberCenterModule/memberTicketList"
    
    /**
     * 个人会员中心：竞争力分析
     */    
    const val competitiveAnalyseDetail = "/memberCenterModule/competitiveAnalyseDetail"
    
    /**
     * 个人会员中心：申请广州会员
     */    
    const val gzApplyVipPage = "/memberCenterModule/gzApplyVipPage"
    
    /**
     * 个人会员中心：广州会员充值明细详情
     */    
    const val gzVipChargeDetailPage = "/memberCenterModule/gzVipChargeDetailPage"
    
    /**
     * 个人会员中心：广州会员中心
     */    
    const val gzVipCenterPage = "/memberCenterModule/gzVipCenterPage"
    
    /**
     * 个人会员中心：广州会员楼盘交易列表
     */    
    const val gzBuildingDealListPage = "/memberCenterModule/gzBuildingDealListPage"
    
    /**
     * 个人会员中心：广州会员中心：交易记录详情
     */    
    const val gzDealBillListPage = "/memberCenterModule/gzDealBillListPage"
    
    /**
     * 个人会员中心：个人绩效列表
     */    
    const val personListPage = "/memberCenterModule/personListPage"
}
