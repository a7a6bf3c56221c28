package com.garletia.connectors.jira.api.model;

/**
 * A Jira user.
 */
public class User {
}
