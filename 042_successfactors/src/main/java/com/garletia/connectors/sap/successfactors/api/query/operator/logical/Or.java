/*
 * Holds a list of child operators of any kind, so Or nodes can nest with And and Grouping to form
 * a tree.
 */
package com.garletia.connectors.sap.successfactors.api.query.operator.logical;

import com.garletia.connectors.sap.successfactors.api.query.operator.Operator;
import com.garletia.connectors.sap.successfactors.api.query.operator.OperatorVisitor;

import java.util.List;

import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

/**
 * Joins the operators with "or".
 */
@Summary("Operator that matches when any of the operators matches")
public class Or implements Operator {
    /**
     * Not checked for null or empty here.
     */
    @Parameter
    @Summary("The operators to join")
    private List<Operator> operators;

    public List<Operator> getOperators() {
        return operators;
    }

    public void setOperators(List<Operator> operators) {
        this.operators = operators;
    }

    /**
     * Visits only this node; the visitor must walk the children itself.
     */
    @Override
    public void accept(OperatorVisitor visitor) {
        visitor.visit(this);
    }
}
