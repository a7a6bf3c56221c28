/*
 * Defines the SMB actions the operations layer can run, each taking plain parameters and reporting
 * its result through a CompletionCallback instead of a return value. SmbOperations binds these
 * methods by reference and supplies the arguments with withParam in the same order as these
 * signatures.
 */
package com.garletia.connectors.smb.internal.service;

import com.garletia.connectors.smb.api.CustomAccessMask;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.mule.connectors.commons.template.service.ConnectorService;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;

public interface SmbService extends ConnectorService {

  void fileRead(String fileName, String dirName, boolean autoDelete, CompletionCallback<InputStream, Void> callback);

  /**
   * The callback comes before the access mask here, in the order SmbOperations supplies them, so
   * change both together.
   */
  void fileWrite(String fileName, String dirName, boolean append, Object fileContent,
                 String encoding, CompletionCallback<Boolean, Void> callback, CustomAccessMask.WriteAccessMask customAccessMask);

  void fileDelete(String fileName, String dirName, CompletionCallback<Boolean, Void> callback);

  void directoryList(String dirName, String wildcard, CompletionCallback<List<? extends Map>, Void> callback);

  void directoryCreate(String dirName, CompletionCallback<Boolean, Void> callback);

  void directoryDelete(String dirName, boolean recursive, CompletionCallback<Boolean, Void> callback);

  void fileMove(String fileName, String dirName, String destDir, String renameTo, boolean createTargetDir, boolean overwrite,
                boolean autoDelete, CompletionCallback<Boolean, Void> callback, CustomAccessMask.ReadAccessMask srcAccessMask,
                CustomAccessMask.WriteAccessMask destAccessMask);

}
