/*
 * Adds no behaviour of its own; both constructors only chain to the base, so the inherited status
 * update runs unchanged.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation.refinement;

import com.garletia.connectors.mediusconnectormule4.internal.operation.base.UpdateSupplierInvoiceStatusOperationBase;

import org.mule.runtime.api.el.ExpressionLanguage;

/**
 * Pass-through refinement of {@link UpdateSupplierInvoiceStatusOperationBase}; changes to the operation go here.
 */
public class UpdateSupplierInvoiceStatusOperationRefinement extends UpdateSupplierInvoiceStatusOperationBase {

  /**
   * The empty body implicitly calls the base's no-argument constructor.
   */
  public UpdateSupplierInvoiceStatusOperationRefinement() {}

  /**
   * Forwards the expression language to the base constructor.
   */
  public UpdateSupplierInvoiceStatusOperationRefinement(ExpressionLanguage el) {
    super(el);
  }

}
