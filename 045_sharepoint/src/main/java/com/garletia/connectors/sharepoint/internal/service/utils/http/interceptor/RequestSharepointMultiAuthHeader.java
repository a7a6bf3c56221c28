package com.garletia.connectors.sharepoint.internal.service.utils.http.interceptor;

import com.garletia.connectors.sharepoint.internal.service.utils.consts.connection.Constants;

import java.io.IOException;

import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.protocol.HttpContext;

/**
 * Prevent to authenticate with single auth using user/password and does not support multi auth
 * In this case user will need to register the forms based auth header
 * X-FORMS_BASED_AUTH_ACCEPTED=f
 *
 */
public class RequestSharepointMultiAuthHeader implements HttpRequestInterceptor {

  public RequestSharepointMultiAuthHeader() {
    // Empty Constructor
  }

  /**
   * Adds the forms-auth header with value "f" only when absent, so a header set earlier by the
   * caller is never overridden or duplicated.
   */
  @Override
  public void process(final HttpRequest request, final HttpContext context) throws HttpException, IOException {

    if (!request.containsHeader(Constants.FORMS_BASED_AUTH_ACCEPTED_HEADER)) {
        request.addHeader(Constants.FORMS_BASED_AUTH_ACCEPTED_HEADER, "f");
    }

  }
}
