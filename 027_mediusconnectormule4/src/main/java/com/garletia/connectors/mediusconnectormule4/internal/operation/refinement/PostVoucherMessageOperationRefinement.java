package com.garletia.connectors.mediusconnectormule4.internal.operation.refinement;

import com.garletia.connectors.mediusconnectormule4.internal.operation.base.PostVoucherMessageOperationBase;

import org.mule.runtime.api.el.ExpressionLanguage;

/**
 * Pass-through refinement of {@link PostVoucherMessageOperationBase}; changes to the operation go here.
 */
public class PostVoucherMessageOperationRefinement extends PostVoucherMessageOperationBase {

  /**
   * The empty body still calls the base's no-argument constructor.
   */
  public PostVoucherMessageOperationRefinement() {}

  /**
   * Passes the expression language straight to the base; nothing is stored here.
   */
  public PostVoucherMessageOperationRefinement(ExpressionLanguage el) {
    super(el);
  }

}
