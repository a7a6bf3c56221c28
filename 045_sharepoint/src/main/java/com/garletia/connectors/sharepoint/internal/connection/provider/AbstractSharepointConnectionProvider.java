/*
 * Adds the SharePoint site address parameter to the base provider; concrete providers read it
 * through getSiteUrl to build the service URL they connect to.
 */
package com.garletia.connectors.sharepoint.internal.connection.provider;

import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.sdk.api.annotation.semantics.connectivity.Url;

public abstract class AbstractSharepointConnectionProvider extends AbstractBaseSharepointConnectionProvider {

  @Parameter
  @Url
  private String siteUrl;

  public String getSiteUrl() {
    return siteUrl;
  }

  public void setSiteUrl(String siteUrl) {
    this.siteUrl = siteUrl;
  }
}
