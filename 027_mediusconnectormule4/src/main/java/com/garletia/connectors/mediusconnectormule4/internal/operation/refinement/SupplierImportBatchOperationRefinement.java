package com.garletia.connectors.mediusconnectormule4.internal.operation.refinement;

import com.garletia.connectors.mediusconnectormule4.internal.operation.base.SupplierImportBatchOperationBase;

import org.mule.runtime.api.el.ExpressionLanguage;

/**
 * Pass-through refinement of {@link SupplierImportBatchOperationBase}; changes to the operation go here.
 */
public class SupplierImportBatchOperationRefinement extends SupplierImportBatchOperationBase {

  /**
   * The empty body still calls the base's no-argument constructor.
   */
  public SupplierImportBatchOperationRefinement() {}

  /**
   * Passes the expression language straight to the base; nothing is stored here.
   */
  public SupplierImportBatchOperationRefinement(ExpressionLanguage el) {
    super(el);
  }

}
