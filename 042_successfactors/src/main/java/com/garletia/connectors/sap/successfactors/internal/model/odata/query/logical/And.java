/*
 * Joins any number of filter nodes into one expression by rendering each with toString and
 * separating them with and.
 */
package com.garletia.connectors.sap.successfactors.internal.model.odata.query.logical;

import com.garletia.connectors.sap.successfactors.internal.model.odata.query.Operator;

import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class And implements Operator {

    private List<Operator> operators;

    public And() {
    }

    public And(List<Operator> operators) {
        this.operators = operators;
    }

    public And(Operator... operators) {
        // The varargs form copies the nodes into a new list, while the list constructor and setter
        // keep the caller's list itself.
        this.operators = Stream.of(operators).collect(Collectors.toList());
    }

    public List<Operator> getOperators() {
        return operators;
    }

    public void setOperators(List<Operator> operators) {
        this.operators = operators;
    }


    @Override
    public String toString() {
        // Children get no parentheses, so nodes rendering x and y give "x and y"; an empty list
        // gives "", and a null list (no-arg constructor without setOperators) throws
        // NullPointerException.
        return this.operators.stream()
                .map(Object::toString)
                .collect(Collectors.joining(" and "));
    }
}
