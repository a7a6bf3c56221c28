/*
 * Scope for evaluating expressions, with two separate name spaces, variables set by define and
 * properties set by defineProperty, plus resolver declarations and an optional global parent
 * context.
 */
package com.garletia.connectivity.rest.commons.internal.model.common;

import com.garletia.connectivity.rest.commons.internal.model.resolvers.ResolverDeclaration;

import java.util.Map;
import java.util.Optional;

public interface EvaluationContext {

  /**
   * Property keys under which HttpRequestDataExpression looks up the configuration and the
   * connection.
   */
  String PROPERTY_CONFIGURATION = "PROPERTY_CONFIGURATION";
  String PROPERTY_CONNECTION = "PROPERTY_CONNECTION";
  String PROPERTY_EXPRESSION_LANGUAGE = "PROPERTY_EXPRESSION_LANGUAGE";

  Object resolve(String variableName);

  Object resolveProperty(String propertyName);

  void defineProperty(String propertyName, Object propertyValue);

  void define(String variableName, Object variableValue);

  ResolverDeclaration resolveDeclaration(String declarationName);

  void declare(ResolverDeclaration resolverDeclaration);

  Map<String, Object> getVariables();

  Optional<EvaluationContext> getGlobalEvaluationContext();
}
