/*
 * Declares one visit overload for each concrete operator, so a visitor can handle every node type
 * of the query operator tree, grouped into arithmetic, customized, logical, precedence and string
 * kinds. Each operator class implements accept by calling visitor.visit(this). Java picks the
 * overload from the static type of this, so that call lands on the overload for the operator's own
 * class. Adding an operator therefore means adding an overload here and implementing it in every
 * visitor.
 */
package com.garletia.connectors.sap.successfactors.api.query.operator;

import com.garletia.connectors.sap.successfactors.api.query.operator.arithmetic.Addition;
import com.garletia.connectors.sap.successfactors.api.query.operator.arithmetic.Division;
import com.garletia.connectors.sap.successfactors.api.query.operator.arithmetic.Modulo;
import com.garletia.connectors.sap.successfactors.api.query.operator.arithmetic.Multiplication;
import com.garletia.connectors.sap.successfactors.api.query.operator.arithmetic.Subtraction;
import com.garletia.connectors.sap.successfactors.api.query.operator.customized.In;
import com.garletia.connectors.sap.successfactors.api.query.operator.customized.Like;
import com.garletia.connectors.sap.successfactors.api.query.operator.customized.QueryValue;
import com.garletia.connectors.sap.successfactors.api.query.operator.logical.And;
import com.garletia.connectors.sap.successfactors.api.query.operator.logical.EqualTo;
import com.garletia.connectors.sap.successfactors.api.query.operator.logical.GreaterThan;
import com.garletia.connectors.sap.successfactors.api.query.operator.logical.LesserThan;
import com.garletia.connectors.sap.successfactors.api.query.operator.logical.Not;
import com.garletia.connectors.sap.successfactors.api.query.operator.logical.Or;
import com.garletia.connectors.sap.successfactors.api.query.operator.precedence.Grouping;
import com.garletia.connectors.sap.successfactors.api.query.operator.string.EndsWith;
import com.garletia.connectors.sap.successfactors.api.query.operator.string.StartsWith;
import com.garletia.connectors.sap.successfactors.api.query.operator.string.ToLowercase;
import com.garletia.connectors.sap.successfactors.api.query.operator.string.ToUppercase;
import com.garletia.connectors.sap.successfactors.api.query.operator.string.Trim;

public interface OperatorVisitor {
	// ARITHMETIC METHODS
	public void visit(Addition addition);
	public void visit(Division addition);
	public void visit(Modulo addition);
	public void visit(Multiplication addition);
	public void visit(Subtraction addition);
	
	// CUSTOMIZED METHODS
	public void visit(In in);
	public void visit(Like like);
	public void visit(QueryValue queryValue);
	
	// LOGICAL METHODS
	public void visit(And and);
	public void visit(EqualTo equalTo);
	public void visit(GreaterThan greaterThan);
	public void visit(LesserThan lesserThan);
	public void visit(Not not);
	public void visit(Or or);
	
	// PRECEDENCE METHODS
	public void visit(Grouping grouping);
	
	// STRING METHODS
	public void visit(EndsWith endsWith);
	public void visit(StartsWith startsWith);
	public void visit(ToLowercase toLowercase);
	public void visit(ToUppercase toUppercase);
	public void visit(Trim trim);
	
	/**
	 * Entry point for a node whose static type is only Operator, since overload resolution picks
	 * this default for it. Accept then dispatches again to the specific overload, so a Not node,
	 * for example, reaches visit(Not). An argument with a concrete static type skips this and goes
	 * straight to its own overload.
	 */
	default void visit(Operator operator) {
		operator.accept(this);
	}
}
