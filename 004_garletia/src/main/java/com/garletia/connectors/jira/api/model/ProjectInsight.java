/*
 * Holds two project statistics, a total issue count and the time of the last issue update, each
 * nullable so an absent value stays null.
 */
package com.garletia.connectors.jira.api.model;

/**
 * details about project insights
 */
public class ProjectInsight {
    private Integer totalIssueCount;
    /**
     * Kept as the raw string it was given; nothing parses or validates it as a timestamp.
     */
    private String lastIssueUpdateTime;

    public ProjectInsight() {
    }

    public ProjectInsight(Integer totalIssueCount, String lastIssueUpdateTime) {
        this.totalIssueCount = totalIssueCount;
        this.lastIssueUpdateTime = lastIssueUpdateTime;
    }

    public Integer getTotalIssueCount() {
        return totalIssueCount;
    }

    public String getLastIssueUpdateTime() {
        return lastIssueUpdateTime;
    }

    public void setTotalIssueCount(Integer totalIssueCount) {
        this.totalIssueCount = totalIssueCount;
    }

    public void setLastIssueUpdateTime(String lastIssueUpdateTime) {
        this.lastIssueUpdateTime = lastIssueUpdateTime;
    }
}
