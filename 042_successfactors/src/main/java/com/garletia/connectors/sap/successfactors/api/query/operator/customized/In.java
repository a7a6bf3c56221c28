/*
 * Holds a field name and a list of candidate values; accept passes this node to the visitor's In
 * overload, which turns it into query text.
 */
package com.garletia.connectors.sap.successfactors.api.query.operator.customized;

import com.garletia.connectors.sap.successfactors.api.query.operator.FieldOperator;
import com.garletia.connectors.sap.successfactors.api.query.operator.OperatorVisitor;

import java.util.List;

import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * Membership test of the field against a list of values.
 */
@Summary("Field operator that evaluates if the field value is one of the determined values")
public class In extends FieldOperator {
    /**
     * Kept as given, with no check for null, empty or duplicate entries.
     */
    @Parameter
    @Summary("The values among which the field value should be")
    private List<String> values;

    public List<String> getValues() {
        return values;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }

    /**
     * Compile-time overload selection routes the visitor to its In handling.
     */
    @Override
    public void accept(OperatorVisitor visitor) {
        visitor.visit(this);
    }
}
