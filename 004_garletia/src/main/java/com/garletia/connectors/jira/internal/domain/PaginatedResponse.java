package com.garletia.connectors.jira.internal.domain;

/**
 * A page of a Jira listing: values, total, maxResults.
 */
public class PaginatedResponse extends Page<JiraObject> {
}
