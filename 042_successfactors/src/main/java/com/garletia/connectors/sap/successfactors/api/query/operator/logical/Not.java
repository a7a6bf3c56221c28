/*
 * Negates another operator. It implements Operator directly instead of extending FieldOperator,
 * and its only parameter is the wrapped node.
 */
package com.garletia.connectors.sap.successfactors.api.query.operator.logical;

import com.garletia.connectors.sap.successfactors.api.query.operator.Operator;
import com.garletia.connectors.sap.successfactors.api.query.operator.OperatorVisitor;

import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

@Summary("Operator that negates the result another operator. That is, if it returned true, then it will return false and viceversa")
public class Not implements Operator {
    /**
     * May be any Operator, even another Not. Accept dispatches only this node, so the visitor must
     * walk into the child itself.
     */
    @Parameter
    @Summary("The operator to invert")
    private Operator negative;

    public Operator getNegative() {
        return negative;
    }

    public void setNegative(Operator negative) {
        this.negative = negative;
    }
    
    @Override
    public void accept(OperatorVisitor visitor) {
        visitor.visit(this);
    }

}
