/*
 * Resolves metadata for SharePoint folders. Its keys are the same document and picture libraries
 * as for files, each with "_F" appended so that a folder key never equals the file key of the same
 * library. A SharepointException from the query is rethrown as a Mule ModuleException typed
 * UNKNOWN. The folder description is fixed apart from its type id.
 */
package com.garletia.connectors.sharepoint.internal.metadata.specialist.operations;

import com.garletia.connectors.sharepoint.internal.config.SharepointConfiguration;
import com.garletia.connectors.sharepoint.internal.connection.SharepointConnection;
import com.garletia.connectors.sharepoint.internal.error.SharepointErrorType;
import com.garletia.connectors.sharepoint.internal.error.exception.SharepointException;
import com.garletia.connectors.sharepoint.internal.metadata.specialist.util.MetadataUtil;
import com.garletia.connectors.sharepoint.internal.service.SharepointService;
import com.garletia.connectors.sharepoint.internal.service.SharepointServiceFactory;

import java.util.Set;

import org.mule.metadata.api.builder.BaseTypeBuilder;
import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.java.api.JavaTypeLoader;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataKey;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.extension.api.exception.ModuleException;

public class FolderMetadataResolver extends EntityMetadataResolver {

  /**
   * Appended to each root folder name; for example, a library whose root folder is "Docs" gets the
   * key "Docs_F".
   */
  public static final String ENTITY_KEY_SUFFIX = "_F";

  @Override
  public Set<MetadataKey> getEntityKeys(MetadataContext metadataContext)
      throws MetadataResolvingException, ConnectionException {

    SharepointConnection sharepointConnection = MetadataUtil.extractConnection(metadataContext);
    SharepointConfiguration sharepointConfiguration = MetadataUtil.extractMetadataConfiguration(metadataContext);

    SharepointService client = SharepointServiceFactory.getInstance().getClient(sharepointConfiguration, sharepointConnection);
    try {
      return super.getDocumentsLists(ENTITY_KEY_SUFFIX, client);
    } catch (SharepointException e) {
      // Rewrapping gives the runtime a typed error, UNKNOWN under Mule's ANY, while keeping the
      // original as the cause.
      throw new ModuleException(e.getMessage(), SharepointErrorType.UNKNOWN, e);
    }
  }

  @Override
  public MetadataType getEntityMetadata(MetadataContext metadataContext, String metadataKey)
      throws MetadataResolvingException, ConnectionException {
    // The metadata key serves only as the type id; the fields below are the same for every
    // library.
    final BaseTypeBuilder typeBuilder = new BaseTypeBuilder(JavaTypeLoader.JAVA);
    ObjectTypeBuilder dynamicObjectBuilder = typeBuilder.objectType()
        .id(metadataKey);

    dynamicObjectBuilder.addField()
        .key("Name")
        .value()
        .stringType();

    dynamicObjectBuilder.addField()
        .key("ServerRelativeUrl")
        .value()
        .stringType();

    dynamicObjectBuilder.addField()
        .key("WelcomePage")
        .value()
        .stringType();

    dynamicObjectBuilder.addField()
        .key("ItemCount")
        .value()
        .numberType();

    // Collections and related entities are declared as objects with no inner fields, so their
    // shape is not described.
    dynamicObjectBuilder.addField()
        .key("Files")
        .value()
        .objectType();

    dynamicObjectBuilder.addField()
        .key("ParentFolder")
        .value()
        .objectType();

    dynamicObjectBuilder.addField()
        .key("Folders")
        .value()
        .objectType();

    dynamicObjectBuilder.addField()
        .key("Properties")
        .value()
        .objectType();

    dynamicObjectBuilder.addField()
        .key("ListItemAllFields")
        .value()
        .objectType();
    return dynamicObjectBuilder.build();
  }

  @Override
  public String getCategoryName() {
    return "Folder";
  }
}
