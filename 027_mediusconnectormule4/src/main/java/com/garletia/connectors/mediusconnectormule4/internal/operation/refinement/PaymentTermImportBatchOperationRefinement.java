/*
 * Adds no behaviour; each constructor only chains to the base, so the inherited batch request runs
 * unchanged.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation.refinement;

import com.garletia.connectors.mediusconnectormule4.internal.operation.base.PaymentTermImportBatchOperationBase;

import org.mule.runtime.api.el.ExpressionLanguage;

/**
 * Pass-through refinement of {@link PaymentTermImportBatchOperationBase}; changes to the operation go here.
 */
public class PaymentTermImportBatchOperationRefinement extends PaymentTermImportBatchOperationBase {

  /**
   * The empty body implicitly calls the base's no-argument constructor.
   */
  public PaymentTermImportBatchOperationRefinement() {}

  /**
   * Hands the expression language to the base.
   */
  public PaymentTermImportBatchOperationRefinement(ExpressionLanguage el) {
    super(el);
  }

}
