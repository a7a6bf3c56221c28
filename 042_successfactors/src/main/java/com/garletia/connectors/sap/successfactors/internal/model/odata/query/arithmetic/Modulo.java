/*
 * Arithmetic filter node with the keyword mod, carrying a field and the Double modulus operand in
 * the base.
 */
package com.garletia.connectors.sap.successfactors.internal.model.odata.query.arithmetic;

public class Modulo extends ArithmeticOperator {

    public Modulo() {

    }

    public Modulo(String field, Double moduleValue) {
        super(field, moduleValue);
    }

    @Override
    protected String getKey() {
        return "mod";
    }
}
