/*
 * Arithmetic filter node with the keyword sub, pairing a field with the Double amount held in the
 * base class.
 */
package com.garletia.connectors.sap.successfactors.internal.model.odata.query.arithmetic;

public class Subtraction extends ArithmeticOperator {

    public Subtraction() {

    }

    public Subtraction(String field, Double value) {
        super(field, value);
    }

    @Override
    protected String getKey() {
        return "sub";
    }
}
