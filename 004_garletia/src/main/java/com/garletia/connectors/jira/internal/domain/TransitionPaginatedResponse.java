package com.garletia.connectors.jira.internal.domain;

/**
 * A page of workflows with their transitions.
 */
public class TransitionPaginatedResponse extends Page<TransitionValue> {
}
