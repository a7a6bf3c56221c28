/*
 * Adds no behaviour of its own; both constructors only chain to the base, so the inherited batch
 * import runs unchanged.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation.refinement;

import com.garletia.connectors.mediusconnectormule4.internal.operation.base.UserConfigurationImportBatchOperationBase;

import org.mule.runtime.api.el.ExpressionLanguage;

/**
 * Pass-through refinement of {@link UserConfigurationImportBatchOperationBase}; changes to the operation go here.
 */
public class UserConfigurationImportBatchOperationRefinement extends UserConfigurationImportBatchOperationBase {

  /**
   * The empty body implicitly calls the base's no-argument constructor.
   */
  public UserConfigurationImportBatchOperationRefinement() {}

  /**
   * Passes the expression language to the base constructor.
   */
  public UserConfigurationImportBatchOperationRefinement(ExpressionLanguage el) {
    super(el);
  }

}
