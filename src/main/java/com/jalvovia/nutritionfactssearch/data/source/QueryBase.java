/*
 * Holds a c.c.e query and an optional filter; withFilter turns it into a PagedQuery that can be
 * paged and loaded.
 */
package com.jalvovia.nutritionfactssearch.data.source;

public class QueryBase<T> {
    protected c.c.e<String, Integer, Integer, T> query;
    protected String filter;

    public QueryBase(c.c.e<String, Integer, Integer, T> query) {
        this.query = query;
    }

    protected QueryBase(String filter, c.c.e<String, Integer, Integer, T> query) {
        this.filter = filter;
        this.query = query;
    }

    /**
     * Also stores the filter on this object, so it keeps the latest one.
     */
    public PagedQuery<T> withFilter(String filter) {
        this.filter = filter;
        return new PagedQuery<>(this.filter, query);
    }
}
