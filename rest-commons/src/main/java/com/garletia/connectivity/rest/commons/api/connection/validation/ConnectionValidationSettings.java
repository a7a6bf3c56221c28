/*
 * Settings are made only through the builder, which writes straight into one settings instance and
 * hands that instance back from build. Defaults are a GET to the test path, 200 as the only
 * passing status, a JSON response media type and no expressions. Each builder call replaces one
 * default, except addValidation, which appends to the list.
 */
package com.garletia.connectivity.rest.commons.api.connection.validation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.mule.runtime.api.el.ExpressionLanguage;
import org.mule.runtime.api.metadata.MediaType;
import org.mule.runtime.http.api.HttpConstants;

/**
 * How a connection is tested: the request to send, the status codes that pass, and expressions on
 * the response that must all be true.
 */
public class ConnectionValidationSettings {

  /**
   * An expression over the response and the message given when it is false.
   */
  public static class Validation {

    private final String expression;
    private final String errorMessage;

    public Validation(String expression, String errorMessage) {
      this.expression = expression;
      this.errorMessage = errorMessage;
    }

    public String getExpression() {
      return expression;
    }

    public String getErrorMessage() {
      return errorMessage;
    }
  }

  private final String testPath;
  private final ExpressionLanguage expressionLanguage;
  /**
   * httpMethod stores whatever it is given, including null.
   */
  private HttpConstants.Method httpMethod = HttpConstants.Method.GET;
  /**
   * An immutable one-element list; validStatusCodes replaces it rather than adding to it.
   */
  private List<Integer> validStatusCodes = Collections.singletonList(200);
  private MediaType responseMediaType = MediaType.APPLICATION_JSON;
  /**
   * Kept in the order added; getValidations returns this list itself, not a copy.
   */
  private final List<Validation> validations = new ArrayList<>();

  /**
   * Private, so instances come only from builder.
   */
  private ConnectionValidationSettings(String testPath, ExpressionLanguage expressionLanguage) {
    this.testPath = testPath;
    this.expressionLanguage = expressionLanguage;
  }

  public static Builder builder(String testPath, ExpressionLanguage expressionLanguage) {
    return new Builder(testPath, expressionLanguage);
  }

  public String getTestPath() {
    return testPath;
  }

  public ExpressionLanguage getExpressionLanguage() {
    return expressionLanguage;
  }

  public HttpConstants.Method getHttpMethod() {
    return httpMethod;
  }

  public List<Integer> getValidStatusCodes() {
    return validStatusCodes;
  }

  public MediaType getResponseMediaType() {
    return responseMediaType;
  }

  public List<Validation> getValidations() {
    return validations;
  }

  /**
   * Builds the settings.
   */
  public static class Builder {

    private final ConnectionValidationSettings settings;

    private Builder(String testPath, ExpressionLanguage expressionLanguage) {
      settings = new ConnectionValidationSettings(testPath, expressionLanguage);
    }

    public Builder httpMethod(HttpConstants.Method method) {
      settings.httpMethod = method;
      return this;
    }

    public Builder validStatusCodes(Integer... codes) {
      // Arrays.asList gives a fixed-size list over the varargs array: validStatusCodes(200, 204)
      // yields [200, 204], and a call with no codes yields an empty list.
      settings.validStatusCodes = Arrays.asList(codes);
      return this;
    }

    public Builder responseMediaType(MediaType mediaType) {
      settings.responseMediaType = mediaType;
      return this;
    }

    public Builder addValidation(String expression) {
      // The default message embeds the expression, e.g. "Validation failed: " followed by the
      // expression text.
      return addValidation(expression, "Validation failed: " + expression);
    }

    public Builder addValidation(String expression, String errorMessage) {
      settings.validations.add(new Validation(expression, errorMessage));
      return this;
    }

    public ConnectionValidationSettings build() {
      // Returns the builder's own instance rather than a copy, so builder calls made after build
      // still change the returned settings.
      return settings;
    }
  }
}
