/*
 * Field-transforming node that adds no parameters to FieldOperator. Accept alone gives it meaning,
 * by sending it to the visitor's ToUppercase overload.
 */
package com.garletia.connectors.sap.successfactors.api.query.operator.string;

import com.garletia.connectors.sap.successfactors.api.query.operator.FieldOperator;
import com.garletia.connectors.sap.successfactors.api.query.operator.OperatorVisitor;

import org.mule.runtime.extension.api.annotation.param.display.Summary;

@Summary("Field operator that converts the field value to uppercase")
public class ToUppercase extends FieldOperator {
    @Override
    public void accept(OperatorVisitor visitor) {
        visitor.visit(this);
    }

}
