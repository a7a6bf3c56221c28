/*
 * Comparison filter node with the keyword eq; its value is typed Object, so any operand kind can
 * be compared with the field.
 */
package com.garletia.connectors.sap.successfactors.internal.model.odata.query.logical;

import com.garletia.connectors.sap.successfactors.internal.model.odata.query.FieldComparatorOperator;

public class Equals extends FieldComparatorOperator<Object> {

    public Equals() {

    }

    public Equals(String field, Object value) {
        super(field, value);
    }

    @Override
    protected String getKey() {
        return "eq";
    }
}
