/*
 * Keeps one evaluation's variables, properties and named resolver declarations in separate maps,
 * and falls back to an optional global context for anything not defined locally. Every lookup
 * checks the local map first, so a local entry shadows a global one of the same name. define,
 * defineProperty and declare write only to the local maps and never change the global context.
 * getVariables merges both levels into a new map in which local values win.
 */
package com.garletia.connectivity.rest.commons.internal.model.common;

import com.garletia.connectivity.rest.commons.internal.model.resolvers.ResolverDeclaration;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

/**
 * Variables, properties and resolver declarations of one evaluation; what it lacks is looked up
 * in its global context.
 */
public class SimpleEvaluationContext implements EvaluationContext {

  private final EvaluationContext globalEvaluationContext;
  /**
   * Insertion order is kept, so getVariables hands variables on in the order they were defined.
   */
  private final Map<String, Object> variables = new LinkedHashMap<>();
  private final Map<String, Object> properties = new HashMap<>();
  private final Map<String, ResolverDeclaration> declarations = new HashMap<>();

  public SimpleEvaluationContext() {
    this(null);
  }

  public SimpleEvaluationContext(EvaluationContext globalEvaluationContext) {
    this.globalEvaluationContext = globalEvaluationContext;
  }

  @Override
  public Object resolve(String variableName) {
    // containsKey rather than a null check, so a variable defined locally as null still hides the
    // global one and resolves to null.
    if (variables.containsKey(variableName)) {
      return variables.get(variableName);
    }
    return globalEvaluationContext == null ? null : globalEvaluationContext.resolve(variableName);
  }

  @Override
  public Object resolveProperty(String propertyName) {
    if (properties.containsKey(propertyName)) {
      return properties.get(propertyName);
    }
    return globalEvaluationContext == null ? null : globalEvaluationContext.resolveProperty(propertyName);
  }

  @Override
  public void defineProperty(String propertyName, Object propertyValue) {
    properties.put(propertyName, propertyValue);
  }

  @Override
  public void define(String variableName, Object variableValue) {
    variables.put(variableName, variableValue);
  }

  @Override
  public ResolverDeclaration resolveDeclaration(String declarationName) {
    // A null from get means the name was not declared here, since declare always stores a non-null
    // declaration.
    ResolverDeclaration declaration = declarations.get(declarationName);
    if (declaration == null && globalEvaluationContext != null) {
      return globalEvaluationContext.resolveDeclaration(declarationName);
    }
    return declaration;
  }

  @Override
  public void declare(ResolverDeclaration resolverDeclaration) {
    declarations.put(resolverDeclaration.getName(), resolverDeclaration);
  }

  @Override
  public Map<String, Object> getVariables() {
    // Global variables go in first so that putAll of the local ones overwrites same-named entries;
    // the result is a new map, so changing it touches neither context.
    Map<String, Object> all = new LinkedHashMap<>();
    if (globalEvaluationContext != null) {
      all.putAll(globalEvaluationContext.getVariables());
    }
    all.putAll(variables);
    return all;
  }

  @Override
  public Optional<EvaluationContext> getGlobalEvaluationContext() {
    return Optional.ofNullable(globalEvaluationContext);
  }
}
