/*
 * Arithmetic filter node with the keyword mul, pairing a field with a Double factor held in the
 * base class.
 */
package com.garletia.connectors.sap.successfactors.internal.model.odata.query.arithmetic;

public class Multiplication extends ArithmeticOperator {

    public Multiplication() {

    }

    public Multiplication(String field, Double value) {
        super(field, value);
    }

    @Override
    protected String getKey() {
        return "mul";
    }
}
