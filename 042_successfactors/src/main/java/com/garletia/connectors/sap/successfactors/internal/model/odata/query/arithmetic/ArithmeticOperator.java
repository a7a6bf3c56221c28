/*
 * Base that fixes the operand type to Double for the add, sub, mul, div and mod filter nodes,
 * whose subclasses supply only their keyword.
 */
package com.garletia.connectors.sap.successfactors.internal.model.odata.query.arithmetic;

import com.garletia.connectors.sap.successfactors.internal.model.odata.query.FieldComparatorOperator;

public abstract class ArithmeticOperator extends FieldComparatorOperator<Double> {

    public ArithmeticOperator() {

    }

    public ArithmeticOperator(String field, Double value) {
        super(field, value);
    }

}
