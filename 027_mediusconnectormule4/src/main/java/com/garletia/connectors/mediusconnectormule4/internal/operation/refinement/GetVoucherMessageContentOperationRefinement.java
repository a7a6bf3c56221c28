/*
 * Contributes no behaviour; the inherited content request is used as is, and the constructors only
 * chain to the base.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation.refinement;

import com.garletia.connectors.mediusconnectormule4.internal.operation.base.GetVoucherMessageContentOperationBase;

import org.mule.runtime.api.el.ExpressionLanguage;

/**
 * Pass-through refinement of {@link GetVoucherMessageContentOperationBase}; changes to the operation go here.
 */
public class GetVoucherMessageContentOperationRefinement extends GetVoucherMessageContentOperationBase {

  /**
   * The empty body implicitly runs the base's no-argument constructor.
   */
  public GetVoucherMessageContentOperationRefinement() {}

  /**
   * Passes the expression language to the base.
   */
  public GetVoucherMessageContentOperationRefinement(ExpressionLanguage el) {
    super(el);
  }

}
