/*
 * Adds nothing to the base operation; each constructor only chains to a base constructor, so the
 * inherited search request runs as the base defines it.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation.refinement;

import com.garletia.connectors.mediusconnectormule4.internal.operation.base.SearchExternalSystemGoodsReceiptNotesOperationBase;

import org.mule.runtime.api.el.ExpressionLanguage;

/**
 * Pass-through refinement of {@link SearchExternalSystemGoodsReceiptNotesOperationBase}; changes to the operation go here.
 */
public class SearchExternalSystemGoodsReceiptNotesOperationRefinement extends SearchExternalSystemGoodsReceiptNotesOperationBase {

  /**
   * The empty body implicitly calls the base's no-argument constructor.
   */
  public SearchExternalSystemGoodsReceiptNotesOperationRefinement() {}

  /**
   * Passes the expression language to the base constructor.
   */
  public SearchExternalSystemGoodsReceiptNotesOperationRefinement(ExpressionLanguage el) {
    super(el);
  }

}
