/*
 * Adds no behaviour; both constructors only chain to the base, so the inherited batch import runs
 * unchanged.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation.refinement;

import com.garletia.connectors.mediusconnectormule4.internal.operation.base.PurchaseOrderImportBatchOperationBase;

import org.mule.runtime.api.el.ExpressionLanguage;

/**
 * Pass-through refinement of {@link PurchaseOrderImportBatchOperationBase}; changes to the operation go here.
 */
public class PurchaseOrderImportBatchOperationRefinement extends PurchaseOrderImportBatchOperationBase {

  /**
   * The empty body implicitly calls the base's no-argument constructor.
   */
  public PurchaseOrderImportBatchOperationRefinement() {}

  /**
   * Forwards the expression language to the base.
   */
  public PurchaseOrderImportBatchOperationRefinement(ExpressionLanguage el) {
    super(el);
  }

}
