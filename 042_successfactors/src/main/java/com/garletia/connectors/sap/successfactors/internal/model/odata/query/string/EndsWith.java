/*
 * String function node with the keyword endswith, testing a field against a String suffix through
 * the StringFunction base.
 */
package com.garletia.connectors.sap.successfactors.internal.model.odata.query.string;

public class EndsWith extends StringFunction {

    public EndsWith() {

    }

    public EndsWith(String field, String value) {
        super(field, value);
    }

    @Override
    protected String getKey() {
        return "endswith";
    }
}
