/*
 * Serves one accepted listener socket as a Runnable. run can first require client certificates,
 * then reads MLLP frames in a loop and hands each one to the source callback. The worker is stored
 * in the event context so the runtime can later call onComplete, which writes the flow's response
 * back framed, or onError, which drops the connection. All of these end in close, which the closed
 * flag limits to a single run and which tells the socket listener that the stream ended.
 */
package com.garletia.connectors.hl7.mllp.internal.protocol;

import com.garletia.connectors.hl7.mllp.api.ImmutableSocketAttributes;
import com.garletia.connectors.hl7.mllp.internal.connection.tcp.SocketAuthentication;
import com.garletia.connectors.hl7.mllp.internal.connection.tcp.SocketUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.security.cert.Certificate;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocket;

import org.mule.runtime.extension.api.runtime.source.SourceCallback;
import org.mule.runtime.extension.api.runtime.source.SourceCallbackContext;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Serves one accepted connection: each MLLP frame read from it goes to the flow, and the flow's
 * response is written back framed.
 */
public class MllpListenerSocketWorker implements Runnable {

  private static final Logger logger = LoggerFactory.getLogger(MllpListenerSocketWorker.class);

  private final SocketAuthentication authentication;
  private final Socket socket;
  private final MllpProtocol protocol;
  private final MllpListenerSocketListener socketListener;
  private final SourceCallback<InputStream, ImmutableSocketAttributes> callback;
  private final AtomicBoolean closed = new AtomicBoolean(false);
  /**
   * Does nothing until onError(Consumer) replaces it, and it is only called for failures that
   * happen while the socket is still open.
   */
  private Consumer<Throwable> errorHandler = e -> {
  };

  public MllpListenerSocketWorker(SocketAuthentication authentication, Socket socket, char startBlock, char endBlock,
                                  MllpListenerSocketListener socketListener,
                                  SourceCallback<InputStream, ImmutableSocketAttributes> callback) {
    this.authentication = authentication;
    this.socket = socket;
    this.protocol = new MllpProtocol(startBlock, endBlock);
    this.socketListener = socketListener;
    this.callback = callback;
  }

  public void onError(Consumer<Throwable> errorHandler) {
    this.errorHandler = errorHandler;
  }

  @Override
  public void run() {
    try {
      // In CLIENT mode the socket is treated as TLS and the peer must present a certificate.
      if (authentication == SocketAuthentication.CLIENT) {
        SocketUtils.convertToSSLSocket(socket).setNeedClientAuth(true);
      }
      byte[] message;
      // The loop stops when the socket was closed elsewhere or when read returns null, which means
      // the peer ended the stream between frames. A stream that ends inside a frame throws
      // instead.
      while (!socket.isClosed() && (message = protocol.read(socket.getInputStream())) != null) {
        SourceCallbackContext context = callback.createContext();
        // Storing this worker under WORK lets the completion callbacks find the connection that
        // must carry the reply.
        context.addVariable(SocketUtils.WORK, this);
        callback.handle(SocketUtils.createResult(new ByteArrayInputStream(message), attributes()), context);
      }
    } catch (Exception e) {
      // Exceptions raised after the socket has closed, for example after onError, are not passed
      // to the handler.
      if (!socket.isClosed()) {
        errorHandler.accept(e);
      }
    } finally {
      close();
    }
  }

  private ImmutableSocketAttributes attributes() {
    if (!(socket instanceof SSLSocket)) {
      return new ImmutableSocketAttributes(socket.getPort(), socket.getInetAddress().getHostName(),
                                           socket.getInetAddress().getHostAddress());
    }
    SSLSession session = ((SSLSocket) socket).getSession();
    Certificate[] peer;
    try {
      // When the peer is not verified, for example because client authentication is off, peer
      // stays null and only the local certificates are reported.
      peer = session.getPeerCertificates();
    } catch (SSLPeerUnverifiedException e) {
      peer = null;
    }
    return new ImmutableSocketAttributes(peer, session.getLocalCertificates(), socket.getPort(),
                                         socket.getInetAddress().getHostAddress(), socket.getInetAddress().getHostName());
  }

  /**
   * Writes the flow's response back to the sender as one frame.
   */
  public void onComplete(InputStream response) {
    // A null response sends nothing back, and the connection stays open for the next frame.
    if (response == null) {
      return;
    }
    try {
      protocol.write(socket.getOutputStream(), response);
    } catch (IOException e) {
      onError(e);
    }
  }

  /**
   * Ends the connection after a failure.
   */
  public void onError(Throwable error) {
    logger.debug("Closing MLLP connection after an error", error);
    close();
  }

  private void close() {
    // compareAndSet lets only the first caller close the socket, whether that is the reader thread
    // or a callback, so the listener is notified once.
    if (closed.compareAndSet(false, true)) {
      try {
        socket.close();
      } catch (IOException e) {
        logger.debug("Could not close MLLP connection", e);
      }
      socketListener.onStreamClosed();
    }
  }

  @Override
  public String toString() {
    return "MllpListenerSocketWorker{" + socket + "}";
  }
}
