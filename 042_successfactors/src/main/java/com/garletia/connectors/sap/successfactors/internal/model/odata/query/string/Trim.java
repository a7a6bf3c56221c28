/*
 * Wraps a single field in a trim call, so field name renders as trim(name); it carries no value
 * operand.
 */
package com.garletia.connectors.sap.successfactors.internal.model.odata.query.string;

import com.garletia.connectors.sap.successfactors.internal.model.odata.query.FieldOperator;

public class Trim extends FieldOperator {

    public Trim() {

    }

    public Trim(String field) {
        super(field);
    }

    @Override
    public String toString() {
        return String.format("trim(%s)", getField());
    }
}
