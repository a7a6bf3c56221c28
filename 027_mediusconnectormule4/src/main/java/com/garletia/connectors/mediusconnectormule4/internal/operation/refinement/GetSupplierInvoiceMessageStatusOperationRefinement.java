/*
 * Adds no behaviour of its own; the inherited status request runs exactly as the base defines it,
 * reached through either constructor.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation.refinement;

import com.garletia.connectors.mediusconnectormule4.internal.operation.base.GetSupplierInvoiceMessageStatusOperationBase;

import org.mule.runtime.api.el.ExpressionLanguage;

/**
 * Pass-through refinement of {@link GetSupplierInvoiceMessageStatusOperationBase}; changes to the operation go here.
 */
public class GetSupplierInvoiceMessageStatusOperationRefinement extends GetSupplierInvoiceMessageStatusOperationBase {

  /**
   * The empty body implicitly calls the base's no-argument constructor.
   */
  public GetSupplierInvoiceMessageStatusOperationRefinement() {}

  /**
   * Hands the expression language to the base constructor.
   */
  public GetSupplierInvoiceMessageStatusOperationRefinement(ExpressionLanguage el) {
    super(el);
  }

}
