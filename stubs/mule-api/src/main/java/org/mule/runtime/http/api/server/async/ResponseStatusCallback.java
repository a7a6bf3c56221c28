// Stand-in for the Mule HTTP service API: ResponseStatusCallback.
package org.mule.runtime.http.api.server.async;

public interface ResponseStatusCallback {

  void responseSendFailure(Throwable throwable);

  void responseSendSuccessfully();

  default void onErrorSendingResponse(Throwable throwable) {
    responseSendFailure(throwable);
  }
}
