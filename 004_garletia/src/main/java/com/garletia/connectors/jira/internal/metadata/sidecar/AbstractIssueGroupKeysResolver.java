/*
 * Builds the metadata key tree for choosing a project and an issue type: each project becomes a
 * top-level key named by its project key, with one child key per named issue type. Projects are
 * fetched page by page through CustomFieldsMetadataRetriever, whose project search expands issue
 * types, and the whole list is collected before any key is built. Subclasses supply only the
 * category name.
 */
package com.garletia.connectors.jira.internal.metadata.sidecar;

import com.garletia.connectors.jira.internal.domain.Project;
import com.garletia.connectors.jira.internal.domain.ProjectResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.mule.runtime.api.connection.ConnectionException;
import org.mule.runtime.api.metadata.MetadataContext;
import org.mule.runtime.api.metadata.MetadataKey;
import org.mule.runtime.api.metadata.MetadataKeyBuilder;
import org.mule.runtime.api.metadata.MetadataResolvingException;
import org.mule.runtime.api.metadata.resolving.TypeKeysResolver;

public abstract class AbstractIssueGroupKeysResolver implements TypeKeysResolver {

  /**
   * Performs the project search requests; it keeps no per-call state, so one instance serves every
   * getKeys call.
   */
  protected final CustomFieldsMetadataRetriever retriever = new CustomFieldsMetadataRetriever();

  public abstract String getCategoryName();

  public Set<MetadataKey> getKeys(MetadataContext context) throws MetadataResolvingException, ConnectionException {

    List<Project> projectsList = new ArrayList<>();
    int totalResults = 0;
    int startAt = 0;

    // Pages through project search until the collected count reaches the reported total. A page
    // without values ends the loop.
    do {
      final ProjectResponse projectResponse = this.retriever.getProjects(context, String.valueOf(startAt));

      // A page with null or no values ends paging. If this happens on the first page, no projects
      // are collected and no keys result.
      if (projectResponse.getValues() == null || projectResponse.getValues().isEmpty()) {
        break;
      }
      projectsList.addAll(projectResponse.getValues());
      // The total is re-read from every page, so the exit test always uses the latest reported
      // count.
      totalResults = projectResponse.getTotal().intValue();
      // The offset moves by the page size the server reports. With 120 projects in pages of 50,
      // requests go to startAt 0, 50 and 100, and the loop stops once 120 are held.
      startAt += projectResponse.getMaxResults();

    } while (projectsList.size() < totalResults);


    // Keys are collected into a set, one per project, each built before the stream moves to the
    // next project.
    if (!projectsList.isEmpty()) {

      return projectsList.stream()
          .map(project -> {

              MetadataKeyBuilder projectMetadataKey = MetadataKeyBuilder
                                                      .newKey(project.getKey());

              if (!project.getIssueTypeList().isEmpty()) {
                project.getIssueTypeList().forEach(issueType -> {
                  // Issue types without a name are left out because a child key needs a name.
                  if (issueType.getName() != null) {

                    projectMetadataKey.withChild(
                      MetadataKeyBuilder
                          .newKey(issueType.getName())
                    );
                  }
                });
              }

        return projectMetadataKey.build();
          })
          .collect(Collectors.toSet());
    }

    return Collections.emptySet();
  }

}
