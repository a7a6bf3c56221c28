/*
 * Field-transforming node without parameters of its own. All it does is call the visitor's Trim
 * overload from accept, leaving the rendering to that visitor.
 */
package com.garletia.connectors.sap.successfactors.api.query.operator.string;

import com.garletia.connectors.sap.successfactors.api.query.operator.FieldOperator;
import com.garletia.connectors.sap.successfactors.api.query.operator.OperatorVisitor;

import org.mule.runtime.extension.api.annotation.param.display.Summary;

@Summary("Field operator that removes the spaces before and after the field value")
public class Trim extends FieldOperator {
    @Override
    public void accept(OperatorVisitor visitor) {
        visitor.visit(this);
    }

}
