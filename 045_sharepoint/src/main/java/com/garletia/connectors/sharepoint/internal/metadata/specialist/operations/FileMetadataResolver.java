/*
 * Resolves metadata for SharePoint files. Its keys are the document and picture libraries with no
 * suffix, obtained through a service client built from the context's configuration and connection.
 * The description of a file is fixed and does not depend on the chosen library, apart from the
 * type id. It holds string, number, boolean, date-time and untyped object fields, plus a nested
 * ListItemAllFields type loaded from a Java class.
 */
package com.garletia.connectors.sharepoint.internal.metadata.specialist.operations;

import com.garletia.connectors.sharepoint.internal.config.SharepointConfiguration;
import com.garletia.connectors.sharepoint.internal.connection.SharepointConnection;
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

public class FileMetadataResolver extends EntityMetadataResolver {

  @Override
  public Set<MetadataKey> getEntityKeys(MetadataContext metadataContext)
      throws MetadataResolvingException, ConnectionException {

    SharepointConnection sharepointConnection = MetadataUtil.extractConnection(metadataContext);
    SharepointConfiguration sharepointConfiguration = MetadataUtil.extractMetadataConfiguration(metadataContext);

    // Unlike the folder resolver, this method wraps no exception, so a SharepointException from
    // the list query propagates unchanged.
    SharepointService client = SharepointServiceFactory.getInstance().getClient(sharepointConfiguration, sharepointConnection);
    return super.getDocumentsLists(client);
  }

  @Override
  public MetadataType getEntityMetadata(MetadataContext metadataContext, String metadataKey) {
    // The metadata key is used only as the type id; every library gets the same set of fields.
    final BaseTypeBuilder typeBuilder = new BaseTypeBuilder(JavaTypeLoader.JAVA);
    ObjectTypeBuilder dynamicObjectBuilder = typeBuilder.objectType()
        .id(metadataKey);

    dynamicObjectBuilder.addField()
        .key("CheckInComment")
        .value()
        .stringType();

    dynamicObjectBuilder.addField()
        .key("ContentTag")
        .value()
        .stringType();

    dynamicObjectBuilder.addField()
        .key("ETag")
        .value()
        .stringType();

    // Length is declared as a string here, not as a number.
    dynamicObjectBuilder.addField()
        .key("Length")
        .value()
        .stringType();

    dynamicObjectBuilder.addField()
        .key("LinkingUrl")
        .value()
        .stringType();

    dynamicObjectBuilder.addField()
        .key("Name")
        .value()
        .stringType();

    dynamicObjectBuilder.addField()
        .key("ServerRelativeUrl")
        .value()
        .stringType();

    dynamicObjectBuilder.addField()
        .key("Title")
        .value()
        .stringType();

    dynamicObjectBuilder.addField()
        .key("UIVersionLabel")
        .value()
        .stringType();

    dynamicObjectBuilder.addField()
        .key("UniqueID")
        .value()
        .stringType();

    dynamicObjectBuilder.addField()
        .key("Versions")
        .value()
        .stringType();


    // These version and status counters are declared as numbers.
    dynamicObjectBuilder.addField()
        .key("CheckOutType")
        .value()
        .numberType();

    dynamicObjectBuilder.addField()
        .key("CustomizedPageStatus")
        .value()
        .numberType();

    dynamicObjectBuilder.addField()
        .key("Level")
        .value()
        .numberType();

    dynamicObjectBuilder.addField()
        .key("MajorVersion")
        .value()
        .numberType();

    dynamicObjectBuilder.addField()
        .key("MinorVersion")
        .value()
        .numberType();

    dynamicObjectBuilder.addField()
        .key("UIVersion")
        .value()
        .numberType();


    dynamicObjectBuilder.addField()
        .key("Exists")
        .value()
        .booleanType();


    dynamicObjectBuilder.addField()
        .key("TimeCreated")
        .value()
        .dateTimeType();

    dynamicObjectBuilder.addField()
        .key("TimeLastModified")
        .value()
        .dateTimeType();

    // The user-related entries are objects with no declared inner fields.
    dynamicObjectBuilder.addField()
        .key("Author")
        .value()
        .objectType();


    dynamicObjectBuilder.addField()
        .key("CheckedOutByUser")
        .value()
        .objectType();


    dynamicObjectBuilder.addField()
        .key("LockedByUser")
        .value()
        .objectType();


    dynamicObjectBuilder.addField()
        .key("ModifiedBy")
        .value()
        .objectType();

    // The loader is bound to this class's class loader, so ListItemAllFields is described by that
    // Java class's structure. It is the only nested entry with declared content.
    JavaTypeLoader javaTypeLoader = new JavaTypeLoader(getClass().getClassLoader());
    MetadataType object = javaTypeLoader.load(ListItemAllFields.class);
    dynamicObjectBuilder.addField()
        .key("ListItemAllFields")
        .value(object);

    return dynamicObjectBuilder.build();
  }

  @Override
  public String getCategoryName() {
    return "File";
  }
}
