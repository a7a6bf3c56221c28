package com.garletia.connectors.sap.successfactors.internal.model.odata.metadata;

/**
 * A property of an entity type: its name, its EDM type name and whether it is required.
 */
public class ODataProperty {

    private final String name;
    private final String type;
    private final boolean required;

    public ODataProperty(String name, String type, boolean required) {
        this.name = name;
        this.type = type;
        this.required = required;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public boolean isRequired() {
        return required;
    }
}
