package app.route

/**
 * 房源模块路由
 */
object HouseRoutes {
    /**
     * 房源管理：租价作假公示
     */
    const val priceFalsePublic = "/houseModule/priceFalsePublic"
    
    /**
     * 房源管理：房源详情
     */    
    const val houseDetail = "/houseModule/houseDetail"
    
    /**
     * 房源管理：房源列表
     */    
    const val houseList = "/houseModule/houseList"
    
    
    /**
     * 房源管理：差异化房源租状态清单
     */    
    const val rentStatusList = "/houseModule/rentStatusList"
    
    /**
     * 房源管理：完善房源列表
     */    
    const val perfectHouseInfoList = "/houseModule/perfectHouseInfoList"
    
    /**
     * 房源管理：完善房源详情
     */    
    const val perfectHouseInfoDetail = "/houseModule/perfectHouseInfoDetail"
    /**
     * 房源管理：添加房源图片
     */    
    const val addPicture = "/houseModule/addPicture"
    
    /**
     * 房源管理：图片不合格原因列表
     */
    const val pictureFailedReasonList = "/houseModule/pictureFailedReasonList"
    
    /**
     * 房源管理：录入房源
     */
    const val inputHouse = "/houseModule/inputHouse"
    
    /**
     * 房源管理：初选房源
     */
    const val housePreVerify = "/houseModule/housePreVerify"
    
    /**
     * 房源管理：修改房源
     */
    const val editHouse = "/houseModule/editHouse"
    
    /**
     * 房源管理：新增房间
     */
    const val addRoom = "/houseModule/addRoom"
    
    /**
     * 房源管理：关联房源
     */
    const val chooseHouse = "/houseModule/chooseHouse"
    
    /**
     * 房源管理：不议价
     */
    const val noBargain = "/houseModule/noBargain"
    
    /**
     * 首页：从房监管详情页进入
     */    
    const val houseScoreMain = "/houseModule/houseScoreMain"
    
    /**
     * 首页：去改善租客服务分
     */    
    const val improveRenterService = "/houseModule/improveRenterService"
    
    /**
     * 首页：房源真值解读
     */    
    const val housePriceTruth = "/houseModule/housePriceTruth"
    
    /**
     * 首页：房源状态及时更新
     */    
    const val timelyUpdateHouseStatus = "/houseModule/timelyUpdateHouseStatus"
    
    /**
     * 首页：房源管理/续租维修转交响应速度
     */    
    const val subletRenewRepairResponseSpeed = "/houseModule/subletRenewRepairResponseSpeed"
    
    /**
     * 首页：上传房源凭证
     */    
    const val waitUploadHouseCredentials = "/houseModule/WaitUploadHouseCredentials"
    
    /**
     * 首页：租客服务分变更详情
     */    
    const val houseScoreChangeDetail = "/houseModule/houseScoreChangeDetail"
    
    /**
     * 首页：门店平均签单时长
     */    
    const val averageTermPage = "/houseModule/averageTermPage"
    
    /**
     * 房源：费用配置
     */
    const val feeConfig = "/houseModule/feeConfig"
    
    /**
     * 房源：新增费用配置
     */
    const val addFeeConfig = "/houseModule/addFeeConfig"
    
    /**
     * 人像：房监管失分原因
     */
    const val scoreSurrenderService = "/houseModule/scoreSurrenderService"
    
    /**
     * 房源校验：房源校验主页面
     */
    const val verifyHouse = "/houseModule/verifyHouse"
}
