/*
 * Lazily builds one SageIntacctTransformationService per provider from the injected Mule
 * transformation service, the expression language and the extension's default encoding, and hands
 * it to subclasses, which pass it into the connections they create.
 */
package com.garletia.connectors.sageintacct.internal.connection.provider;

import com.garletia.connectivity.rest.commons.api.connection.RestConnectionProvider;
import com.garletia.connectors.sageintacct.internal.connection.SageIntacctConnection;
import com.garletia.connectors.sageintacct.internal.connection.SageIntacctTransformationService;

import java.nio.charset.Charset;

import javax.inject.Inject;

import org.mule.runtime.api.el.MuleExpressionLanguage;
import org.mule.runtime.api.transformation.TransformationService;
import org.mule.runtime.extension.api.annotation.param.DefaultEncoding;

public abstract class AbstractConnectionProvider extends RestConnectionProvider<SageIntacctConnection> {

  @DefaultEncoding
  private String defaultEncoding;

  private SageIntacctTransformationService transformationService;

  @Inject
  protected MuleExpressionLanguage expressionExecutor;

  @Inject
  protected TransformationService defaultTransformationService;

  /**
   * Synchronized so concurrent first calls build only one instance; it must run after injection
   * because it reads both injected fields, and an encoding name that Charset.forName rejects makes
   * it throw.
   */
  protected synchronized SageIntacctTransformationService getSageIntacctTransformationService() {
    if (transformationService == null) {
      this.transformationService =
        new SageIntacctTransformationService(defaultTransformationService, expressionExecutor, Charset.forName(defaultEncoding));
    }
    return transformationService;
  }

}
