/*
 * Arithmetic operator node carrying the number to take away from its field's value; accept routes
 * it to the visitor's Subtraction overload.
 */
package com.garletia.connectors.sap.successfactors.api.query.operator.arithmetic;

import com.garletia.connectors.sap.successfactors.api.query.operator.FieldOperator;
import com.garletia.connectors.sap.successfactors.api.query.operator.OperatorVisitor;

import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

@Summary("Field operator that subtracts a determined value to the value of the field")
public class Subtraction extends FieldOperator {
    /**
     * Boxed Double exposed through getValueToSubstract and setValueToSubstract; it is null until
     * configured or set.
     */
    @Parameter
    @Summary("The value to add")
    private Double valueToSubstract;

    public Double getValueToSubstract() {
        return valueToSubstract;
    }

    public void setValueToSubstract(Double valueToSubstract) {
        this.valueToSubstract = valueToSubstract;
    }
    
    @Override
    public void accept(OperatorVisitor visitor) {
        visitor.visit(this);
    }

}
