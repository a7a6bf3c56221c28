package com.garletia.connectors.smb.internal.operation;

import com.garletia.connectors.smb.api.CustomAccessMask;
import com.garletia.connectors.smb.internal.config.SmbConfiguration;
import com.garletia.connectors.smb.internal.config.parametergroup.ConfigurationOverrides;
import com.garletia.connectors.smb.internal.connection.SmbConnection;
import com.garletia.connectors.smb.internal.error.provider.SmbErrorProvider;
import com.garletia.connectors.smb.internal.metadata.VoidOutputMetadataResolver;
import com.garletia.connectors.smb.internal.service.SmbService;
import com.garletia.connectors.smb.internal.service.SmbServiceImpl;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.mule.connectors.commons.template.operation.ConnectorOperations;
import org.mule.runtime.extension.api.annotation.error.Throws;
import org.mule.runtime.extension.api.annotation.metadata.OutputResolver;
import org.mule.runtime.extension.api.annotation.param.Config;
import org.mule.runtime.extension.api.annotation.param.Connection;
import org.mule.runtime.extension.api.annotation.param.Content;
import org.mule.runtime.extension.api.annotation.param.MediaType;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.ParameterGroup;
import org.mule.runtime.extension.api.annotation.param.display.DisplayName;
import org.mule.runtime.extension.api.runtime.process.CompletionCallback;

/**
 * Mule operations for the SMB connector; each method only forwards its parameters to an SmbService
 * built per call from the configuration and connection, and returns its result through the
 * callback.
 */
public class SmbOperations extends ConnectorOperations<SmbConfiguration, SmbConnection, SmbService> {

  public SmbOperations() {
    // The service factory takes the configuration and connection, so each operation gets an
    // SmbServiceImpl bound to the connection it was invoked with.
    super(SmbServiceImpl::new);
  }


  /**
   * Opens a file to read.
   *
   * @param configuration     Smb flow configuration not null
   * @param connection        Smb server connection, not null.
   * @param fileName          Name of the file to read, not null.
   * @param dirName           Name of the directory, if any.
   * @param autoDelete        Boolean flag to delete after reading
   * @param callback          Not null
   */
  @MediaType(value = "application/octet-stream", strict = false)
  @DisplayName("File Read")
  @Throws(SmbErrorProvider.class)
  public void fileRead(@Config SmbConfiguration configuration,
                       @Connection SmbConnection connection,
                       @DisplayName("File Name") String fileName,
                       @Optional @DisplayName("Directory Name") String dirName,
                       @Optional(defaultValue = "false") @DisplayName("Delete after reading") boolean autoDelete,
                       CompletionCallback<InputStream, Void> callback) {
    // The withParam calls must follow the parameter order of SmbService.fileRead: fileName,
    // dirName, autoDelete, callback; reordering them would hand values to the wrong arguments.
    newExecutionBuilder(configuration, connection)
        .execute(SmbService::fileRead)
        .withParam(fileName)
        .withParam(dirName)
        .withParam(autoDelete)
        .withParam(callback);
  }

  /**
   * Opens a file for writing.
   *
   * @param configuration     Smb flow configuration not null
   * @param connection        Smb server connection, not null.
   * @param fileName          Name of the file to write, not null.
   * @param dirName           Name of the directory, if any.
   * @param append            Flag to indicate append
   * @param customAccessMask  Access mask for the written file.
   * @param fileContent       Content to write to the file.
   * @param overrides         A parameterGroup to override Smb connection encoding.
   * @param callback          Not null
   */
  @DisplayName("File Write")
  @MediaType("application/java")
  @Throws(SmbErrorProvider.class)
  public void fileWrite(@Config SmbConfiguration configuration,
                        @Connection SmbConnection connection,
                        @DisplayName("File Name") String fileName,
                        @Optional @DisplayName("Directory Name") String dirName,
                        @Optional(defaultValue = "false") @DisplayName("Append to file") boolean append,
                        @Optional(defaultValue = "MAXIMUM_ALLOWED") @DisplayName("Access Mask") CustomAccessMask.WriteAccessMask customAccessMask,
                        @Content Object fileContent,
                        @ParameterGroup(name = "Connector Overrides") ConfigurationOverrides overrides,
                        CompletionCallback<Boolean, Void> callback) {
    // Parameters are bound by position, so callback comes before customAccessMask here because
    // SmbService.fileWrite declares them in that order, not in the order of this method's
    // signature.
    newExecutionBuilder(configuration, connection)
        .execute(SmbService::fileWrite)
        .withParam(fileName)
        .withParam(dirName)
        .withParam(append)
        .withParam(fileContent)
        .withParam(overrides.getEncoding())
        .withParam(callback)
        .withParam(customAccessMask);
  }

  /**
   * Delete a path, fileName or directory.
   *
   * @param configuration Smb flow configuration not null
   * @param connection    Smb server connection, not null.
   * @param fileName      Name of the file or path
   * @param dirName       Name of the directory, if any.
   * @param callback      Not null
   */
  @DisplayName("File Delete")
  @MediaType("application/java")
  @Throws(SmbErrorProvider.class)
  public void fileDelete(@Config SmbConfiguration configuration,
                         @Connection SmbConnection connection,
                         @DisplayName("File Name") String fileName,
                         @Optional @DisplayName("Directory Name") String dirName,
                         CompletionCallback<Boolean, Void> callback) {
    // Positional binding: fileName, dirName, callback, in the order SmbService.fileDelete declares
    // them.
    newExecutionBuilder(configuration, connection)
        .execute(SmbService::fileDelete)
        .withParam(fileName)
        .withParam(dirName)
        .withParam(callback);
  }

