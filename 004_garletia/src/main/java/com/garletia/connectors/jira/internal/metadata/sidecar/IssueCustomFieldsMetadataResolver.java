/*
 * Builds the input metadata for one project and issue type from the IssueGroup key. It asks the
 * issue create-metadata endpoint for that pair, with field details expanded, through the inherited
 * retriever. It then lets the retriever add custom fields from each returned project into a single
 * JSON object type.
 */
package com.garletia.connectors.jira.internal.metadata.sidecar;

import com.fasterxml.jackson.databind.JsonNode;
import com.garletia.connectors.jira.api.metadata.IssueGroup;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.mule.metadata.api.builder.ObjectTypeBuilder;
import org.mule.metadata.api.model.MetadataType;
import org.mule.metadata.json.api.JsonTypeLoader;
import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.FailureCode;
import org.mule.runtime.api.metadata.resolving.InputTypeResolver;

public class IssueCustomFieldsMetadataResolver extends AbstractIssueGroupKeysResolver implements
    InputTypeResolver<IssueGroup> {

  /**
   * The first placeholder takes the project key as given. The second takes the issue type name
   * after the sub-task handling below.
   */
  public static final String ISSUE_METADATA_PATH =
      "/rest/api/3/issue/createmeta?projectKeys=%s&issuetypeNames=%s&expand=projects.issuetypes.fields";

  @Override
  public String getResolverName() {
    return this.getClass().getSimpleName();
  }

  @Override
  public String getCategoryName() {
    return "CreateIssueCustomFieldsResolver";
  }

  @Override
  public MetadataType getInputMetadata(MetadataContext context, IssueGroup key)
      throws MetadataResolvingException, ConnectionException {

    ObjectTypeBuilder inputTypeBuilder = context.getTypeBuilder().withFormat(JsonTypeLoader.JSON).objectType();

    JsonNode jsonResponse = null;
    try {
      // Any casing of sub-task is sent as the literal Sub-task. Other names are URL-encoded as
      // UTF-8, so New Feature goes out as New+Feature.
      jsonResponse = retriever.getJsonResponse(context,
                                               String.format(ISSUE_METADATA_PATH, key.getProject(),
                                                             key.getIssueType().equalsIgnoreCase("sub-task")
                                                                 ? "Sub-task"
                                                                 : URLEncoder
                                                                     .encode(key.getIssueType(),
                                                                             StandardCharsets.UTF_8.name())),
                                               Collections.emptyMap());
    } catch (UnsupportedEncodingException e) {
      // Encoding with a charset name declares UnsupportedEncodingException, which is reported here
      // as a metadata failure with the connection failure code.
      throw new MetadataResolvingException("Failed to get metadata", FailureCode.CONNECTION_FAILURE, e);
    }

    JsonNode projects = jsonResponse.get("projects");
    for (JsonNode project : projects) {
      JsonNode issueTypes = project.get("issuetypes");
      // only the first issue type of each project is used
      for (JsonNode issueType : issueTypes) {
        {
          // Fields of every project in the response go into the same builder, so a later project
          // can add fields next to an earlier one's.
          retriever.addCustomFields(issueType.get("fields"), inputTypeBuilder, context);
          break;
        }
      }
    }

    // When the response lists no projects, the built type has no fields.
    return inputTypeBuilder.build();
  }
}
