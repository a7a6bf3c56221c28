/*
 * Adds nothing to the base operation; both constructors only reach a base constructor, so the
 * inherited search request runs unchanged.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation.refinement;

import com.garletia.connectors.mediusconnectormule4.internal.operation.base.SearchExternalSystemPurchaseOrdersOperationBase;

import org.mule.runtime.api.el.ExpressionLanguage;

/**
 * Pass-through refinement of {@link SearchExternalSystemPurchaseOrdersOperationBase}; changes to the operation go here.
 */
public class SearchExternalSystemPurchaseOrdersOperationRefinement extends SearchExternalSystemPurchaseOrdersOperationBase {

  /**
   * The empty body implicitly calls the base's no-argument constructor.
   */
  public SearchExternalSystemPurchaseOrdersOperationRefinement() {}

  /**
   * Hands the expression language to the base constructor.
   */
  public SearchExternalSystemPurchaseOrdersOperationRefinement(ExpressionLanguage el) {
    super(el);
  }

}
