/*
 * Comparison filter node with the keyword gt; its value is typed Object, so numbers, strings or
 * other operands can be compared with the field.
 */
package com.garletia.connectors.sap.successfactors.internal.model.odata.query.logical;

import com.garletia.connectors.sap.successfactors.internal.model.odata.query.FieldComparatorOperator;

public class GreaterThan extends FieldComparatorOperator<Object> {

    public GreaterThan() {

    }

    public GreaterThan(String field, Object value) {
        super(field, value);
    }

    @Override
    protected String getKey() {
        return "gt";
    }
}