  /**
   * List the directory contents.
   *
   * @param configuration Smb flow configuration not null
   * @param connection    Smb server connection, not null.
   * @param dirName       Name of the directory, if any.
   * @param wildcard      get a subset of the folder.
   * @param callback      Not null
   */
  @DisplayName("Directory List")
  @MediaType("application/java")
  @Throws(SmbErrorProvider.class)
  @OutputResolver(output = VoidOutputMetadataResolver.class)
  public void directoryList(@Config SmbConfiguration configuration,
                            @Connection SmbConnection connection,
                            @Optional @DisplayName("Folder Name") String dirName,
                            @Optional @DisplayName("Wildcard") String wildcard,
                            CompletionCallback<List<? extends Map>, Void> callback) {
    // A null or blank wildcard is not rejected here; SmbServiceImpl replaces it with "*.*" so the
    // whole folder is listed.
    newExecutionBuilder(configuration, connection)
        .execute(SmbService::directoryList)
        .withParam(dirName)
        .withParam(wildcard)
        .withParam(callback);
  }

  /**
   * Create a directory.
   *
   * @param configuration Smb flow configuration not null
   * @param connection    Smb server connection, not null.
   * @param dirName       Name of the directory to create.
   * @param callback      Not null
   */
  @DisplayName("Directory Create")
  @MediaType("application/java")
  @Throws(SmbErrorProvider.class)
  public void directoryCreate(@Config SmbConfiguration configuration,
                              @Connection SmbConnection connection,
                              @DisplayName("Folder Name") String dirName,
                              CompletionCallback<Boolean, Void> callback) {
    // Only the directory name and callback are passed; SmbService.directoryCreate takes no other
    // arguments.
    newExecutionBuilder(configuration, connection)
        .execute(SmbService::directoryCreate)
        .withParam(dirName)
        .withParam(callback);
  }

  /**
   * Delete a directory.
   *
   * @param configuration Smb flow configuration not null
   * @param connection    Smb server connection, not null.
   * @param dirName       Name of the directory to delete.
   * @param recursive     Delete nested directories.
   * @param callback      Not null
   */
  @DisplayName("Directory Delete")
  @MediaType("application/java")
  @Throws(SmbErrorProvider.class)
  public void directoryDelete(@Config SmbConfiguration configuration,
                              @Connection SmbConnection connection,
                              @DisplayName("Directory Name") String dirName,
                              @Optional(defaultValue = "false") @DisplayName("Recursive delete") boolean recursive,
                              CompletionCallback<Boolean, Void> callback) {
    // The recursive flag defaults to false, so nested content is deleted only when the caller asks
    // for it.
    newExecutionBuilder(configuration, connection)
        .execute(SmbService::directoryDelete)
        .withParam(dirName)
        .withParam(recursive)
        .withParam(callback);
  }

  /**
   * Move a file across source and destination directory.
   *
   * @param configuration         Smb flow configuration not null
   * @param connection            Smb server connection, not null.
   * @param fileName              name of the file, may include the subfolder.
   * @param dirName               source directory to move the file
   * @param destDir               destination directory
   * @param renameTo              Rename the file, if not null
   * @param createTargetDir       Flag to create the target directory
   * @param overwrite             Flag to overwrite if file exists.
   * @param autoDelete            Flag to perform a copy-delete action or rename.
   * @param srcAccessMask         Access mask for source file.
   * @param destAccessMask        Access mask for destination file.
   * @param callback              Not null
   *
   */
  @DisplayName("File Move")
  @MediaType("application/java")
  @Throws(SmbErrorProvider.class)
  public void fileMove(@Config SmbConfiguration configuration,
                       @Connection SmbConnection connection,
                       @DisplayName("File Name") String fileName,
                       @Optional @DisplayName("Source Directory") String dirName,
                       @Optional @DisplayName("Destination Directory") String destDir,
                       @Optional @DisplayName("Rename to") String renameTo,
                       @Optional(defaultValue = "false") @DisplayName("Create target directory") boolean createTargetDir,
                       @Optional(defaultValue = "false") @DisplayName("Overwrite") boolean overwrite,
                       @Optional(defaultValue = "false") @DisplayName("Delete after copying") boolean autoDelete,
                       @Optional(defaultValue = "MAXIMUM_ALLOWED") @DisplayName("Source Access Mask") CustomAccessMask.ReadAccessMask srcAccessMask,
                       @Optional(defaultValue = "MAXIMUM_ALLOWED") @DisplayName("Destination Access Mask") CustomAccessMask.WriteAccessMask destAccessMask,
                       CompletionCallback<Boolean, Void> callback) {
    // Ten values are bound by position to SmbService.fileMove; callback sits between autoDelete
    // and the two access masks to match that declaration, and srcAccessMask must stay before
    // destAccessMask.
    newExecutionBuilder(configuration, connection)
        .execute(SmbService::fileMove)
        .withParam(fileName)
        .withParam(dirName)
        .withParam(destDir)
        .withParam(renameTo)
        .withParam(createTargetDir)
        .withParam(overwrite)
        .withParam(autoDelete)
        .withParam(callback)
        .withParam(srcAccessMask)
        .withParam(destAccessMask);
  }

}
