/*
 * Root type of the operator tree; accept passes the node to a visitor.
 */
package com.garletia.connectors.sap.successfactors.api.query.operator;

public interface Operator {
	public void accept(OperatorVisitor visitor);
}
