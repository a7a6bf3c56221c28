/*
 * Pairs a tracking category name with a chosen option name, bound to "TrackingCategoryName" and
 * "TrackingOptionName"; unknown properties are ignored on read and null names are left out on
 * write.
 */
package com.garletia.connectors.xeroaccounting.internal.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Tracking Category used in Xero
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class TrackingCategory {
    
    /**
     * Both names are plain strings, with no check that the option belongs to the category.
     */
    @JsonProperty("TrackingCategoryName")
    private String trackingCategoryName;
    
    @JsonProperty("TrackingOptionName")
    private String trackingOptionName;

    
    public String getTrackingCategoryName() {
        return trackingCategoryName;
    }

    public void setTrackingCategoryName(String trackingCategoryName) {
        this.trackingCategoryName = trackingCategoryName;
    }

    public String getTrackingOptionName() {
        return trackingOptionName;
    }

    public void setTrackingOptionName(String trackingOptionName) {
        this.trackingOptionName = trackingOptionName;
    }

    
}
