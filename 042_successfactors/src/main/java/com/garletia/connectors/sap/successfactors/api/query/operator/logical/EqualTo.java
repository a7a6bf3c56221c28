/*
 * Comparison node that matches its field against a value. Accept routes it to the visitor's
 * EqualTo overload, and any formatting of the value is left to that visitor.
 */
package com.garletia.connectors.sap.successfactors.api.query.operator.logical;

import com.garletia.connectors.sap.successfactors.api.query.operator.FieldOperator;
import com.garletia.connectors.sap.successfactors.api.query.operator.OperatorVisitor;

import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

@Summary("Operator that matches the Field value to another determined value")
public class EqualTo extends FieldOperator {
    /**
     * Kept as a String even when the field is numeric or a date, so nothing in this class types or
     * quotes it.
     */
    @Parameter
    @Summary("The value against which the field is matched")
    private String comparedValue;

    public String getComparedValue() {
        return comparedValue;
    }

    public void setComparedValue(String comparedValue) {
        this.comparedValue = comparedValue;
    }
    
    @Override
    public void accept(OperatorVisitor visitor) {
        visitor.visit(this);
    }
}
