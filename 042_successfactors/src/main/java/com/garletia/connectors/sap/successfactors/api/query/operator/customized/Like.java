/*
 * Holds a field name and a pattern string; accept hands the node to the visitor's Like overload to
 * be written.
 */
package com.garletia.connectors.sap.successfactors.api.query.operator.customized;

import com.garletia.connectors.sap.successfactors.api.query.operator.FieldOperator;
import com.garletia.connectors.sap.successfactors.api.query.operator.OperatorVisitor;

import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * Pattern match of the field against value, where % stands for any text.
 */
@Summary("Field operator that evaluates if the field value matches a pattern, where % stands for any text")
public class Like extends FieldOperator {
    /**
     * Stored as given; nothing here checks or escapes the % characters.
     */
    @Parameter
    @Summary("The pattern the field value should match")
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Dispatches to the visitor overload for Like.
     */
    @Override
    public void accept(OperatorVisitor visitor) {
        visitor.visit(this);
    }
}
