package com.bradevik.landlord.device.meter.presenter;

import com.bradevik.basic.ui.mvp2.BasePresenterInterface;

/**
 * Paged record queries for a meter; callers pass the page to load.
 */
public interface MeterRecordPresenter extends BasePresenterInterface {

   void  getByMeterElectric(String houseId, String meterId, String type, String page, String year, String month, int index);

   void  getByMeterOutLine(String houseId, String meterId, String type, String page, int index);

   /**
    * Unlike the other two queries, this one takes the page as an int.
    */
   void  getByMeterOperation(String houseId, String meterId, String type, int page, int index);
}
