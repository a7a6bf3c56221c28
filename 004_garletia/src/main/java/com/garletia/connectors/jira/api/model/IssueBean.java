/*
 * Pairs an issue's string id with its fields object; the empty constructor leaves both null until
 * the setters fill them, and nothing checks that either is set.
 */
package com.garletia.connectors.jira.api.model;

/**
 * An issue details as a response
 */
public class IssueBean {
    private String id;
    private AnyObject fields;

    public IssueBean() {
    }

    public IssueBean(String id, AnyObject fields) {
        this.id = id;
        this.fields = fields;
    }

    public String getId() {
        return id;
    }

    public AnyObject getFields() {
        return fields;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setFields(AnyObject fields) {
        this.fields = fields;
    }
}
