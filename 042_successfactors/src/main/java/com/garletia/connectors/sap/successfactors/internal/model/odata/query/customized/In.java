package com.garletia.connectors.sap.successfactors.internal.model.odata.query.customized;

import com.garletia.connectors.sap.successfactors.internal.model.odata.query.FieldComparatorOperator;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

/**
 * Membership test of a field against a list of string values, keyed "in".
 */
public class In extends FieldComparatorOperator<List<String>> {

    public In() {

    }

    public In(String field, List<String> values) {
        super(field, values);
    }

    @Override
    protected String getKey() {
        return "in";
    }

    @Override
    protected String getValueAsString() {
        // A null list renders as an empty string; each value is wrapped in single quotes with any
        // embedded single quote doubled, so ["a","b"] gives 'a','b'.
        return Optional.ofNullable(getValue()).orElseGet(ArrayList::new).stream()
                .map(value -> String.format("'%s'", String.valueOf(value).replace("'", "''")))
                .collect(Collectors.joining(","));
    }
}
