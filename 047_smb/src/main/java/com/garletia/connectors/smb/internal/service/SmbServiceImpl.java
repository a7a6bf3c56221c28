/*
 * Implements SmbService by handing each call to the SmbConnection from getConnection(), passing
 * the arguments through in the same order. Only directoryList changes an input first, substituting
 * a default wildcard. None of the methods returns a value: success and failure reach the caller
 * through the CompletionCallback handed on to the connection.
 */
package com.garletia.connectors.smb.internal.service;

import com.garletia.connectors.smb.api.CustomAccessMask;
import com.garletia.connectors.smb.internal.config.SmbConfiguration;
import com.garletia.connectors.smb.internal.connection.SmbConnection;
import com.garletia.connectors.smb.internal.utils.Utilities;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.mule.connectors.commons.template.service.DefaultConnectorService;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;

public class SmbServiceImpl extends DefaultConnectorService<SmbConfiguration, SmbConnection> implements SmbService {

  /**
   * Hands the configuration and connection to the base class, which getConnection() later reads;
   * SmbOperations builds instances through this constructor reference.
   */
  public SmbServiceImpl(SmbConfiguration config, SmbConnection connection) {
    super(config, connection);
  }

  @Override
  public void fileRead(String fileName, String dirName, boolean autoDelete, CompletionCallback<InputStream, Void> callback) {
    // autoDelete is passed on as is, so any deletion after reading happens in the connection.
    getConnection().readFile(fileName, dirName, autoDelete, callback);
  }

  @Override
  public void fileWrite(String fileName, String dirName, boolean append, Object fileContent, String encoding,
                        CompletionCallback<Boolean, Void> callback, CustomAccessMask.WriteAccessMask customAccessMask) {
    getConnection().writeFile(fileName, dirName, append, fileContent, encoding, callback, customAccessMask);
  }

  @Override
  public void fileDelete(String fileName, String dirName, CompletionCallback<Boolean, Void> callback) {
    getConnection().deleteFile(fileName, dirName, callback);
  }

  @Override
  public void directoryList(String dirName, String wildCard, CompletionCallback<List<? extends Map>, Void> callback) {
    String wCard = "";
    // When Utilities.isNotBlankOrEmptyOrNull rejects the wildcard, for example a null value, the
    // pattern "*.*" is sent instead; a given pattern such as "*.txt" goes through unchanged.
    if (!Utilities.isNotBlankOrEmptyOrNull(wildCard)) {
      wCard = "*.*";
    } else {
      wCard = wildCard;
    }
    getConnection().listDirectory(dirName, wCard, callback);
  }

  @Override
  public void directoryCreate(String dirName, CompletionCallback<Boolean, Void> callback) {
    getConnection().createDirectory(dirName, callback);
  }

  @Override
  public void directoryDelete(String dirName, boolean recursive, CompletionCallback<Boolean, Void> callback) {
    getConnection().deleteDir(dirName, recursive, callback);
  }

  @Override
  public void fileMove(String fileName, String dirName, String destDir, String renameTo, boolean createTargetDir,
                       boolean overwrite, boolean autoDelete, CompletionCallback<Boolean, Void> callback,
                       CustomAccessMask.ReadAccessMask srcAccessMask, CustomAccessMask.WriteAccessMask destAccessMask) {
    // Both access masks follow the callback here, matching the parameter order of the connection's
    // moveFile.
    getConnection().moveFile(fileName, dirName, destDir, renameTo, createTargetDir, overwrite, autoDelete, callback,
                             srcAccessMask, destAccessMask);
  }
}
