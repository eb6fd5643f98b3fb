/*
 * Holds a filter, an offset and a limit for a c.c.e query, and runs them through a QueryAction
 * when load is called. Offset and limit stay 0 until their setters, which return this for
 * chaining, are called.
 */
package com.jalvovia.nutritionfactssearch.data.source;

public class PagedQuery<T> extends QueryBase<T> {

    int offset;
    int limit;

    public PagedQuery(String filter, c.c.e<String, Integer, Integer, T> query) {
        super(filter, query);
    }

    private c.a_2<T> fetch(final c.c.e<String, Integer, Integer, T> query,
                           final String filter, final int offset, final int limit) {

        // QueryAction reads offset and limit from this object when it emits.
        return c.a_2.a(new QueryAction(this, query, filter)).b(c.g.j.a()).a(c.a.b.a_2.a());
    }

    public c.a_2<T> load() {
        return fetch(query, filter, offset, limit);
    }

    public PagedQuery<T> setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public PagedQuery<T> setLimit(int limit) {
        this.limit = limit;
        return this;
    }
}
