/*
 * Wraps a single field in an uppercase call, so field name renders as toupper(name); it carries no
 * value operand.
 */
package com.garletia.connectors.sap.successfactors.internal.model.odata.query.string;

import com.garletia.connectors.sap.successfactors.internal.model.odata.query.FieldOperator;

public class ToUppercase extends FieldOperator {

    public ToUppercase() {

    }

    public ToUppercase(String field) {
        super(field);
    }

    @Override
    public String toString() {
        return String.format("toupper(%s)", getField());
    }
}
