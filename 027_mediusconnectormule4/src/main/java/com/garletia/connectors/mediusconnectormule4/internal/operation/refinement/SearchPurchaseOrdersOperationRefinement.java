/*
 * Adds no behaviour; both constructors only chain to the base, so the inherited search runs
 * unchanged.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation.refinement;

import com.garletia.connectors.mediusconnectormule4.internal.operation.base.SearchPurchaseOrdersOperationBase;

import org.mule.runtime.api.el.ExpressionLanguage;

/**
 * Pass-through refinement of {@link SearchPurchaseOrdersOperationBase}; changes to the operation go here.
 */
public class SearchPurchaseOrdersOperationRefinement extends SearchPurchaseOrdersOperationBase {

  /**
   * The empty body implicitly calls the base's no-argument constructor.
   */
  public SearchPurchaseOrdersOperationRefinement() {}

  /**
   * Forwards the expression language to the base.
   */
  public SearchPurchaseOrdersOperationRefinement(ExpressionLanguage el) {
    super(el);
  }

}
