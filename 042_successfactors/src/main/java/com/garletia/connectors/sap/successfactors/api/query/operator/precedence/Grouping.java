/*
 * Wraps a single operator of any kind, including another Grouping, to mark it for evaluation
 * first.
 */
package com.garletia.connectors.sap.successfactors.api.query.operator.precedence;

import com.garletia.connectors.sap.successfactors.api.query.operator.Operator;
import com.garletia.connectors.sap.successfactors.api.query.operator.OperatorVisitor;

import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * Wraps an operator in parentheses so it is evaluated first.
 */
@Summary("Operator that groups another operator so that it is evaluated first")
public class Grouping implements Operator {
    /**
     * May be null until set.
     */
    @Parameter
    @Summary("The operator to group")
    private Operator operator;

    public Operator getOperator() {
        return operator;
    }

    public void setOperator(Operator operator) {
        this.operator = operator;
    }

    /**
     * Visits only this node; the visitor decides whether and when to visit the wrapped operator.
     */
    @Override
    public void accept(OperatorVisitor visitor) {
        visitor.visit(this);
    }
}
