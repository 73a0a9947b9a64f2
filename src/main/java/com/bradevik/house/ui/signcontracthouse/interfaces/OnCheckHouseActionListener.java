/*
 * Callbacks for a check result at a position and for taking or deleting damage photos.
 */
package com.bradevik.house.ui.signcontracthouse.interfaces;

public interface OnCheckHouseActionListener {

    void onCheckHouse(int position,String hasChecked);

    void onTakeDamagePicture(int position);
    void onDeleteDamagePicture(int parentPosition,int position);
}
