/*
 * Keeps the device-module paths for door locks, smart meters, authorised-firm login and house
 * lists. Meter screens make up most of the entries, and each value begins with /deviceModule.
 */
package app.route

object DeviceRoutes {
    const val doorLockLowPowerPage = "/deviceModule/doorLockLowPowerPage"
    const val meterApply = "/deviceModule/meterApply"
    const val meterManage = "/deviceModule/meterManage"
    const val uploadCertificateOfHouse = "/deviceModule/uploadCertificateOfHouse"
    const val meterChooseHouse = "/deviceModule/meterChooseHouse"
    const val meterChangeFeeModel = "/deviceModule/meterChangeFeeModel"
    const val meterChangeInstallTime = "/deviceModule/meterChangeInstallTime"
    const val meterOperatorRecord = "/deviceModule/meterOperatorRecord"
    const val meterChangePeopleNumber = "/deviceModule/meterChangePeopleNumber"
    const val meterSignAgreement = "/deviceModule/meterSignAgreement"
    /**
     * The final segment starts with a capital M, unlike the constant name and the other paths, so
     * it must be matched with that exact case.
     */
    const val meterReservationInstallation = "/deviceModule/MeterReservationInstallation"
    const val meterSignExtraAgreement = "/deviceModule/meterSignExtraAgreement"
    const val meterWifi = "/deviceModule/meterWifi"
    const val meterWifiConfig = "/deviceModule/meterWifiConfig"
    const val meterFeeConfigIntroduce = "/deviceModule/meterFeeConfigIntroduce"
    const val meterOrderList = "/deviceModule/meterOrderList"

    /**
     * The vendor-specific configuration and detail screens for meters and door locks are listed
     * together here.
     */
    const val xinyuMeterConfig = "/deviceModule/xinyuMeterConfig"
    const val doorLockConfig = "/deviceModule/doorLockConfig"
    const val chenyuMeterConfig = "/deviceModule/chenyuMeterConfig"
    const val doorLockDetail = "/deviceModule/doorLockDetail"

    /**
     * The constant name ownHouseList does not appear in its value, which ends in elvalioHouseList.
     */
    const val ownHouseList = "/deviceModule/elvalioHouseList"

    const val platformHouseList = "/deviceModule/platformHouseList"

    const val authGrantLogin = "/deviceModule/authGrantLogin"
    const val addAuthFirmList = "/deviceModule/addAuthFirmList"

    /**
     * The two abnormal-meter list paths differ only in their electricity and offline suffixes.
     */
    const val smartMetersAbnormalElectricityList = "/deviceModule/smartMetersAbnormalElectricityList"
    const val smartMetersAbnormalOfflineList = "/deviceModule/smartMetersAbnormalOfflineList"
}
