package com.garletia.connectors.mediusconnectormule4.internal.operation.refinement;

import com.garletia.connectors.mediusconnectormule4.internal.operation.base.SearchInvoicesOperationBase;

import org.mule.runtime.api.el.ExpressionLanguage;

/**
 * Pass-through refinement of {@link SearchInvoicesOperationBase}; changes to the operation go here.
 */
public class SearchInvoicesOperationRefinement extends SearchInvoicesOperationBase {

  /**
   * The empty body still calls the base's no-argument constructor.
   */
  public SearchInvoicesOperationRefinement() {}

  /**
   * Passes the expression language straight to the base; nothing is stored here.
   */
  public SearchInvoicesOperationRefinement(ExpressionLanguage el) {
    super(el);
  }

}
