/*
 * Interface through which ReceiveHandler reports how one received message ended. When an early OK
 * was requested, notifyReadyForOkHttpResponse comes first. After that there is exactly one call
 * per message: one of the three MDN-result methods, or notifyException or notifyError when the
 * failure carries no disposition.
 */
package com.garletia.connector.as2.internal.receive;

import com.garletia.connector.as2.internal.error.DispositionType;
import com.garletia.connector.as2.internal.error.exception.AS2ExtensionException;
import com.garletia.connector.as2.internal.mime.MimePart;
import com.garletia.connector.as2.internal.mime.builder.AS2MDNBuilder;

import java.io.InputStream;

import org.slf4j.LoggerFactory;

/** Told by ReceiveHandler how a received message ended, with the MDN builder to answer with. */
public interface ReceiveHandlerCallback {

  void notifyError(Throwable exception, MimePart mimePart);

  void notifySyncMDNResult(InputStream content, SignedMimeMessageAttributes attributes, DispositionType dispositionType,
                           MimePart as2Message, AS2MDNBuilder as2MDNBuilder);

  void notifyReadyForOkHttpResponse();

  void notifyAsyncMDNResult(InputStream content, SignedMimeMessageAttributes attributes, DispositionType dispositionType,
                            MimePart as2Message, AS2MDNBuilder as2MDNBuilder);

  void notifyNoMDNResult(InputStream content, SignedMimeMessageAttributes attributes, MimePart as2Message,
                         AS2MDNBuilder as2MDNBuilder);

  /**
   * The default only writes an error log entry. Implementations that need to react in any other
   * way must override it.
   */
  default void notifyException(AS2ExtensionException exception) {
    LoggerFactory.getLogger(ReceiveHandlerCallback.class).error("AS2 receive failed: {}", exception.getMessage());
  }
}
