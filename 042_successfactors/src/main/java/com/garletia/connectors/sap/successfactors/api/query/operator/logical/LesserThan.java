/*
 * Comparison node testing whether its field falls below a value. Accept routes it to the visitor's
 * LesserThan overload, mirroring GreaterThan with the sense reversed.
 */
package com.garletia.connectors.sap.successfactors.api.query.operator.logical;

import com.garletia.connectors.sap.successfactors.api.query.operator.FieldOperator;
import com.garletia.connectors.sap.successfactors.api.query.operator.OperatorVisitor;

import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

@Summary("Field Operator that evaluates if the Field value is lesser than another determined value")
public class LesserThan extends FieldOperator {
    /**
     * Held as unparsed text, so comparing with 5 stores "5"; it is null until configured or set.
     */
    @Parameter
    @Summary("The value against which the field is compared")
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
