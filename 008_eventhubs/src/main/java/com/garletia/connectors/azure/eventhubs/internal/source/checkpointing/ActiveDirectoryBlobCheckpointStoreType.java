/*
 * Builds an Event Hubs checkpoint store backed by an Azure Blob Storage container that
 * authenticates with a token credential. The Mule extension framework fills the annotated fields
 * from configuration. getCheckpointStore then builds a container client: its credential comes from
 * TokenCredentialFactory, its endpoint from the account name and its container from containerName.
 * The client is wrapped in a BlobCheckpointStore. Nothing is cached, so every call reads the
 * current field values.
 */
package com.garletia.connectors.azure.eventhubs.internal.source.checkpointing;

import com.azure.messaging.eventhubs.CheckpointStore;
import com.azure.messaging.eventhubs.checkpointstore.blob.BlobCheckpointStore;
import com.azure.storage.blob.BlobContainerAsyncClient;
import com.azure.storage.blob.BlobContainerClientBuilder;
import com.garletia.connectors.azure.eventhubs.api.TokenCredentialProperties;
import com.garletia.connectors.azure.eventhubs.internal.connection.provider.TokenCredentialFactory;

import org.mule.runtime.api.meta.ExpressionSupport;
import org.mule.runtime.extension.api.annotation.Alias;
import org.mule.runtime.extension.api.annotation.Expression;
import org.mule.runtime.extension.api.annotation.dsl.xml.ParameterDsl;
import org.mule.runtime.extension.api.annotation.param.Optional;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.annotation.param.display.Summary;

@Alias("Azure Blob Storage Active Directory Authentication")
public class ActiveDirectoryBlobCheckpointStoreType implements CheckpointStoreType {

  private static final String ENDPOINT = "https://%s.blob.core.windows.net";

  @Parameter
  @Optional
  @ParameterDsl(allowReferences = false)
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  protected TokenCredentialProperties tokenCredentialProperties;

  /**
   * Defaults to false and is forwarded unchanged to TokenCredentialFactory, together with
   * tokenCredentialProperties and the resolved authority host.
   */
  @Parameter
  @Optional(defaultValue = "false")
  @ParameterDsl(allowReferences = false)
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  protected boolean useAzureDefaultCredential;

  @Parameter
  @Summary("Blob Storage Container Name")
  private String containerName;

  @Parameter
  @Summary("Blob Storage Account Name")
  private String accountName;

  /**
   * A null value means the host was not configured, and resolveAuthorityHost then substitutes the
   * default login host.
   */
  @Parameter
  @Optional
  @Summary("Specifies the Azure Active Directory host. If not valued " +
      "it default to: https://login.microsoftonline.com/")
  protected String authorityHost;

  public TokenCredentialProperties getTokenCredentialProperties() {
    return tokenCredentialProperties;
  }

  public void setTokenCredentialProperties(TokenCredentialProperties tokenCredentialProperties) {
    this.tokenCredentialProperties = tokenCredentialProperties;
  }

  public boolean isUseAzureDefaultCredential() {
    return useAzureDefaultCredential;
  }

  public void setUseAzureDefaultCredential(boolean useAzureDefaultCredential) {
    this.useAzureDefaultCredential = useAzureDefaultCredential;
  }

  public String getContainerName() {
    return containerName;
  }

  public void setContainerName(String containerName) {
    this.containerName = containerName;
  }

  public String getAccountName() {
    return accountName;
  }

  public void setAccountName(String accountName) {
    this.accountName = accountName;
  }

  public String getAuthorityHost() {
    return authorityHost;
  }

  public void setAuthorityHost(String authorityHost) {
    this.authorityHost = authorityHost;
  }

  /**
   * Each call builds a new container client and a new BlobCheckpointStore around it, so repeated
   * calls never return the same instance.
   */
  @Override
  public CheckpointStore getCheckpointStore() {
    return new BlobCheckpointStore(buildAsyncClient());
  }

  private BlobContainerAsyncClient buildAsyncClient() {
    return buildBlobStorageAsyncClientBuilder().buildAsyncClient();
  }

  /**
   * The credential, endpoint and container name are all read from the fields at call time, so
   * setters called before getCheckpointStore change the store it builds.
   */
  private BlobContainerClientBuilder buildBlobStorageAsyncClientBuilder() {
    return new BlobContainerClientBuilder()
        .credential(TokenCredentialFactory.getTokenCredential(tokenCredentialProperties, useAzureDefaultCredential,
                                                              resolveAuthorityHost()))
        .endpoint(getEndpointName())
        .containerName(containerName);
  }

  private String getEndpointName() {
    return String.format(ENDPOINT, accountName);
  }

  /**
   * Only null falls back to the default host, so an empty string is passed through to the
   * credential factory as it is.
   */
  private String resolveAuthorityHost() {
    return authorityHost != null ? authorityHost : "https://login.microsoftonline.com/";
  }
}
