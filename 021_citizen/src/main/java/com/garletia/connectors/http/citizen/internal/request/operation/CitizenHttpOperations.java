/*
 * Base for the connector's HTTP operations: it lazily builds a Mule HttpRequestOperations delegate
 * from injected runtime services, forwards the lifecycle calls to it, and offers helpers that
 * subclasses use before a request is sent. ssrfCheck resolves the final URI of a request and runs
 * it through a lazily created SSRFCheck, reporting any rejection to the completion callback. Both
 * lazy fields are built on first use and then reused for the life of the instance.
 */
package com.garletia.connectors.http.citizen.internal.request.operation;

import com.garletia.connectors.http.citizen.api.CitizenHttpResponseAttributes;
import com.garletia.connectors.http.citizen.api.request.builder.CitizenHttpRequestBuilder;
import com.garletia.connectors.http.citizen.internal.request.connection.CitizenHttpExtensionClient;
import com.garletia.connectors.http.citizen.internal.security.SSRFCheck;
import com.garletia.connectors.http.citizen.internal.security.net.AddressMaskingException;
import com.garletia.connectors.http.citizen.internal.security.net.CIDRParseException;
import com.garletia.connectors.http.citizen.internal.security.net.NetworkFormatException;
import com.garletia.connectors.http.citizen.internal.security.net.SSRFCheckException;

import java.io.InputStream;
import java.util.HashMap;

import javax.inject.Inject;

import org.mule.extension.http.api.request.builder.HttpRequesterRequestBuilder;
import org.mule.extension.http.api.request.client.UriParameters;
import org.mule.extension.http.internal.request.HttpRequestOperations;
import org.mule.extension.http.internal.request.HttpRequesterConfig;
import org.mule.extension.http.internal.request.UriSettings;
import org.mule.extension.http.internal.request.UriUtils;
import org.mule.runtime.api.lifecycle.Disposable;
import org.mule.runtime.api.lifecycle.Initialisable;
import org.mule.runtime.api.lifecycle.InitialisationException;
import org.mule.runtime.api.scheduler.SchedulerService;
import org.mule.runtime.api.transformation.TransformationService;
import org.mule.runtime.core.api.MuleContext;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;

/**
 * Defines HTTP requests
 */
public class CitizenHttpOperations implements Initialisable, Disposable {

  private HttpRequestOperations delegate;
  private SSRFCheck ssrfCheck;

  @Inject
  private MuleContext muleContext;

  @Inject
  private TransformationService transformationService;

  @Inject
  private SchedulerService schedulerService;

  /**
   * Builds the delegate on the first call and captures the injected services at that moment, so it
   * must not run before injection; initialise and dispose both go through here, so they act on the
   * same instance.
   */
  protected HttpRequestOperations getDelegate() {
    if (delegate == null) {
      delegate = HttpRequestOperations.Builder.newInstance()
          .withMuleContext(muleContext)
          .withTransformationService(transformationService)
          .withSchedulerService(schedulerService)
          .withInjectedHeaders(new HashMap<>())
          .build();
    }
    return delegate;
  }

  @Override
  public void dispose() {
    getDelegate().dispose();
  }

  @Override
  public void initialise() throws InitialisationException {
    getDelegate().initialise();
  }

  /**
   * Makes the base path and the path join with a slash when the base lacks a trailing one:
   * ("/api", "users") gives "/users" and ("/api", null) gives "/". If the base ends in "/", the
   * path comes back unchanged, even when null. basePath must be non-null.
   */
  protected String addSlashToPathIfNeeded(String basePath, String path) {
    if (!basePath.endsWith("/")) {
      if (path != null) {
        if (!path.startsWith("/")) {
          path = "/" + path;
        }
      } else {
        path = "/";
      }
    }
    return path;
  }

  private SSRFCheck getSsrfCheck() throws AddressMaskingException, CIDRParseException, NetworkFormatException {

    if (ssrfCheck == null) {
      ssrfCheck = SSRFCheck.builder().build();
    }
    return ssrfCheck;
  }

  protected boolean isSSRFsafe(final String url) throws AddressMaskingException, CIDRParseException, NetworkFormatException {
    return getSsrfCheck().isSafe(url);
  }

  protected boolean ssrfCheck(final CitizenHttpExtensionClient client,
                              final HttpRequesterConfig config,
                              final CitizenHttpRequestBuilder requestBuilder,
                              final UriSettings uriSettings,
                              final CompletionCallback<InputStream, CitizenHttpResponseAttributes> callback) {
    final HttpRequesterRequestBuilder resolvedBuilder = requestBuilder.toHttpRequesterRequestBuilder();
    String resolvedUri;
    // With no full URL set, the URI is rebuilt from the connection's default scheme, trimmed host
    // and port, plus the config base path joined to the operation path with URI parameters
    // substituted, so the check sees the address the request would actually use.
    if (uriSettings.getUrl() == null) {
      final UriParameters uriParameters = client.getDefaultUriParameters();
      final String resolvedBasePath = config.getBasePath();
      final String resolvedPath = resolvedBuilder.replaceUriParams(UriUtils.buildPath(resolvedBasePath, uriSettings.getPath()));
      resolvedUri = UriUtils.resolveUri(uriParameters.getScheme(), uriParameters.getHost().trim(),
                                        uriParameters.getPort(),
                                        resolvedPath);
    } else {
      resolvedUri = resolvedBuilder.replaceUriParams(uriSettings.getUrl());
    }
    try {
      if (this.isSSRFsafe(resolvedUri)) {
        return true;
      }
      // A false result and a thrown SSRFCheckException both end with the callback receiving the
      // error and false being returned, so false means the callback has already been given the
      // error.
      callback.error(new SSRFCheckException(String.format("URL: %s failed SSRF Check", resolvedUri)));
      return false;
    } catch (SSRFCheckException e) {
      callback.error(e);
      return false;
    }
  }
}
