/*
 * Adds nothing to the base operation; each constructor only chains to a base constructor, so the
 * inherited confirmation request is used exactly as the base builds it.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation.refinement;

import com.garletia.connectors.mediusconnectormule4.internal.operation.base.PurchaseOrderToErpOrGoodsReceiptNoteConfirmationOperationBase;

import org.mule.runtime.api.el.ExpressionLanguage;

/**
 * Pass-through refinement of {@link PurchaseOrderToErpOrGoodsReceiptNoteConfirmationOperationBase}; changes to the operation go here.
 */
public class PurchaseOrderToErpOrGoodsReceiptNoteConfirmationOperationRefinement extends PurchaseOrderToErpOrGoodsReceiptNoteConfirmationOperationBase {

  /**
   * The empty body implicitly calls the base's no-argument constructor.
   */
  public PurchaseOrderToErpOrGoodsReceiptNoteConfirmationOperationRefinement() {}

  /**
   * Hands the expression language to the base constructor unchanged.
   */
  public PurchaseOrderToErpOrGoodsReceiptNoteConfirmationOperationRefinement(ExpressionLanguage el) {
    super(el);
  }

}
