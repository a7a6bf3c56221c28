package com.garletia.connectivity.rest.commons.internal.util;

import java.io.Closeable;
import java.io.IOException;

import org.mule.runtime.extension.api.runtime.operation.Result;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;

/**
 * Passes the outcome to the decorated callback after closing a resource, such as the body stream
 * of a request.
 */
public class CloserCompletionCallbackDecorator<T, A> implements CompletionCallback<T, A> {

  private final CompletionCallback<T, A> delegate;
  private final Closeable closeable;

  public CloserCompletionCallbackDecorator(CompletionCallback<T, A> delegate, Closeable closeable) {
    this.delegate = delegate;
    this.closeable = closeable;
  }

  @Override
  public void success(Result<T, A> result) {
    // Closes before handing on, so the resource is released even if the delegate throws; error
    // does the same.
    close();
    delegate.success(result);
  }

  @Override
  public void error(Throwable throwable) {
    close();
    delegate.error(throwable);
  }

  /**
   * A null resource is allowed. An IOException on close is swallowed, so the outcome still reaches
   * the delegate.
   */
  private void close() {
    if (closeable == null) {
      return;
    }
    try {
      closeable.close();
    } catch (IOException e) {
      // the outcome is reported either way
    }
  }
}
