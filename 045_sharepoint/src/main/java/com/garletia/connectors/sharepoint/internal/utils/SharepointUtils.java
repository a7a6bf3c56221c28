/*
 * Static helpers that turn DSQL text into SharePoint query syntax, split a query at its first "?"
 * into path and query string, and resolve a classpath resource to a decoded file path.
 */
package com.garletia.connectors.sharepoint.internal.utils;

import com.garletia.connectors.sharepoint.internal.metadata.specialist.operations.SharepointQueryTranslator;
import com.garletia.connectors.sharepoint.internal.metadata.specialist.operations.manager.MetadataManager;
import com.garletia.connectors.sharepoint.internal.service.SharepointService;

import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;

import org.mule.runtime.extension.api.dsql.DsqlParser;
import org.mule.runtime.extension.api.dsql.DsqlQuery;
import org.mule.runtime.extension.api.dsql.QueryTranslator;

public class SharepointUtils {

  public static final String QUERY_START_INDICATOR = "?";

  private SharepointUtils() {}

  /**
   * Text that is not DSQL is returned unchanged. DSQL is parsed, its type is resolved through a
   * MetadataManager over the client, and then the whole query is translated.
   */
  public static String translateDsqlQuery(SharepointService client, String query) {
    if (DsqlParser.isDsqlQuery(query)) {
      MetadataManager metadataManager = new MetadataManager(client);
      DsqlQuery dsqlQuery = DsqlParser.getInstance().parse(query);

      QueryTranslator translator = new SharepointQueryTranslator(metadataManager);

      translator.translateTypes(dsqlQuery.getType());
      query = dsqlQuery.translate(translator);
    }
    return query;
  }

  /**
   * "lists?$top=5" gives "lists". Text without "?" is returned whole.
   */
  public static String extractPath(String parsedQuery) {
    int indexOfQuery = parsedQuery.indexOf(QUERY_START_INDICATOR);
    if (indexOfQuery > -1) {
      return parsedQuery.substring(0, indexOfQuery);
    }
    return parsedQuery;
  }

  /**
   * "lists?$top=5" gives "$top=5". Text without "?" gives an empty string.
   */
  public static String extractQueryString(String parsedQuery) {
    int indexOfQuery = parsedQuery.indexOf(QUERY_START_INDICATOR);
    if (indexOfQuery > -1) {
      return parsedQuery.substring(indexOfQuery + 1, parsedQuery.length());
    }
    return "";
  }

  public static String resolvePathToAbsolutePath(String path) throws FileNotFoundException {
    URL resource = SharepointUtils.class.getClassLoader().getResource(path);
    if (resource != null)
      try {
        // "+" is escaped to "%2B" first so URLDecoder keeps a literal plus instead of turning it
        // into a space. UTF-8 is a charset every Java runtime must support.
        return URLDecoder.decode(resource.getPath().replace("+", "%2B"), "UTF-8");
      } catch (UnsupportedEncodingException e) {
        throw new IllegalStateException(e);
      }
    else
      throw new FileNotFoundException("Unable to locate the file " + path);
  }

}
