package com.garletia.connectors.mediusconnectormule4.internal.operation.refinement;

import com.garletia.connectors.mediusconnectormule4.internal.operation.base.SendPaymentBatchesOperationBase;

import org.mule.runtime.api.el.ExpressionLanguage;

/**
 * Pass-through refinement of {@link SendPaymentBatchesOperationBase}; changes to the operation go here.
 */
public class SendPaymentBatchesOperationRefinement extends SendPaymentBatchesOperationBase {

  /**
   * The empty body still calls the base's no-argument constructor.
   */
  public SendPaymentBatchesOperationRefinement() {}

  /**
   * Passes the expression language straight to the base; nothing is stored here.
   */
  public SendPaymentBatchesOperationRefinement(ExpressionLanguage el) {
    super(el);
  }

}
