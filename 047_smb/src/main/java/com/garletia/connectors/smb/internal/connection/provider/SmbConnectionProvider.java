/*
 * Supplies SMB connections to the Mule runtime from user-set host, share, credentials, file-age,
 * timeout and encryption parameters. The lifecycle builds one SMBClient in start from the timeout
 * and encryption settings. Each connect call hands that shared client, along with the other
 * parameters, to a new SmbConnection. stop closes the client and dispose drops the reference, so
 * connect relies on start having run first. connect also rejects an empty host before any
 * connection is attempted.
 */
package com.garletia.connectors.smb.internal.connection.provider;

import com.hierynomus.smbj.SMBClient;
import com.hierynomus.smbj.SmbConfig;
import com.garletia.connectors.smb.internal.connection.SmbConnection;

import java.util.concurrent.TimeUnit;

import org.mule.connectors.commons.template.connection.ConnectorConnectionProvider;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.connection.ConnectionProvider;
import org.mule.runtime.api.exception.MuleException;
import org.mule.runtime.api.lifecycle.Disposable;
import org.mule.runtime.api.lifecycle.Initialisable;
import org.mule.runtime.api.lifecycle.InitialisationException;
import org.mule.runtime.api.lifecycle.Startable;
import org.mule.runtime.api.lifecycle.Stoppable;
import org.mule.runtime.core.api.util.StringUtils;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.annotation.param.display.Password;
import org.mule.runtime.extension.api.annotation.param.display.Placement;
import org.mule.runtime.extension.api.annotation.param.display.Summary;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Alias("SmbConnectionProvider")
public class SmbConnectionProvider extends ConnectorConnectionProvider<SmbConnection>
    implements ConnectionProvider<SmbConnection>, Initialisable, Startable, Stoppable, Disposable {

  private static final Logger logger = LoggerFactory.getLogger(SmbConnectionProvider.class);
  /**
   * Shared by the log entry and the thrown exception when connect finds no host.
   */
  public static final String ERROR_MESSAGE = "Host should not be Empty or Null";

  @Summary("domain name")
  @Parameter
  @Optional
  @Placement(tab = "General", order = 1)
  @DisplayName("Domain")
  public String domain;

  @Summary("Host where the shared directory is located")
  @Parameter
  @Placement(tab = "General", order = 2)
  @DisplayName("Host")
  public String host;

  @Summary("The shared directory to access")
  @Parameter
  @Optional
  @Placement(tab = "General", order = 3)
  @DisplayName("Share")
  public String share;

  @Summary("Username to access the shared directory")
  @Parameter
  @Optional
  @Placement(tab = "General", order = 4)
  @DisplayName("Username")
  public String username;

  @Summary("Password to access the shared directory")
  @Parameter
  @Optional
  @Password
  @Placement(tab = "General", order = 5)
  @DisplayName("Password")
  public String password;


  /**
   * Converted to whole seconds in connect using fileAgeUnit; with the defaults, 1 SECONDS gives 1.
   */
  @Summary("minimum age of file to perform the operations")
  @Parameter
  @Optional(defaultValue = "1")
  @Placement(tab = "General", order = 6)
  @DisplayName("File age")
  public int fileAge;


  @Summary(value = "Time unit to be used in the fileAge configurations")
  @Parameter
  @Optional(defaultValue = "SECONDS")
  @Placement(tab = "General", order = 7)
  @DisplayName("File age Unit")
  public TimeUnit fileAgeUnit;



  @Summary(value = "The timeout for establishing connections to the remote service")
  @Parameter
  @Placement(tab = "Advanced", order = 1)
  @Optional(defaultValue = "30")
  @DisplayName("Connection Timeout")
  public int connectionTimeout;

  @Summary(value = "Time unit to be used in the connectionTimeout configurations")
  @Parameter
  @Placement(tab = "Advanced", order = 2)
  @Optional(defaultValue = "SECONDS")
  @DisplayName("Connection Timeout Unit")
  public TimeUnit connectionTimeoutUnit;


  @Summary(value = "The timeout when waiting for individual packets")
  @Parameter
  @Placement(tab = "Advanced", order = 3)
  @Optional(defaultValue = "0")
  @DisplayName("Socket Timeout")
  public int socketTimeout;

  @Summary(value = "Time unit to be used in the socketTimeout configurations")
  @Parameter
  @Placement(tab = "Advanced", order = 4)
  @Optional(defaultValue = "SECONDS")
  @DisplayName("Socket Timeout Unit")
  public TimeUnit socketTimeoutUnit;


  @Summary("if encryption is enabled in the server, this option should be set to true")
  @Parameter
  @Placement(tab = "General", order = 8)
  @DisplayName("Encrypt Data")
  public boolean encryptData;

  /**
   * Shared by every connection that connect creates; it is null until start runs and null again
   * after dispose.
   */
  SMBClient smbClient = null;

  @Override
  public SmbConnection connect() throws ConnectionException {
    // StringUtils.isEmpty treats both a null and an empty host as missing, so both go to the else
    // branch.
    if (!StringUtils.isEmpty(host)) {
      try {
        // toSeconds truncates, so 2 MINUTES gives 120 while 500 MILLISECONDS gives 0; the long
        // result is then narrowed to int.
        return new SmbConnection(domain, host, share, username, password, (int) fileAgeUnit.toSeconds(fileAge), smbClient);
      } catch (Exception e) {
        logger.error("error in SMB connection", e);
        // Only the cause's message is kept in the ConnectionException; the full stack trace
        // appears solely in the log entry above.
        throw new ConnectionException(e.getMessage());
      }
    } else {
      // A fresh exception is passed to the logger so the log entry for the empty-host case carries
      // a stack trace.
      logger.error(ERROR_MESSAGE, new ConnectionException(ERROR_MESSAGE));
      throw new ConnectionException(ERROR_MESSAGE);
    }

  }

  @Override
  public void initialise() throws InitialisationException {


  }

  @Override
  public void start() throws MuleException {

    logger.debug("setting smbConfig");
    // Connection and socket timeouts each take their own unit, DFS is turned on regardless of
    // parameters, and encryption follows encryptData.
    SmbConfig smbConfig = SmbConfig.builder()
        .withTimeout(connectionTimeout, connectionTimeoutUnit)
        .withSoTimeout(socketTimeout, socketTimeoutUnit).withDfsEnabled(true)
        .withEncryptData(encryptData).build();

    logger.debug("setting smbClient");

    // Stored in the field so connect can pass the same client to every connection it builds.
    smbClient = new SMBClient(smbConfig);

  }

  @Override
  public void stop() throws MuleException {

    // Skips closing when start never built a client or dispose already cleared it.
    if (smbClient != null) {
      logger.info("stopping SMBClient");
      smbClient.close();
      logger.info("SMBClient stopped");
    }
  }



  @Override
  public void dispose() {
    logger.info("disposing SMBClient");
    // Only drops the reference; closing the client is done in stop, so the client is fully
    // released when stop runs before dispose.
    smbClient = null;
    logger.info("SMBClient disposed");
  }

}
