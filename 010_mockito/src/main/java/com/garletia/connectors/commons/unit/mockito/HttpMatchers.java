/*
 * Builds Mockito argument matchers that select HttpRequest arguments by HTTP method, by a path
 * regex, or by both. Each public overload registers its matcher through argThat and returns the
 * placeholder value, so it must be called inline inside a when or verify argument list. The
 * overloads that take an AtomicReference go through argWithCapture, which also stores the matched
 * request for later assertions.
 */
package com.garletia.connectors.commons.unit.mockito;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.annotation.Nonnull;

import org.mockito.ArgumentMatchers;
import org.mule.runtime.http.api.HttpConstants;
import org.mule.runtime.http.api.domain.message.request.HttpRequest;

public class HttpMatchers {
  private HttpMatchers() {}

  public static HttpRequest request(@Nonnull HttpConstants.Method method) {
    return ArgumentMatchers.argThat(argument -> argument != null && HttpMatchers.matchMethod(argument, method));
  }

  public static HttpRequest request(@Nonnull HttpConstants.Method method, AtomicReference<HttpRequest> capture) {
    return HttpMatchers.argWithCapture(request -> HttpMatchers.matchMethod(request, method), capture);
  }

  public static HttpRequest request(@Nonnull String uriRegex) {
    return ArgumentMatchers.argThat(argument -> argument != null && HttpMatchers.matchPath(argument, uriRegex));
  }

  public static HttpRequest request(@Nonnull String uriRegex, AtomicReference<HttpRequest> capture) {
    return HttpMatchers.argWithCapture(request -> HttpMatchers.matchPath(request, uriRegex), capture);
  }

  public static HttpRequest request(@Nonnull HttpConstants.Method method, @Nonnull String uriRegex) {
    return ArgumentMatchers.argThat(argument -> argument != null && HttpMatchers.matchMethod(argument, method) && HttpMatchers.matchPath(argument, uriRegex));
  }

  public static HttpRequest request(@Nonnull HttpConstants.Method method, @Nonnull String uriRegex, AtomicReference<HttpRequest> capture) {
    return argWithCapture(request -> HttpMatchers.matchMethod(request, method) && HttpMatchers.matchPath(request, uriRegex), capture);
  }

  // Matches non-null requests satisfying the condition and stores the matched request in the capture
  private static HttpRequest argWithCapture(Predicate<HttpRequest> condition, AtomicReference<HttpRequest> capture) {
    return ArgumentMatchers.argThat(argument -> {
      if (argument != null && condition.test(argument)) {
        // Overwritten on every successful match, so after several matching calls the reference
        // holds the last request Mockito tested.
        capture.set(argument);
        return true;
      }
      return false;
    });
  }

  private static boolean matchMethod(HttpRequest argument, HttpConstants.Method method) {
    // Compares against the enum constant's name, ignoring case, so a request method of "get"
    // matches Method.GET.
    return argument.getMethod().equalsIgnoreCase(method.name());
  }

  private static boolean matchPath(HttpRequest argument, String regex) {
    // String.matches requires the regex to match the entire path, so "/users" fails for "/users/1"
    // while "/users.*" matches it.
    return argument.getPath().matches(regex);
  }
}
