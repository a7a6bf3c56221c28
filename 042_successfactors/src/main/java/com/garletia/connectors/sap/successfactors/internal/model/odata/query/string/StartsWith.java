/*
 * String function node with the keyword startswith, testing a field against a String prefix
 * through the StringFunction base.
 */
package com.garletia.connectors.sap.successfactors.internal.model.odata.query.string;

public class StartsWith extends StringFunction {

    public StartsWith() {

    }

    public StartsWith(String field, String value) {
        super(field, value);
    }

    @Override
    protected String getKey() {
        return "startswith";
    }
}
