/*
 * Adds nothing to the base operation; each constructor only chains to a base constructor, so the
 * inherited status update request runs exactly as the base builds it.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation.refinement;

import com.garletia.connectors.mediusconnectormule4.internal.operation.base.UpdateExternalSystemPurchaseOrderMessageStatusOperationBase;

import org.mule.runtime.api.el.ExpressionLanguage;

/**
 * Pass-through refinement of {@link UpdateExternalSystemPurchaseOrderMessageStatusOperationBase}; changes to the operation go here.
 */
public class UpdateExternalSystemPurchaseOrderMessageStatusOperationRefinement extends UpdateExternalSystemPurchaseOrderMessageStatusOperationBase {

  /**
   * The empty body implicitly calls the base's no-argument constructor, which in turn calls
   * super().
   */
  public UpdateExternalSystemPurchaseOrderMessageStatusOperationRefinement() {}

  /**
   * Passes the expression language on to the base constructor unchanged.
   */
  public UpdateExternalSystemPurchaseOrderMessageStatusOperationRefinement(ExpressionLanguage el) {
    super(el);
  }

}
