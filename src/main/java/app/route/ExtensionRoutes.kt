package app.route

/**
 * 推广模块路由
 */
object ExtensionRoutes {
    /**
     * 房源推广：新版房源推广列表
     */    
    const val houseExtendListNew = "/extensionModule/houseExtendListNew"
    
    /**
     * 房源推广：商圈推广列表
     */    
    const val tradeAreaExtendList = "/extensionModule/tradeAreaExtendList"
    
    /**
     * 房源推广：房源推广介绍
     */    
    const val houseExtendIntroduction = "/extensionModule/houseExtendIntroduction"
    
    /**
     * 房东商城：商品首页
     */    
    const val landlordMallIndex = "/extensionModule/landlordMallIndex"
    
    /**
     * 房东商城：商品列表
     */    
    const val landlordMallGoodsList = "/extensionModule/landlordMallGoodsList"
    
    /**
     * 房东商城：商品详情
     */    
    const val landlordMallGoodsDetail = "/extensionModule/landlordMallGoodsDetail"
    
    /**
     * 安心托管：房源推广服务项目介绍列表页
     */    
    const val houseExtendOnServiceIntroduceListPage = "/extensionModule/houseExtendOnServiceIntroduceListPage"
    
    /**
     * 安心托管：房源推广周期选择房源列表页
     */    
    const val houseExtendOnServiceSelectHouseListPage = "/extensionModule/houseExtendOnServiceSelectHouseListPage"
    
    /**
     * 安心托管：房源推广历史记录列表页
     */    
    const val houseExtendOnServiceExtendHistoryListPage = "/extensionModule/houseExtendOnServiceExtendHistoryListPage"
    
    /**
     * 安心托管：房源推广置顶曝光推广列表页
     */    
    const val houseExtendOnServiceTopAndExposureListPage = "/extensionModule/houseExtendOnServiceTopAndExposureListPage"
    
    /**
     * 安心托管：房源推广置顶曝光推广消耗详情列表页
     */    
    const val houseExtendOnServiceConsumeListPage = "/extensionModule/houseExtendOnServiceConsumeListPage"
}
