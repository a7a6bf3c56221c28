/*
 * Wraps a single field in a lowercase call, so field name renders as tolower(name); it carries no
 * value operand.
 */
package com.garletia.connectors.sap.successfactors.internal.model.odata.query.string;

import com.garletia.connectors.sap.successfactors.internal.model.odata.query.FieldOperator;

public class ToLowercase extends FieldOperator {

    public ToLowercase() {

    }

    public ToLowercase(String field) {
        super(field);
    }

    @Override
    public String toString() {
        return String.format("tolower(%s)", getField());
    }
}
