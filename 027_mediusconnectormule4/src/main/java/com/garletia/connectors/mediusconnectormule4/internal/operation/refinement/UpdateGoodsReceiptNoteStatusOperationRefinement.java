/*
 * Adds no behaviour of its own; both constructors only reach the base, so the inherited status
 * update runs unchanged.
 */
package com.garletia.connectors.mediusconnectormule4.internal.operation.refinement;

import com.garletia.connectors.mediusconnectormule4.internal.operation.base.UpdateGoodsReceiptNoteStatusOperationBase;

import org.mule.runtime.api.el.ExpressionLanguage;

/**
 * Pass-through refinement of {@link UpdateGoodsReceiptNoteStatusOperationBase}; changes to the operation go here.
 */
public class UpdateGoodsReceiptNoteStatusOperationRefinement extends UpdateGoodsReceiptNoteStatusOperationBase {

  /**
   * The empty body implicitly calls the base's no-argument constructor.
   */
  public UpdateGoodsReceiptNoteStatusOperationRefinement() {}

  /**
   * Forwards the expression language to the base constructor.
   */
  public UpdateGoodsReceiptNoteStatusOperationRefinement(ExpressionLanguage el) {
    super(el);
  }

}
