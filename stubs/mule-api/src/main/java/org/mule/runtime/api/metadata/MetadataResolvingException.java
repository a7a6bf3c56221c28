// Stand-in for the Mule runtime API: MetadataResolvingException.
package org.mule.runtime.api.metadata;

import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.i18n.I18nMessageFactory;
import org.mule.runtime.api.metadata.resolving.FailureCode;

/** A failure while resolving metadata, with its {@link FailureCode}. */
public class MetadataResolvingException extends MuleException {

  private static final long serialVersionUID = 1L;

  private final FailureCode failure;

  public MetadataResolvingException(String message, FailureCode failure) {
    super(I18nMessageFactory.createStaticMessage(message));
    this.failure = failure;
  }

  public MetadataResolvingException(String message, FailureCode failure, Throwable cause) {
    super(I18nMessageFactory.createStaticMessage(message), cause);
    this.failure = failure;
  }

  public FailureCode getFailure() {
    return failure;
  }
}
