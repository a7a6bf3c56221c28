/*
 * Implements Operator directly, so it has no field name, only a filter string. The visitor's
 * QueryValue overload decides how that string is written.
 */
package com.garletia.connectors.sap.successfactors.api.query.operator.customized;

import com.garletia.connectors.sap.successfactors.api.query.operator.Operator;
import com.garletia.connectors.sap.successfactors.api.query.operator.OperatorVisitor;

import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * Raw filter text, sent as written.
 */
@Summary("Operator whose value is written into the query as it is")
public class QueryValue implements Operator {
    /**
     * Not validated here.
     */
    @Parameter
    @Summary("The filter expression to use as it is")
    private String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Dispatches to the visitor overload for QueryValue.
     */
    @Override
    public void accept(OperatorVisitor visitor) {
        visitor.visit(this);
    }
}
