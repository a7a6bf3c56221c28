package com.garletia.connectors.a2a.internal.protocol.model;

/**
 * Represents a JSON-RPC 2.0 request object.
 */
public class JsonRpcRequest {

    private String method;
    private String params;

    /**
     * Public, so direct assignment skips the checks in setId; validate() rechecks the type but not
     * fractional values.
     */
    public Object id;

    /**
     * Get the request ID.
     *
     * @return The request ID (String, Number, or null)
     */
    public Object getId() {
        return id;
    }

    /**
     * Set the request ID.
     *
     * @param id The request ID (String, Number, or null)
     * @throws IllegalArgumentException if the ID is not a valid JSON-RPC ID type
     */
    public void setId(Object id) {
        if (id != null && !(id instanceof String) && !(id instanceof Number)) {
            throw new IllegalArgumentException("id must be String or Number");
        }
        // Validate fractional numbers
        if (id instanceof Number) {
            // Whole-valued numbers pass, e.g. 3.0 % 1 is 0, while 2.5 % 1 is 0.5 and is rejected;
            // NaN and infinities also fail.
            if (((Number) id).doubleValue() % 1 != 0) {
                throw new IllegalArgumentException("id as Number must not contain fractional parts");
            }
        }
        this.id = id;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    /**
     * Validates that the JSON-RPC request ID is valid.
     *
     * @throws IllegalArgumentException if ID is invalid
     */
    public void validate() {
        validateId();
    }

    /**
     * Validates the ID field according to JSON-RPC 2.0 rules.
     */
    private void validateId() {
        // Check for the special missing ID case
        if ("MISSING_ID".equals(id)) {
            throw new IllegalArgumentException("id field is required but missing");
        }
        
        // Validate ID type (null is allowed)
        if (id != null && !(id instanceof String) && !(id instanceof Number)) {
            throw new IllegalArgumentException("id must be String, Number, or null");
        }
    }
}
