// Stand-in for the Mule SDK API: SampleDataException.
package org.mule.sdk.api.data.sample;

import static org.mule.runtime.api.i18n.I18nMessageFactory.createStaticMessage;

import org.mule.runtime.api.exception.MuleException;

/** A failure to produce sample data, with a failure code. */
public class SampleDataException extends MuleException {

  private final String failureCode;

  public SampleDataException(String message, String failureCode) {
    this(message, failureCode, null);
  }

  public SampleDataException(String message, String failureCode, Throwable cause) {
    super(createStaticMessage(message), cause);
    this.failureCode = failureCode;
  }

  public String getFailureCode() {
    return failureCode;
  }
}
