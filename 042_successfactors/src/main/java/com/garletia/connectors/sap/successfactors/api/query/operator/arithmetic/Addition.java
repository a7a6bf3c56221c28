/*
 * Arithmetic operator node that carries the number to add to its field's value and routes itself
 * to the visitor's Addition overload.
 */
package com.garletia.connectors.sap.successfactors.api.query.operator.arithmetic;

import com.garletia.connectors.sap.successfactors.api.query.operator.FieldOperator;
import com.garletia.connectors.sap.successfactors.api.query.operator.OperatorVisitor;

import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

@Summary("Field operator that adds a determined value to the value of the field")
public class Addition extends FieldOperator {
    /**
     * Held as a boxed Double, so it stays null until it is configured or set.
     */
    @Parameter
    @Summary("The value to add")
    private Double valueToAdd;

    public Double getValueToAdd() {
        return valueToAdd;
    }

    public void setValueToAdd(Double valueToAdd) {
        this.valueToAdd = valueToAdd;
    }

    @Override
    public void accept(OperatorVisitor visitor) {
        visitor.visit(this);
    }
}
