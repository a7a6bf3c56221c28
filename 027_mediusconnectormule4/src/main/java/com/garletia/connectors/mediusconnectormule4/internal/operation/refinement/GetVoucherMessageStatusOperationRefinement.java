/*
 * Adds no behaviour; each constructor only chains to the base, so the inherited request runs
 * unchanged.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation.refinement;

import com.garletia.connectors.mediusconnectormule4.internal.operation.base.GetVoucherMessageStatusOperationBase;

import org.mule.runtime.api.el.ExpressionLanguage;

/**
 * Pass-through refinement of {@link GetVoucherMessageStatusOperationBase}; changes to the operation go here.
 */
public class GetVoucherMessageStatusOperationRefinement extends GetVoucherMessageStatusOperationBase {

  /**
   * The empty body implicitly calls the base's no-argument constructor.
   */
  public GetVoucherMessageStatusOperationRefinement() {}

  /**
   * Forwards the expression language to the base.
   */
  public GetVoucherMessageStatusOperationRefinement(ExpressionLanguage el) {
    super(el);
  }

}
