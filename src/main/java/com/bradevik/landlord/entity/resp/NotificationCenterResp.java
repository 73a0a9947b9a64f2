/*
 * Holds eleven int values that Gson fills from a JSON object, one per SerializedName key, with a
 * plain getter and setter for each. No field depends on another, and nothing here validates or
 * combines them. A key absent from the JSON leaves its field at the Java default of 0, so callers
 * cannot tell a missing key from an explicit 0.
 */
package com.bradevik.landlord.entity.resp;

import com.google.gson.annotations.SerializedName;

public class NotificationCenterResp {
    /**
     * Each SerializedName key equals its field name, so the annotation only matters once a field
     * is renamed: the JSON key then stays fixed and parsing keeps working.
     */
    @SerializedName("baoxiu")
    private int baoxiu;
    @SerializedName("cuizu")
    private int cuizu;
    @SerializedName("dianbiao")
    private int dianbiao;
    @SerializedName("lowpower")
    private int lowpower;
    @SerializedName("pinjia")
    private int pinjia;
    @SerializedName("shoukuan")
    private int shoukuan;
    @SerializedName("tuizu")
    private int tuizu;
    @SerializedName("xuzu")
    private int xuzu;
    @SerializedName("yushouzu")
    private int yushouzu;
    @SerializedName("zhuanzu")
    private int zhuanzu;
    @SerializedName("zyjjdq")
    private int zyjjdq;
    /**
     * Setters let code build or adjust an instance without JSON; they store the value as given,
     * negatives included.
     */
    public void setBaoxiu(int baoxiu) {
        this.baoxiu = baoxiu;
    }
    public int getBaoxiu() {
        return baoxiu;
    }

    public void setCuizu(int cuizu) {
        this.cuizu = cuizu;
    }
    public int getCuizu() {
        return cuizu;
    }

    public void setDianbiao(int dianbiao) {
        this.dianbiao = dianbiao;
    }
    public int getDianbiao() {
        return dianbiao;
    }

    public void setLowpower(int lowpower) {
        this.lowpower = lowpower;
    }
    public int getLowpower() {
        return lowpower;
    }

    public void setPinjia(int pinjia) {
        this.pinjia = pinjia;
    }
    public int getPinjia() {
        return pinjia;
    }

    public void setShoukuan(int shoukuan) {
        this.shoukuan = shoukuan;
    }
    public int getShoukuan() {
        return shoukuan;
    }

    public void setTuizu(int tuizu) {
        this.tuizu = tuizu;
    }
    public int getTuizu() {
        return tuizu;
    }

    public void setXuzu(int xuzu) {
        this.xuzu = xuzu;
    }
    public int getXuzu() {
        return xuzu;
    }

    public void setYushouzu(int yushouzu) {
        this.yushouzu = yushouzu;
    }
    public int getYushouzu() {
        return yushouzu;
    }

    public void setZhuanzu(int zhuanzu) {
        this.zhuanzu = zhuanzu;
    }
    public int getZhuanzu() {
        return zhuanzu;
    }

    public void setZyjjdq(int zyjjdq) {
        this.zyjjdq = zyjjdq;
    }
    public int getZyjjdq() {
        return zyjjdq;
    }

}
