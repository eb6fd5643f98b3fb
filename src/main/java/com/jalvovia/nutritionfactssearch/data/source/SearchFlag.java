/*
 * Names the three flags kept on each row of the search table. Each pairs its 0/1 flag column with
 * the column that holds when that flag last changed, and queries, reads and updates take both
 * names from here.
 */
package com.jalvovia.nutritionfactssearch.data.source;

public enum SearchFlag {
    FAVORITE("is_favorite_flag", "is_favorite_flag_change_time"),
    HISTORY("is_history_flag", "is_history_flag_change_time"),
    SAVED_RESULTS("is_saved_results_flag", "is_saved_results_flag_change_time");

    String flagColumn;
    String changeTimeColumn;

    SearchFlag(String flagColumn, String changeTimeColumn) {
        this.flagColumn = flagColumn;
        this.changeTimeColumn = changeTimeColumn;
    }

    public String getFlagColumn() {
        return flagColumn;
    }

    public String getChangeTimeColumn() {
        return changeTimeColumn;
    }
}
