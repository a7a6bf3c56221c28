/*
 * Output type resolver registered under the category "CollectionResolver" for String keys. The
 * type it returns depends on neither the key nor the context.
 */
package com.garletia.connectors.sharepoint.internal.metadata.specialist.operations;

import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;

public class CollectionMetadataResolver implements OutputTypeResolver<String> {

  @Override
  public MetadataType getOutputType(MetadataContext context, String key)
      throws MetadataResolvingException, ConnectionException {

    return null;
  }


  @Override
  public String getCategoryName() {

    return "CollectionResolver";
  }

}
