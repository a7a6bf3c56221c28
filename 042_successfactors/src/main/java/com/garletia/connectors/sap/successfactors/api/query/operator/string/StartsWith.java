/*
 * String test node that checks the start of its field's value against a prefix. Accept routes it
 * to the visitor's StartsWith overload, the counterpart of EndsWith.
 */
package com.garletia.connectors.sap.successfactors.api.query.operator.string;

import com.garletia.connectors.sap.successfactors.api.query.operator.FieldOperator;
import com.garletia.connectors.sap.successfactors.api.query.operator.OperatorVisitor;

import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

@Summary("Field operator that evaluates if the field value starts with a determined string value")
public class StartsWith extends FieldOperator {
    /**
     * The prefix is stored exactly as given, with no trimming or case folding in this class; it is
     * null until configured or set.
     */
    @Parameter
    @Summary("The string value with which the field value should start")
    private String startsWithValue;

    public String getStartsWithValue() {
        return startsWithValue;
    }

    public void setStartsWithValue(String startsWithValue) {
        this.startsWithValue = startsWithValue;
    }
    
    @Override
    public void accept(OperatorVisitor visitor) {
        visitor.visit(this);
    }

}
