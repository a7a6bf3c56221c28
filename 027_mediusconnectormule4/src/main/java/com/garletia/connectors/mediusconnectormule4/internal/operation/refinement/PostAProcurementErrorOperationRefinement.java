/*
 * Adds no behaviour; each constructor only chains to the base, so the inherited error request runs
 * unchanged.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation.refinement;

import com.garletia.connectors.mediusconnectormule4.internal.operation.base.PostAProcurementErrorOperationBase;

import org.mule.runtime.api.el.ExpressionLanguage;

/**
 * Pass-through refinement of {@link PostAProcurementErrorOperationBase}; changes to the operation go here.
 */
public class PostAProcurementErrorOperationRefinement extends PostAProcurementErrorOperationBase {

  /**
   * The empty body implicitly calls the base's no-argument constructor.
   */
  public PostAProcurementErrorOperationRefinement() {}

  /**
   * Forwards the expression language to the base.
   */
  public PostAProcurementErrorOperationRefinement(ExpressionLanguage el) {
    super(el);
  }

}
