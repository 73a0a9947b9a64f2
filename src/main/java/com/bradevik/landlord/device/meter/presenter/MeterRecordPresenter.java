package com.bradevik.landlord.device.meter.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

/**
 * Paged record queries for a meter; callers pass the page to load.
 */
public interface MeterRecordPresenter extends BasePresenterInterface {

   void  getByMeterElectric(String houseId, String startTime, String endTime, String restricType, String isFilterFalse,String meterId,int page);

   void  getByMeterOutLine(String houseId,String startTime,String endTime,String meterId,int page);

   /**
    * This query takes both a page number and a page size.
    */
   void  getByMeterOperation(String meterId,String typeId,String houseId,int pageNum,int pageSize);
}
