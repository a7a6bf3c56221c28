/*
 * Arithmetic operator node carrying the divisor for its field's value; accept routes it to the
 * visitor's Division overload.
 */
package com.garletia.connectors.sap.successfactors.api.query.operator.arithmetic;

import com.garletia.connectors.sap.successfactors.api.query.operator.FieldOperator;
import com.garletia.connectors.sap.successfactors.api.query.operator.OperatorVisitor;

import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

@Summary("Field operator that divides the value of the field by a determined divider")
public class Division extends FieldOperator {
    /**
     * Held as a boxed Double, so it is null until configured or set. Whatever visitor renders the
     * division reads it as stored, through getDivider.
     */
    @Parameter
    @Summary("The value by which the field value will be divided. This value should never be 0")
    private Double divider;

    public Double getDivider() {
        return divider;
    }

    public void setDivider(Double divider) {
        this.divider = divider;
    }
    
    @Override
    public void accept(OperatorVisitor visitor) {
        visitor.visit(this);
    }

}
