/*
 * Adds nothing to the base operation; each constructor only chains to a base constructor, so the
 * inherited error message request runs as defined.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation.refinement;

import com.garletia.connectors.mediusconnectormule4.internal.operation.base.PostASupplierInvoiceErrorMessageOperationBase;

import org.mule.runtime.api.el.ExpressionLanguage;

/**
 * Pass-through refinement of {@link PostASupplierInvoiceErrorMessageOperationBase}; changes to the operation go here.
 */
public class PostASupplierInvoiceErrorMessageOperationRefinement extends PostASupplierInvoiceErrorMessageOperationBase {

  /**
   * The empty body implicitly calls the base's no-argument constructor.
   */
  public PostASupplierInvoiceErrorMessageOperationRefinement() {}

  /**
   * Passes the expression language to the base constructor.
   */
  public PostASupplierInvoiceErrorMessageOperationRefinement(ExpressionLanguage el) {
    super(el);
  }

}
