/*
 * Holds a two-part value picked from a value provider: schema version first, message structure
 * second, as the ValuePart orders set.
 */
package com.garletia.connectors.hl7.extension.internal.param;

import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.values.ValuePart;

/**
 * Schema version and message structure value parts.
 */
public class SchemaInfo {
    /**
     * Schema version
     */
    @Placement(order = 1)
    @Parameter
    @ValuePart(order = 1)
    private String version;

    /**
     * Message structure name
     */
    @Placement(order = 2)
    @Parameter
    @ValuePart(order = 2)
    private String messageStructure;

    public String getVersion() {
        return version;
    }

    /**
     * Second part, so its choices depend on the version picked, as in SchemaValueProvider's
     * version-to-structure tree.
     */
    public String getMessageStructure() {
        return messageStructure;
    }
}
