/*
 * Owns an MLLP listener's server socket and turns each accepted client into a worker. connect()
 * creates the socket through the factory, applies receive buffer, SO_TIMEOUT and reuse-address
 * settings, then binds it to the configured host and port; it must run before listen(), validate()
 * or disconnect(), which dereference the socket. listen() blocks in accept, applies the shared
 * options to the new socket and returns an MllpListenerSocketWorker carrying the framing
 * characters, authentication mode, listener and callback. disconnect() sets a flag before closing,
 * so the accept failure it causes is rethrown as a plain IOException rather than a connectivity
 * error.
 */
package com.garletia.connectors.hl7.mllp.internal.connection;

import org.mule.connectors.commons.template.connection.ConnectorConnection;
import com.garletia.connectors.hl7.mllp.api.ImmutableSocketAttributes;
import com.garletia.connectors.hl7.mllp.api.SocketConnectionSettings;
import com.garletia.connectors.hl7.mllp.api.TcpServerSocketProperties;
import com.garletia.connectors.hl7.mllp.internal.connection.factory.SimpleServerSocketFactory;
import com.garletia.connectors.hl7.mllp.internal.connection.tcp.SocketAuthentication;
import com.garletia.connectors.hl7.mllp.internal.connection.tcp.SocketUtils;
import com.garletia.connectors.hl7.mllp.internal.error.MllpErrorType;
import com.garletia.connectors.hl7.mllp.internal.exception.MllpException;
import com.garletia.connectors.hl7.mllp.internal.protocol.MllpListenerSocketListener;
import com.garletia.connectors.hl7.mllp.internal.protocol.MllpListenerSocketWorker;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Optional;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.tls.TlsContextFactory;
import org.mule.runtime.extension.api.exception.ModuleException;
import org.mule.runtime.extension.api.runtime.source.SourceCallback;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class MllpListenerConnection implements ConnectorConnection {

  private final Logger logger = LoggerFactory.getLogger(this.getClass());

  private final TcpServerSocketProperties socketProperties;

  private final SimpleServerSocketFactory serverSocketFactory;
  private final SocketConnectionSettings connectionSettings;
  /**
   * Empty when no TLS context factory was supplied; getSocketAuthentication uses its presence to
   * choose the authentication mode.
   */
  private final Optional<TlsContextFactory> tlsContext;
  private final char startBlock;
  private final char endBlock;
  /**
   * Volatile because disconnect() writes it on one thread while listen() reads it on the thread
   * blocked in accept.
   */
  private volatile boolean wasDisconnected = false;

  /**
   * Null until connect() assigns it.
   */
  private ServerSocket serverSocket;

  public MllpListenerConnection(TlsContextFactory tlsContext,
                                SocketConnectionSettings connectionSettings,
                                char startChar,
                                char endChar,
                                TcpServerSocketProperties socketProperties,
                                SimpleServerSocketFactory serverSocketFactory) {
    this.tlsContext = Optional.ofNullable(tlsContext);
    this.socketProperties = socketProperties;
    this.serverSocketFactory = serverSocketFactory;
    this.connectionSettings = connectionSettings;
    this.startBlock = startChar;
    this.endBlock = endChar;
  }


  /**
   * Each call accepts exactly one connection and returns a new worker for it.
   */
  public MllpListenerSocketWorker listen(SourceCallback<InputStream, ImmutableSocketAttributes> callback,
                                         MllpListenerSocketListener socketListener)
      throws IOException, ModuleException, ConnectionException {
    Socket newConnection;

    try {
      logger.info("Waiting for MLLP Listener connection");
      // Returns when a client connects. An expired serverTimeout raises SocketTimeoutException, an
      // IOException, so with no disconnect pending it becomes a connectivity MllpException below.
      newConnection = this.serverSocket.accept();
      String acceptedConnectionInfo = String.format("Accepted MLLP Listener connection from '%s'", newConnection.getInetAddress().toString());
      logger.info(acceptedConnectionInfo);
    } catch (IOException e) {
      // The listener is told the stream closed on every accept failure, before the code decides
      // whether the failure was expected.
      socketListener.onStreamClosed();

      // A failure after disconnect() is the expected result of closing the server socket
      if (!wasDisconnected) {
        logger.debug("An error occurred while listening for new MLLP connections", e);
        // The cause is logged at debug only; the thrown MllpException carries just the message and
        // error type.
        throw new MllpException("An error occurred while listening for new MLLP connections", MllpErrorType.CONNECTIVITY);
      } else {
        logger.debug("MLLP listener socket has been gracefully closed");
        // Propagating the raw IOException here, instead of MllpException, is what separates a
        // requested shutdown from a failure.
        throw e;
      }
    }

    // The accepted socket gets the shared client options; the server socket itself only received
    // buffer, timeout and reuse settings in connect().
    SocketUtils.configureConnection(newConnection, socketProperties);

    return new MllpListenerSocketWorker(getSocketAuthentication(), newConnection, startBlock, endBlock, socketListener, callback);
  }

  private SocketAuthentication getSocketAuthentication() {
    if (!tlsContext.isPresent()) {
      return SocketAuthentication.NONE;
    }

    // With TLS, a configured trust store selects CLIENT and its absence selects SERVER; without
    // TLS the mode is NONE.
    return tlsContext.get().isTrustStoreConfigured() ? SocketAuthentication.CLIENT : SocketAuthentication.SERVER;
  }

  /**
   * Closing the server socket makes a blocked accept() throw, which is how a waiting listen() is
   * woken.
   */
  public void doDisconnect() {
    try {
      this.serverSocket.close();
    } catch (IOException e) {
      logger.error("An error occurred when closing TCP listener socket", e);
    }
  }

  /**
   * Sets the flag before the close attempt, so a listen() blocked in accept sees it; doDisconnect
   * logs the IOException and does not rethrow it.
   */
  public final void disconnect() {
    logger.debug("Closing socket");
    this.wasDisconnected = true;
    doDisconnect();
    logger.debug("Socket was closed");
  }

  public void connect() throws ModuleException {
    try {
      logger.debug("Starting MLLP Listener connection");
      // The options below are applied before bind.
      this.serverSocket = serverSocketFactory.createServerSocket();

      // A null receive buffer size or server timeout leaves the platform default in place.
      if (socketProperties.getReceiveBufferSize() != null) {
        logger.debug(String.format("Buffer size: %d.", socketProperties.getReceiveBufferSize()));
        serverSocket.setReceiveBufferSize(socketProperties.getReceiveBufferSize());
      }

      if (socketProperties.getServerTimeout() != null) {
        logger.debug(String.format("Time out: %d.", socketProperties.getServerTimeout()));
        // In milliseconds, bounding each accept() call; 0 means accept waits indefinitely.
        serverSocket.setSoTimeout(socketProperties.getServerTimeout());
      }

      logger.debug(String.format("Reuse address: %b.", socketProperties.isReuseAddress()));
      serverSocket.setReuseAddress(socketProperties.isReuseAddress());
    } catch (Exception e) {
      // Any failure while creating or configuring the socket is reported as a connectivity
      // MllpException.
      logger.debug("Could not create TCP listener socket", e);
      throw new MllpException("Could not create TCP listener socket", MllpErrorType.CONNECTIVITY);
    }

    try {
      // Backlog defaults to 50. With failOnUnresolvedHost false, an unresolved host reaches bind,
      // which throws an IOException and yields the "Could not bind socket" message.
      serverSocket.bind(getSocketAddress(connectionSettings, socketProperties.isFailOnUnresolvedHost()), socketProperties.getReceiveBacklog());
      // Logs the port actually bound, which differs from the configured one when port 0 lets the
      // system choose.
      String createdSocketOnPortInfo = String.format("Created MLLP Listener server socket on port '%d'", serverSocket.getLocalPort());
      logger.info(createdSocketOnPortInfo);
    } catch (IOException e) {
      String exceptionMessage = String.format("Could not bind socket to host '%s' and port '%d'", connectionSettings.getHost(), connectionSettings.getPort());

      logger.debug(exceptionMessage, e);
      throw new MllpException(exceptionMessage, MllpErrorType.CONNECTIVITY);
    } catch (ConnectionException e) {
      logger.debug("Cannot get Socket Address", e);
      throw new MllpException("Cannot get Socket Address", MllpErrorType.CONNECTIVITY);
    }
  }

  public void validate() {
    // Closed is checked before bound, so a socket that was bound and then closed reports as
    // closed.
    if (serverSocket.isClosed()) {
      throw new MllpException("TCP server socket was closed", MllpErrorType.CONNECTIVITY);
    }
    if (!serverSocket.isBound()) {
      throw new MllpException("TCP server socket was not bounded", MllpErrorType.CONNECTIVITY);
    }
  }

  /**
   * For an unresolvable host with the flag true, this throws ConnectionException, which connect()
   * reports as "Cannot get Socket Address".
   */
  protected InetSocketAddress getSocketAddress(final SocketConnectionSettings connectionSettings, boolean failOnUnresolvedHost)
      throws ConnectionException {
    InetSocketAddress address = SocketUtils.getInetSocketAddress(connectionSettings.getPort(), connectionSettings.getHost());

    if (address.isUnresolved() && failOnUnresolvedHost) {
      throw new ConnectionException(String.format("Host '%s' could not be resolved", connectionSettings.getHost()));
    }

    return address;
  }
}
