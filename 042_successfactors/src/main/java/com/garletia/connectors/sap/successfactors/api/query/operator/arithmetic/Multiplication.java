/*
 * Arithmetic operator on a field: holds the factor and hands itself to the visitor, which decides
 * how it is written.
 */
package com.garletia.connectors.sap.successfactors.api.query.operator.arithmetic;

import com.garletia.connectors.sap.successfactors.api.query.operator.FieldOperator;
import com.garletia.connectors.sap.successfactors.api.query.operator.OperatorVisitor;

import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * Arithmetic node multiplying the field value by multiplier.
 */
@Summary("Field operator that multiplies the value of the field by a determined value")
public class Multiplication extends FieldOperator {
    /**
     * A boxed Double, so it stays null until set.
     */
    @Parameter
    @Summary("The value by which the field value will be multiplied")
    private Double multiplier;

    public Double getMultiplier() {
        return multiplier;
    }

    public void setMultiplier(Double multiplier) {
        this.multiplier = multiplier;
    }

    /**
     * Calls the visit overload chosen at compile time for Multiplication, so the visitor
     * dispatches on the concrete type.
     */
    @Override
    public void accept(OperatorVisitor visitor) {
        visitor.visit(this);
    }
}
