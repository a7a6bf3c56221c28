/*
 * Adds nothing to the base operation; each constructor only chains to a base constructor, so the
 * inherited status update runs as defined.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation.refinement;

import com.garletia.connectors.mediusconnectormule4.internal.operation.base.UpdatePurchaseOrderMessageStatusOperationBase;

import org.mule.runtime.api.el.ExpressionLanguage;

/**
 * Pass-through refinement of {@link UpdatePurchaseOrderMessageStatusOperationBase}; changes to the operation go here.
 */
public class UpdatePurchaseOrderMessageStatusOperationRefinement extends UpdatePurchaseOrderMessageStatusOperationBase {

  /**
   * The empty body implicitly calls the base's no-argument constructor.
   */
  public UpdatePurchaseOrderMessageStatusOperationRefinement() {}

  /**
   * Hands the expression language to the base constructor.
   */
  public UpdatePurchaseOrderMessageStatusOperationRefinement(ExpressionLanguage el) {
    super(el);
  }

}
