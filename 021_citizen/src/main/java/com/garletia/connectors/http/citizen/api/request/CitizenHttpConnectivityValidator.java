/*
 * Runs a connectivity check for the HTTP requester. validate joins the base URL with the
 * configured path and fills in URI parameters. It then runs an SSRF check on the result and sends
 * one request with the chosen method, headers, query params and body. Finally it validates the
 * response, whose status must be in 200..299. sendRequest blocks on the client and converts the
 * response with cookies turned off. The SSRF checker is built on first use and reused afterwards.
 */
package com.garletia.connectors.http.citizen.api.request;

import com.garletia.connectors.http.citizen.api.ConnectivityRequestMethod;
import com.garletia.connectors.http.citizen.internal.security.SSRFCheck;
import com.garletia.connectors.http.citizen.internal.security.net.AddressMaskingException;
import com.garletia.connectors.http.citizen.internal.security.net.CIDRParseException;
import com.garletia.connectors.http.citizen.internal.security.net.NetworkFormatException;

import java.net.CookieManager;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

import org.mule.extension.http.api.HttpResponseAttributes;
import org.mule.extension.http.api.request.HttpConnectivityValidator;
import org.mule.extension.http.api.request.authentication.HttpRequestAuthentication;
import org.mule.extension.http.api.request.builder.HttpRequesterTestRequestBuilder;
import org.mule.extension.http.api.request.validator.ResponseValidator;
import org.mule.extension.http.api.request.validator.ResponseValidatorTypedException;
import org.mule.extension.http.api.request.validator.SuccessStatusCodeValidator;
import org.mule.extension.http.internal.request.HttpRequesterCookieConfig;
import org.mule.extension.http.internal.request.HttpResponseToResult;
import org.mule.extension.http.internal.request.KeyValuePairUtils;
import org.mule.extension.http.internal.request.UriUtils;
import org.mule.extension.http.internal.request.client.HttpExtensionClient;
import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.core.api.MuleContext;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.http.api.client.auth.HttpAuthentication;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;
import org.mule.runtime.http.api.domain.message.response.HttpResponse;

/**
 * Validates that a request to the HTTPs endpoint configured through the http requester configuration element can be successfully
 * sent.
 *
 */
public class CitizenHttpConnectivityValidator extends HttpConnectivityValidator {

  /**
   * Accepts only status codes 200 through 299; this is also the only field that equals and
   * hashCode compare, so instances differing only in request method are equal.
   */
  private final ResponseValidator responseValidator = new SuccessStatusCodeValidator("200..299");
  /**
   * Null until getSsrfCheck first runs; after that one checker serves every later validation on
   * this instance.
   */
  private SSRFCheck ssrfCheck;

  @Inject
  private MuleContext muleContext;

  /**
   * When set, its name overrides the inherited request method; defaults to GET.
   */
  @Parameter
  @DisplayName("Citizen Request HTTP Method")
  @Optional(defaultValue = "GET")
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  private ConnectivityRequestMethod citizenRequestMethod = ConnectivityRequestMethod.GET;

  String buildRequestPath(String baseUrl, String rp) {
    StringBuilder sb = new StringBuilder();

    if (baseUrl != null) {
      sb.append(baseUrl);

      if (rp != null) {
        if (baseUrl.endsWith("/")) {
          if (rp.startsWith("/") && rp.length() > 1) {
            sb.append(rp.substring(1));
          } else {
            sb.append(rp);
          }
        } else {
          if (!rp.startsWith("/")) {
            sb.append("/");
          }
          sb.append(rp);
        }
      }
    } else if (rp != null) {
      if (!rp.startsWith("/")) {
        sb.append("/");
      }
      sb.append(rp);
    } else {
      sb.append("/");
    }

    return sb.toString();
  }

  public void validate(HttpExtensionClient client, String baseUrl)
      throws ExecutionException, InterruptedException, ResponseValidatorTypedException {
    String fullRequestPath = buildRequestPath(baseUrl, getRequestPath());
    // A non-null citizenRequestMethod always wins; the inherited getter is used only when it is
    // null.
    String requestMethod = (citizenRequestMethod != null) ? citizenRequestMethod.name() : getRequestMethod();

    final HttpRequesterTestRequestBuilder requestBuilder = getRequestBuilder();

    final String pathWithUriParams =
        UriUtils.replaceUriParams(fullRequestPath, requestBuilder.getRequestUriParams());

    // Runs on the URI after parameter substitution, so the checked address is the one actually
    // requested; if the check throws, nothing is sent.
    getSsrfCheck().throwIfUnsafe(pathWithUriParams);

    final HttpRequest request = HttpRequest.builder().uri(pathWithUriParams)
        .method(requestMethod)
        .headers(KeyValuePairUtils.toMultiMap(requestBuilder.getRequestHeaders()))
        .queryParams(KeyValuePairUtils.toMultiMap(requestBuilder.getRequestQueryParams()))
        .entity(requestBuilder.buildEntity())
        .build();

    final Result<Object, HttpResponseAttributes> result = sendRequest(client, request);

    validateResult(request, result);
  }

  protected Result<Object, HttpResponseAttributes> sendRequest(HttpExtensionClient client, HttpRequest request)
      throws InterruptedException, ExecutionException {
    // Waits on the returned future until the response arrives, using the client's default
    // authentication only when it is an HttpAuthentication.
    final HttpResponse response =
        client.send(request, 10000, false, resolveAuthentication(client)).get();

    // Conversion uses a cookie config with cookies off and no cookie manager, so responses to
    // connectivity checks leave no cookies behind.
    return new HttpResponseToResult().convert(new VoidHttpRequesterCookieConfig(), muleContext,
                                              response, response.getEntity(),
                                              () -> response.getEntity().getContent(),
                                              request.getUri());
  }

  private static HttpAuthentication resolveAuthentication(HttpExtensionClient client) {
    final HttpRequestAuthentication authentication = client.getDefaultAuthentication();
    // Any other authentication type is dropped, and null is passed to send.
    return authentication instanceof HttpAuthentication ? (HttpAuthentication) authentication : null;
  }

  protected ResponseValidator getResponseValidator() {
    return responseValidator;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public boolean equals(Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;
    CitizenHttpConnectivityValidator that = (CitizenHttpConnectivityValidator) o;
    return Objects.equals(responseValidator, that.responseValidator);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public int hashCode() {
    return Objects.hash(responseValidator);
  }


  private SSRFCheck getSsrfCheck() throws AddressMaskingException, CIDRParseException, NetworkFormatException {
    // The default builder configuration is created on the first call and kept in the field.
    if (this.ssrfCheck == null) {
      this.ssrfCheck = SSRFCheck.builder().build();
    }
    return this.ssrfCheck;

  }

  /**
   * Supplies the conversion step with cookie settings that turn cookies off.
   */
  private static class VoidHttpRequesterCookieConfig implements HttpRequesterCookieConfig {

    @Override
    public boolean isEnableCookies() {
      return false;
    }

    @Override
    public CookieManager getCookieManager() {
      return null;
    }
  }
}
