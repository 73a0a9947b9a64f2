/*
 * Gson fills the single field from the contract_photo JSON array. The list stays null, not empty,
 * when the key is missing.
 */
package com.bradevik.landlord.entity.resp;

import com.google.gson.annotations.SerializedName;
import com.bradevik.basic.entity.ContractPhoto;

import java.util.ArrayList;

/**
 * 更换合同照片的返回
 **/
public class ChangeContractPhotoInitResp {

    @SerializedName("contract_photo")
    private ArrayList<ContractPhoto> contractPhoto;

    public ArrayList<ContractPhoto> getContractPhoto() {
        return contractPhoto;
    }

    public void setContractPhoto(ArrayList<ContractPhoto> contractPhoto) {
        this.contractPhoto = contractPhoto;
    }

}
