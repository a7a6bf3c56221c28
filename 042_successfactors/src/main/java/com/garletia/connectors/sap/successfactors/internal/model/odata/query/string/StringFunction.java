package com.garletia.connectors.sap.successfactors.internal.model.odata.query.string;

import com.garletia.connectors.sap.successfactors.internal.model.odata.query.FieldComparatorOperator;

/**
 * String function node rendered as "key(field,'value')".
 */
public abstract class StringFunction extends FieldComparatorOperator<String> {

    public StringFunction() {

    }

    public StringFunction(String field, String value) {
        super(field, value);
    }

    @Override
    public String toString() {
        return String.format("%s(%s,%s)", getKey(), getField(), getValueAsString());
    }
}
