/*
 * Adds no behaviour; both constructors only chain to the base, so the inherited batch import runs
 * unchanged.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation.refinement;

import com.garletia.connectors.mediusconnectormule4.internal.operation.base.RestrictionRuleImportBatchOperationBase;

import org.mule.runtime.api.el.ExpressionLanguage;

/**
 * Pass-through refinement of {@link RestrictionRuleImportBatchOperationBase}; changes to the operation go here.
 */
public class RestrictionRuleImportBatchOperationRefinement extends RestrictionRuleImportBatchOperationBase {

  /**
   * The empty body implicitly calls the base's no-argument constructor.
   */
  public RestrictionRuleImportBatchOperationRefinement() {}

  /**
   * Forwards the expression language to the base.
   */
  public RestrictionRuleImportBatchOperationRefinement(ExpressionLanguage el) {
    super(el);
  }

}
