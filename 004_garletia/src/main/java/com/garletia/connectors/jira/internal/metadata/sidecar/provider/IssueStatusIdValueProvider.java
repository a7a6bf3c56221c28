/*
 * Offers the transitions that lead into the statuses of one issue type in one project, valued by
 * transition id and labelled with the status name. resolve reads the project's id, the project's
 * workflow scheme and its statuses, then pages through the transitions of the first scheme entry's
 * default workflow. It keeps transitions whose target is a status listed under the issue type,
 * preferring those whose name equals the status name. A missing workflow, status list or
 * transition list yields an empty set.
 */
package com.garletia.connectors.jira.internal.metadata.sidecar.provider;

import com.fasterxml.jackson.core.type.TypeReference;
import com.garletia.connectors.jira.internal.domain.Project;
import com.garletia.connectors.jira.internal.domain.Status;
import com.garletia.connectors.jira.internal.domain.TransitionPaginatedResponse;
import com.garletia.connectors.jira.internal.domain.TransitionValue;
import com.garletia.connectors.jira.internal.domain.WorkflowSchemeResponse;
import com.garletia.connectors.jira.internal.domain.WorkflowValue;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.mule.runtime.api.value.Value;
import org.mule.runtime.extension.api.annotation.param.Parameter;
import org.mule.runtime.extension.api.values.ValueBuilder;
import org.mule.runtime.extension.api.values.ValueResolvingException;

public class IssueStatusIdValueProvider extends CitizenAbstractValueProvider {
  /**
   * Used as a path segment for the project and statuses lookups.
   */
  @Parameter
  private String project;
  /**
   * Matched exactly, case included, against the group names in the project's status list.
   */
  @Parameter
  private String issueType;

  @Override
  public Set<Value> resolve() throws ValueResolvingException {
    try {
      // A HashSet gives no fixed order to the offered values.
      Set<Value> valueSet = new HashSet<>();
      // The workflow scheme lookup takes a numeric project id, so the project is read first, while
      // the other calls take the project as given.
      String projectId =
          readValue(sendBlockingRequest(connection, config, String.format("/project/%s/", project), null).getOutput(),
                    new TypeReference<Project>() {})
                        .getId();
      List<WorkflowValue> workflowValues = readValue(sendBlockingRequest(connection, config,
                                                                         String.format("/workflowscheme/project?projectId=%s",
                                                                                       projectId),
                                                                         null).getOutput(),
                                                     new TypeReference<WorkflowSchemeResponse>() {})
                                                         .getWorkflowValues();
      List<Status> listStatusTypes = readValue(sendBlockingRequest(connection, config,
                                                                   String.format("/project/%s/statuses", project),
                                                                   null).getOutput(),
                                               new TypeReference<List<Status>>() {});
      if (workflowValues != null && workflowValues.size() > 0) {
        // Only the first entry's default workflow is searched for transitions.
        String workflowName = workflowValues.get(0).getWorkflowScheme().getDefaultWorkflow();
        if (listStatusTypes != null && listStatusTypes.size() > 0) {
          List<TransitionValue> transitionValues = new ArrayList<>();
          int totalResults = 0;
          int startAt = 0;
          HashMap<String, String> queryParams = new HashMap<>();
          // The workflowName parameter is put in again on each page along with startAt; a page
          // without values ends the loop.
          do {
            queryParams.put(START_AT, String.valueOf(startAt));
            queryParams.put("workflowName", workflowName);
            TransitionPaginatedResponse paginatedResponse =
                config.getObjectMapper().readValue(sendBlockingRequest(connection, config,
                                                                       "/workflow/search?expand=transitions",
                                                                       queryParams).getOutput(),
                                                   TransitionPaginatedResponse.class);
            if (paginatedResponse.getValues() == null || paginatedResponse.getValues().isEmpty()) {
              break;
            }
            transitionValues.addAll(paginatedResponse.getValues());
            totalResults = paginatedResponse.getTotal().intValue();
            // The offset moves by the server's maxResults, and the loop also stops once the
            // gathered count reaches the latest total.
            startAt += paginatedResponse.getMaxResults();
          } while (transitionValues.size() < totalResults);
          if (transitionValues.size() > 0) {
            // Keeps only the status groups named exactly like issueType.
            List<Status> filteredStatuses =
                listStatusTypes.stream().filter(status -> status.getName().equals(issueType)).collect(Collectors.toList());
            // transitions whose name matches the target status take precedence
            filteredStatuses.forEach(status -> status.getStatuses()
                .forEach(filteredStatus -> transitionValues.forEach(transitionValue -> transitionValue.getTransitions()
                    .stream()
                    .filter(transition -> filteredStatus.getId().equals(transition.getTo())
                        && filteredStatus.getName().equals(transition.getName()))
                    .forEach(filteredTransition -> valueSet
                        .add(ValueBuilder.newValue(filteredTransition.getId()).withDisplayName(filteredStatus.getName())
                            .build())))));
            // This second pass covers statuses with no same-named transition. For status Done with
            // id 10001, transitions 31 named Done and 41 named Close, both to 10001, yield only
            // 31, because Done is already a label. Without 31, 41 is taken, and any later
            // differently named transition to Done is skipped.
            filteredStatuses.forEach(status -> status.getStatuses()
                .forEach(filteredStatus -> transitionValues.forEach(transitionValue -> transitionValue.getTransitions().stream()
                    .filter(transition -> filteredStatus.getId().equals(transition.getTo()))
                    .forEach(filteredTransition -> {
                      if (!filteredStatus.getName().equals(filteredTransition.getName())
                          && !containsStatusName(filteredStatus.getName(), valueSet)) {
                        valueSet.add(ValueBuilder.newValue(filteredTransition.getId())
                            .withDisplayName(filteredStatus.getName()).build());
                      }
                    }))));
          }
        }
      }
      return valueSet;
    } catch (IOException e) {
      throw new ValueResolvingException("An error occurred while processing the values.", PROCESSING_FAILURE, e);
    }
  }

  /**
   * Scans every value and reports whether any has this display name. This keeps the second pass to
   * at most one transition for a status that has no label yet.
   */
  private boolean containsStatusName(String statusName, Set<Value> valueSet) {
    boolean containsStatus = false;
    for (Value v : valueSet) {
      if (v.getDisplayName().equals(statusName)) {
        containsStatus = true;
      }
    }
    return containsStatus;
  }

}
