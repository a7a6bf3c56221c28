/*
 * Supplies the Event Hubs processor with a checkpoint store kept in an Azure Blob Storage
 * container and authenticated through a token credential. The configured fields feed a chain of
 * private builders. getCheckpointStore wraps an async container client, which comes from a builder
 * that combines the credential, the account endpoint and the container name. The credential comes
 * from TokenCredentialFactory, which receives the optional credential properties, the
 * default-credential flag and the resolved authority host. Nothing is cached between calls.
 */
package com.garletia.connectors.azure.eventhubs.api.source.checkpointing;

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

  /**
   * This format template has a single placeholder, which receives accountName to give the
   * account's blob service host over HTTPS.
   */
  private static final String ENDPOINT = "https://%s.blob.core.windows.net";

  /**
   * THe Token Credential properties to establish how the connector authorize to ActiveDirectory
   */
  @Parameter
  @Optional
  @ParameterDsl(allowReferences = false)
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  protected TokenCredentialProperties tokenCredentialProperties;

  /**
   * It marks that the connector attempt getting connection credentials using the default azure credential chain
   */
  @Parameter
  @Optional(defaultValue = "false")
  @ParameterDsl(allowReferences = false)
  @Expression(ExpressionSupport.NOT_SUPPORTED)
  protected boolean useAzureDefaultCredential;

  /**
   * The container name
   */
  @Parameter
  @Summary("Blob Storage Container Name")
  private String containerName;

  /**
   * The Blob Storage Account name
   */
  @Parameter
  @Summary("Blob Storage Account Name")
  private String accountName;

  /**
   * Specifies the Azure Active Directory endpoint for Azure services. When not set it defaults to:
   * https://login.microsoftonline.com/
   */
  @Parameter
  @Optional
  @Summary("Specifies the Azure Active Directory host. If not valued it default to: https://login.microsoftonline.com/")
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
   * Every call produces a fresh store and client, so a caller that needs one shared store must
   * keep the result.
   */
  @Override
  public CheckpointStore getCheckpointStore() {
    return new BlobCheckpointStore(buildAsyncClient());
  }

  private BlobContainerAsyncClient buildAsyncClient() {
    return buildBlobStorageAsyncClientBuilder().buildAsyncClient();
  }

  private BlobContainerClientBuilder buildBlobStorageAsyncClientBuilder() {
    // The builder is returned unbuilt and only buildAsyncClient turns it into a client, so the
    // credential, endpoint and container must all be set here first.
    return new BlobContainerClientBuilder()
        .credential(TokenCredentialFactory.getTokenCredential(tokenCredentialProperties, useAzureDefaultCredential,
                                                              resolveAuthorityHost()))
        .endpoint(getEndpointName())
        .containerName(containerName);
  }

  private String getEndpointName() {
    // For example, an account name of "store1" becomes the store1 subdomain of the blob host. A
    // null name is formatted as the text "null".
    return String.format(ENDPOINT, accountName);
  }

  private String resolveAuthorityHost() {
    // Only null selects the default host; an empty string is passed through unchanged.
    return authorityHost != null ? authorityHost : "https://login.microsoftonline.com/";
  }
}
