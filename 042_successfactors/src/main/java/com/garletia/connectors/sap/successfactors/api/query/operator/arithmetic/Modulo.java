/*
 * Arithmetic operator node carrying the divisor whose remainder is taken against its field's
 * value. It has the same parameter and accessors as Division, so a visitor tells the two apart
 * only by the overload that accept selects.
 */
package com.garletia.connectors.sap.successfactors.api.query.operator.arithmetic;

import com.garletia.connectors.sap.successfactors.api.query.operator.FieldOperator;
import com.garletia.connectors.sap.successfactors.api.query.operator.OperatorVisitor;

import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

@Summary("Field operator that does a modulo operation on the value of the field based on a determined divider")
public class Modulo extends FieldOperator {
    /**
     * Held as a boxed Double, so it is null until configured or set.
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
