package app.route

/**
 * 维修工单模块路由
 */
object RepairRoutes {
    /**
     * 维修工单：维修工单列表
     */
    const val repairList = "/repairModule/repairList"
    
    /**
     * 维修工单：维修工单详情
     */    
    const val repairDetail = "/repairModule/repairDetail"
}
