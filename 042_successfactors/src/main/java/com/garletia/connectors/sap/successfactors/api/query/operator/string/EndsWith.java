/*
 * String test node that checks the end of its field's value against a suffix; accept routes it to
 * the visitor's EndsWith overload.
 */
package com.garletia.connectors.sap.successfactors.api.query.operator.string;

import com.garletia.connectors.sap.successfactors.api.query.operator.FieldOperator;
import com.garletia.connectors.sap.successfactors.api.query.operator.OperatorVisitor;

import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

@Summary("Field operator that evaluates if the field value ends with a determined string value")
public class EndsWith extends FieldOperator {
    /**
     * The suffix is stored exactly as given, with no trimming or case folding in this class; it is
     * null until configured or set.
     */
    @Parameter
    @Summary("The string value with which the field value should end")
    private String endsWithValue;

    public String getEndsWithValue() {
        return endsWithValue;
    }

    public void setEndsWithValue(String endsWithValue) {
        this.endsWithValue = endsWithValue;
    }
    
    @Override
    public void accept(OperatorVisitor visitor) {
        visitor.visit(this);
    }

}
