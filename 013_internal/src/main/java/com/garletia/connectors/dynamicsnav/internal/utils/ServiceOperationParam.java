/*
 * Holds the service and operation that together form a two-part metadata key, with service as part
 * 1 and operation as part 2, and exposes each to the Mule SDK as a parameter shown as Service and
 * Operation.
 */
package com.garletia.connectors.dynamicsnav.internal.utils;

import org.mule.runtime.extension.api.annotation.metadata.MetadataKeyPart;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;

public class ServiceOperationParam {

    @DisplayName("Service")
    @Parameter
    @MetadataKeyPart(order = 1)
    private String service;

    @DisplayName("Operation")
    @Parameter
    @MetadataKeyPart(order = 2)
    private String operation;

    public String getService() {
        return service;
    }

    public String getOperation() {
        return operation;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }
}
