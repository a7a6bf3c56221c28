/*
 * Holds one sort key for a query, a field name and a direction. Both are Mule SDK parameters, so
 * they can be set from configuration and read back through the plain getters and setters.
 */
package com.garletia.connectors.sap.successfactors.api.query;

import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

@Summary("Definition of the order by which the queries will be sorted.")
public class OrderByValue {
    @Parameter
    @Summary("The field by which to order")
    private String field;
    
    /**
     * When this is left unset in configuration, the SDK fills in ASCENDING.
     */
    @Parameter
    @Summary("The direction by which to order. Default is ASCENDING")
    @Optional(defaultValue = "ASCENDING")
    private OrderDirection direction;

    public OrderDirection getDirection() {
        return direction;
    }

    public String getField() {
        return field;
    }

    public void setDirection(OrderDirection direction) {
        this.direction = direction;
    }

    public void setField(String field) {
        this.field = field;
    }
}
