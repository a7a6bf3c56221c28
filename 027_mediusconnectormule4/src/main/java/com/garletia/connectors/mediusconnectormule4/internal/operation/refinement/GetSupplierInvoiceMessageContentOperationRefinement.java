/*
 * Adds nothing to the base operation; both constructors only reach a base constructor, so the
 * inherited request method runs unchanged.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation.refinement;

import com.garletia.connectors.mediusconnectormule4.internal.operation.base.GetSupplierInvoiceMessageContentOperationBase;

import org.mule.runtime.api.el.ExpressionLanguage;

/**
 * Pass-through refinement of {@link GetSupplierInvoiceMessageContentOperationBase}; changes to the operation go here.
 */
public class GetSupplierInvoiceMessageContentOperationRefinement extends GetSupplierInvoiceMessageContentOperationBase {

  /**
   * The empty body implicitly calls the base's no-argument constructor.
   */
  public GetSupplierInvoiceMessageContentOperationRefinement() {}

  /**
   * Forwards the expression language to the base constructor.
   */
  public GetSupplierInvoiceMessageContentOperationRefinement(ExpressionLanguage el) {
    super(el);
  }

}
