package com.garletia.connectors.mediusconnectormule4.internal.operation.refinement;

import com.garletia.connectors.mediusconnectormule4.internal.operation.base.TaxGroupImportBatchOperationBase;

import org.mule.runtime.api.el.ExpressionLanguage;

/**
 * Pass-through refinement of {@link TaxGroupImportBatchOperationBase}; changes to the operation go here.
 */
public class TaxGroupImportBatchOperationRefinement extends TaxGroupImportBatchOperationBase {

  /**
   * The empty body still calls the base's no-argument constructor.
   */
  public TaxGroupImportBatchOperationRefinement() {}

  /**
   * Passes the expression language straight to the base; nothing is stored here.
   */
  public TaxGroupImportBatchOperationRefinement(ExpressionLanguage el) {
    super(el);
  }

}
