package com.garletia.connectors.mediusconnectormule4.internal.operation.refinement;

import com.garletia.connectors.mediusconnectormule4.internal.operation.base.GetDocumentAttachmentsLinksOperationBase;

import org.mule.runtime.api.el.ExpressionLanguage;

/**
 * This OperationRefinement type provides a means by which a connector developer may refine characteristics 
 * of the GetDocumentAttachmentsLinksOperationBase and its super types. The method(s) defined 
 * here will eventually be attached to operation implementations. 
 * <p>
 * Generally, we encourage users to affect changes to operations through this mechanism, rather 
 * than by manually adding the operations in this class. However, there may be times when it is necessary 
 * for developers to manually add operations to this class to enhance the connector functionality.
 */
public class GetDocumentAttachmentsLinksOperationRefinement extends GetDocumentAttachmentsLinksOperationBase {

  /**
   * No-argument constructor, needed so subclasses can be created without an expression language.
   */
  public GetDocumentAttachmentsLinksOperationRefinement() {}
  /**
   * Forwards the expression language to the base class. Refinements of the document attachments
   * links operation go in this class.
   */
  public GetDocumentAttachmentsLinksOperationRefinement(ExpressionLanguage el) {
    super(el);
  }

}
