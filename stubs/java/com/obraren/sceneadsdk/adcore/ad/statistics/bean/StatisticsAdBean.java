/*
 * Stand-in for the scene-ad SDK's ad statistics record
 * (com.obraren.sceneadsdk.adcore.ad.statistics.bean.StatisticsAdBean): a bean the app fills and
 * hands to its uploader, which reads the ad's position, name, source and placement.
 */
package com.obraren.sceneadsdk.adcore.ad.statistics.bean;

public class StatisticsAdBean {
    private String positionId;
    private String adPosId;
    private String adPosDbId;
    private String vAdPosId;
    private String adPosName;
    private int adPositionType;
    private String sourceId;
    private String placementId;
    private String mediation;
    private String mediationId;
    private String priority;
    private int weight;
    private int adType;
    private String adStyle;
    private String adMode;
    private double adEcpm;
    private String stgType;
    private String stgId;
    private String crowdId;
    private String adModule;
    private String adModuleName;
    private String adStyleName;
    private long startRequestTime;
    private long finishRequestTime;
    private long startShowTime;
    private String impressionType;
    private int impressionOrder;

    public void setPositionId(String positionId) { this.positionId = positionId; }

    public void setAdPosId(String adPosId) { this.adPosId = adPosId; }

    public void setAdPosDbId(String adPosDbId) { this.adPosDbId = adPosDbId; }

    public void setvAdPosId(String vAdPosId) { this.vAdPosId = vAdPosId; }

    public void setAdPosName(String adPosName) { this.adPosName = adPosName; }

    public void setAdPositionType(int adPositionType) { this.adPositionType = adPositionType; }

    public void setSourceId(String sourceId) { this.sourceId = sourceId; }

    public void setPlacementId(String placementId) { this.placementId = placementId; }

    public void setMediation(String mediation) { this.mediation = mediation; }

    public void setMediationId(String mediationId) { this.mediationId = mediationId; }

    public void setPriority(String priority) { this.priority = priority; }

    public void setWeight(int weight) { this.weight = weight; }

    public void setAdType(int adType) { this.adType = adType; }

    public void setAdStyle(String adStyle) { this.adStyle = adStyle; }

    public void setAdMode(String adMode) { this.adMode = adMode; }

    public void setAdEcpm(double adEcpm) { this.adEcpm = adEcpm; }

    public void setStgType(String stgType) { this.stgType = stgType; }

    public void setStgId(String stgId) { this.stgId = stgId; }

    public void setCrowdId(String crowdId) { this.crowdId = crowdId; }

    public void setAdModule(String adModule) { this.adModule = adModule; }

    public void setAdModuleName(String adModuleName) { this.adModuleName = adModuleName; }

    public void setAdStyleName(String adStyleName) { this.adStyleName = adStyleName; }

    public void setStartRequestTime(long startRequestTime) { this.startRequestTime = startRequestTime; }

    public void setFinishRequestTime(long finishRequestTime) { this.finishRequestTime = finishRequestTime; }

    public void setStartShowTime(long startShowTime) { this.startShowTime = startShowTime; }

    public void setImpressionType(String impressionType) { this.impressionType = impressionType; }

    public void setImpressionOrder(int impressionOrder) { this.impressionOrder = impressionOrder; }

    public String getAdPosId() { return adPosId; }

    public String getAdPosName() { return adPosName; }

    public String getSourceId() { return sourceId; }

    public String getPlacementId() { return placementId; }
}
