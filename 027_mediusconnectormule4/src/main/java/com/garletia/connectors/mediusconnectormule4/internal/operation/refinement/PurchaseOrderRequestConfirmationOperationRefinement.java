/*
 * Adds nothing to the base operation; each constructor only reaches a base constructor, so the
 * inherited confirmation request runs unchanged.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation.refinement;

import com.garletia.connectors.mediusconnectormule4.internal.operation.base.PurchaseOrderRequestConfirmationOperationBase;

import org.mule.runtime.api.el.ExpressionLanguage;

/**
 * Pass-through refinement of {@link PurchaseOrderRequestConfirmationOperationBase}; changes to the operation go here.
 */
public class PurchaseOrderRequestConfirmationOperationRefinement extends PurchaseOrderRequestConfirmationOperationBase {

  /**
   * The empty body implicitly calls the base's no-argument constructor.
   */
  public PurchaseOrderRequestConfirmationOperationRefinement() {}

  /**
   * Passes the expression language to the base constructor.
   */
  public PurchaseOrderRequestConfirmationOperationRefinement(ExpressionLanguage el) {
    super(el);
  }

}
