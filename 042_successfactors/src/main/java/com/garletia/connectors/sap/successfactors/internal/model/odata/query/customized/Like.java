/*
 * Filter node with the keyword like that pairs a field with a String pattern, and it keeps the
 * base class's rendering of that value.
 */
package com.garletia.connectors.sap.successfactors.internal.model.odata.query.customized;

import com.garletia.connectors.sap.successfactors.internal.model.odata.query.FieldComparatorOperator;

public class Like extends FieldComparatorOperator<String> {

    public Like() {

    }

    public Like(String field, String value) {
        super(field, value);
    }

    @Override
    protected String getKey() {
        return "like";
    }
}
