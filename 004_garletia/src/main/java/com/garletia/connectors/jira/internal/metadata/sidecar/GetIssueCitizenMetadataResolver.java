/*
 * Resolves the output metadata of an issue for a chosen project and issue type. It fetches one
 * matching issue together with its field schema and display names, then types it field by field
 * through CustomFieldsMetadataRetriever. The project and issue-type keys come from the inherited
 * key resolver. When the search returns no issue, the issue has no fields, or the response has no
 * schema, a JSON schema bundled on the class path is loaded instead.
 */
package com.garletia.connectors.jira.internal.metadata.sidecar;

import com.fasterxml.jackson.databind.JsonNode;
import com.garletia.connectivity.rest.commons.internal.util.RestSdkUtils;
import com.garletia.connectors.jira.api.metadata.IssueGroup;

import java.util.HashMap;
import java.util.Map;

import org.mule.metadata.api.model.MetadataFormat;
import org.mule.metadata.api.model.MetadataType;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.OutputTypeResolver;

public class GetIssueCitizenMetadataResolver extends AbstractIssueGroupKeysResolver implements OutputTypeResolver<IssueGroup> {

  private static final String ISSUE_PATH = CustomFieldsMetadataRetriever.BASE_PATH + "/search";
  private final CustomFieldsMetadataRetriever retriever = new CustomFieldsMetadataRetriever();

  @Override
  public String getCategoryName() {
    return "IssueGetOutputCustomCategory";
  }

  @Override
  public String getResolverName() {
    return "IssueCustomOutputResolver";
  }

  @Override
  public MetadataType getOutputType(MetadataContext context, IssueGroup issueGroup)
      throws MetadataResolvingException, ConnectionException {
    final Map<String, String> queryParams = new HashMap<>();
    // A single sample issue is enough, because the field types are inferred from one issue's
    // values.
    queryParams.put("maxResults", "1");
    // For project ABC and issue type Bug, the query reads project=ABC AND issueType='Bug'.
    queryParams.put("jql", String.format("project=%s AND issueType='%s'",
                                         issueGroup.getProject(), issueGroup.getIssueType()));
    // Requesting all fields plus the schema and names expansions gives parseOutputType the values,
    // per-field schema and labels it reads.
    queryParams.put("fields", "*all");
    queryParams.put("expand", "schema,names");

    final JsonNode jsonResponse = retriever.getJsonResponse(context, ISSUE_PATH, queryParams);

    final JsonNode issuesNode =  jsonResponse.get("issues");
    final JsonNode schemaNode = jsonResponse.get("schema");
    final JsonNode namesNode = jsonResponse.get("names");

    if (!issuesNode.isEmpty()) {
      final JsonNode issueNode = issuesNode.get(0);
      final JsonNode fieldsNode = issueNode.get("fields");

      // The sample fields and the schema are both required; namesNode is read only for custom
      // fields.
      return fieldsNode != null && schemaNode != null ?
          retriever.parseOutputType(fieldsNode, schemaNode, namesNode, context).build() :
          loadFallbackSchema(context);
    }
    return loadFallbackSchema(context);

  }

  /**
   * Static fallback type, read through the type loader's class loader whenever no sample issue can
   * be typed.
   */
  private MetadataType loadFallbackSchema(MetadataContext context) {
    return RestSdkUtils.loadJsonSchema(context.getTypeLoader().getClassLoader(),
                                       "/schemas/citizen/citizen-issue-bean-no-lists.json",
                                       MetadataFormat.JSON);
  }
}
