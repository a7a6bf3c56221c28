/*
 * Adds no behaviour; both constructors only reach the base, so the inherited payment information
 * request runs unchanged.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation.refinement;

import com.garletia.connectors.mediusconnectormule4.internal.operation.base.PostPaymentInformationMessageOperationBase;

import org.mule.runtime.api.el.ExpressionLanguage;

/**
 * Pass-through refinement of {@link PostPaymentInformationMessageOperationBase}; changes to the operation go here.
 */
public class PostPaymentInformationMessageOperationRefinement extends PostPaymentInformationMessageOperationBase {

  /**
   * The empty body implicitly calls the base's no-argument constructor.
   */
  public PostPaymentInformationMessageOperationRefinement() {}

  /**
   * Forwards the expression language to the base constructor.
   */
  public PostPaymentInformationMessageOperationRefinement(ExpressionLanguage el) {
    super(el);
  }

}
