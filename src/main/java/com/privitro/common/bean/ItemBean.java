package com.privitro.common.bean;

/**
 * 广告位请求策略中的一个广告单元（来自广告配置）
 */
public class ItemBean {
    private String id;
    private String pmId;
    private String adTypeId;
    private String name;
    private String cType;
    private String rType;
    private String realEcpm;
    private int layer;
    private double cpm;

    public String getId() {
        return id;
    }

    public String getPmId() {
        return pmId;
    }

    public String getAdTypeId() {
        return adTypeId;
    }

    public String getName() {
        return name;
    }

    public String getCType() {
        return cType;
    }

    public String getrType() {
        return rType;
    }

    public String getRealEcpm() {
        return realEcpm;
    }

    public int getLayer() {
        return layer;
    }

    public double getCpm() {
        return cpm;
    }
}
