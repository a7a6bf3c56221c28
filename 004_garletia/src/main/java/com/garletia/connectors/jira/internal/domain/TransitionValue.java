/*
 * Binds one workflow from a TransitionPaginatedResponse page to its transitions, each giving an
 * id, a name and a to value. Unknown JSON fields are skipped at both levels.
 */
package com.garletia.connectors.jira.internal.domain;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

/**
 * A workflow of /workflow/search with its transitions.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TransitionValue {

  /**
   * Empty rather than null when a workflow entry has no transitions key.
   */
  private List<TransitionValue.Transition> transitions = new ArrayList<>();

  public List<TransitionValue.Transition> getTransitions() {
    return transitions;
  }

  public void setTransitions(List<TransitionValue.Transition> transitions) {
    this.transitions = transitions;
  }

  /** A transition of a workflow: its id, name and target status id. */
  @JsonIgnoreProperties(ignoreUnknown = true)
  public static class Transition {

    private String id;
    private String name;
    private String to;

    public String getId() {
      return id;
    }

    public void setId(String id) {
      this.id = id;
    }

    public String getName() {
      return name;
    }

    public void setName(String name) {
      this.name = name;
    }

    public String getTo() {
      return to;
    }

    public void setTo(String to) {
      this.to = to;
    }
  }
}
