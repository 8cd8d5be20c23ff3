/*
 * Collects the values a Tracker is built from: three identifiers are fixed at construction, and
 * the rest are set by chainable setters that each return this builder. Setters can be called in
 * any order and any number of times, and the last value wins; a field never set stays null or 0.
 * build passes the builder itself to Tracker's constructor, which reads the fields directly, so
 * each build takes the values the builder holds at that moment.
 */
package com.solsatra.android.GAND.GloftBUB3.solsatra.Tracking;

public class TrackerBuilder {
    /**
     * Package-private fields are read directly by Tracker; clientId, secondaryId and tertiaryId
     * are final and set only by the constructor.
     */
    final String clientId;
    int productType;
    String appId;
    int timeSpent;
    final String secondaryId;
    String eventName;
    final String tertiaryId;
    String category;
    String itemId;
    String igpCode;
    String currency;
    String price;
    String purchaseTime;
    String operationId;
    String userId;

    public TrackerBuilder(String clientId, String secondaryId, String tertiaryId) {
        this.clientId = clientId;
        this.secondaryId = secondaryId;
        this.tertiaryId = tertiaryId;
    }

    /**
     * Each call makes a new Tracker, which still needs init before use.
     */
    public Tracker build() {
        return new Tracker(this);
    }

    public TrackerBuilder setProductType(int productType) {
        this.productType = productType;
        return this;
    }

    public TrackerBuilder setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public TrackerBuilder setTimeSpent(int timeSpent) {
        this.timeSpent = timeSpent;
        return this;
    }

    public TrackerBuilder setEventName(String eventName) {
        this.eventName = eventName;
        return this;
    }

    public TrackerBuilder setCategory(String category) {
        this.category = category;
        return this;
    }

    public TrackerBuilder setItemId(String itemId) {
        this.itemId = itemId;
        return this;
    }

    public TrackerBuilder setIgpCode(String igpCode) {
        this.igpCode = igpCode;
        return this;
    }

    public TrackerBuilder setCurrency(String currency) {
        this.currency = currency;
        return this;
    }

    public TrackerBuilder setPrice(String price) {
        this.price = price;
        return this;
    }

    public TrackerBuilder setPurchaseTime(String purchaseTime) {
        this.purchaseTime = purchaseTime;
        return this;
    }

    public TrackerBuilder setOperationId(String operationId) {
        this.operationId = operationId;
        return this;
    }

    public TrackerBuilder setUserId(String userId) {
        this.userId = userId;
        return this;
    }
}
