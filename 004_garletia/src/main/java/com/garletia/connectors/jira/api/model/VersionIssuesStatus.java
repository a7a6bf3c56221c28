/*
 * Counts a version's issues in four status buckets plus an extra properties holder; the counts are
 * stored independently, and no total is computed.
 */
package com.garletia.connectors.jira.api.model;

/**
 * statistics of issues associated with a version grouped by their resolution status.
 */
public class VersionIssuesStatus {
    private Integer unmapped;
    private Integer toDo;
    private Integer inProgress;
    private Integer done;
    /**
     * Typed as this package's Object class, not java.lang.Object.
     */
    private Object additionalProperties;

    public VersionIssuesStatus() {
    }

    public VersionIssuesStatus(Integer unmapped, Integer toDo, Integer inProgress, Integer done, Object additionalProperties) {
        this.unmapped = unmapped;
        this.toDo = toDo;
        this.inProgress = inProgress;
        this.done = done;
        this.additionalProperties = additionalProperties;
    }

    public Integer getUnmapped() {
        return unmapped;
    }

    public Integer getToDo() {
        return toDo;
    }

    public Integer getInProgress() {
        return inProgress;
    }

    public Integer getDone() {
        return done;
    }

    public Object getAdditionalProperties() {
        return additionalProperties;
    }

    public void setUnmapped(Integer unmapped) {
        this.unmapped = unmapped;
    }

    public void setToDo(Integer toDo) {
        this.toDo = toDo;
    }

    public void setInProgress(Integer inProgress) {
        this.inProgress = inProgress;
    }

    public void setDone(Integer done) {
        this.done = done;
    }

    public void setAdditionalProperties(Object additionalProperties) {
        this.additionalProperties = additionalProperties;
    }
}
