/*
 * Wraps a single additionalProperties string; because it sits in this package, the simple name
 * Object in sibling classes here refers to this class rather than java.lang.Object.
 */
package com.garletia.connectors.jira.api.model;

/**
 * A generic object holding additional properties.
 */
public class Object {
    public Object() {
    }

    public Object(String additionalProperties) {
        this.additionalProperties = additionalProperties;
    }

    private String additionalProperties;

    public String getAdditionalProperties() {
        return additionalProperties;
    }

    public void setAdditionalProperties(String additionalProperties) {
        this.additionalProperties = additionalProperties;
    }
}
