/*
 * Field-transforming node that declares no parameters of its own. Its only behaviour is accept,
 * which routes it to the visitor's ToLowercase overload.
 */
package com.garletia.connectors.sap.successfactors.api.query.operator.string;

import com.garletia.connectors.sap.successfactors.api.query.operator.FieldOperator;
import com.garletia.connectors.sap.successfactors.api.query.operator.OperatorVisitor;

import org.mule.runtime.extension.api.annotation.param.display.Summary;

@Summary("Field operator that converts the field value to lowercase")
public class ToLowercase extends FieldOperator {
    @Override
    public void accept(OperatorVisitor visitor) {
        visitor.visit(this);
    }

}
