/*
 * Adds nothing to the base operation; each constructor only chains to a base constructor, so the
 * inherited confirmation request runs as the base defines it.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation.refinement;

import com.garletia.connectors.mediusconnectormule4.internal.operation.base.PurchaseOrderCancellationConfirmationOperationBase;

import org.mule.runtime.api.el.ExpressionLanguage;

/**
 * Pass-through refinement of {@link PurchaseOrderCancellationConfirmationOperationBase}; changes to the operation go here.
 */
public class PurchaseOrderCancellationConfirmationOperationRefinement extends PurchaseOrderCancellationConfirmationOperationBase {

  /**
   * The empty body implicitly calls the base's no-argument constructor.
   */
  public PurchaseOrderCancellationConfirmationOperationRefinement() {}

  /**
   * Hands the expression language to the base constructor.
   */
  public PurchaseOrderCancellationConfirmationOperationRefinement(ExpressionLanguage el) {
    super(el);
  }

}
