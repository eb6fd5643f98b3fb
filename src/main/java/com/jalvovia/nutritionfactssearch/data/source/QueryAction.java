/*
 * Runs a paged query when invoked. It passes the filter and its PagedQuery's current offset and
 * limit to the c.c.e query, hands the result to s.a, then calls s.b_.
 */
package com.jalvovia.nutritionfactssearch.data.source;

import c.e_2;
import c.s;

class QueryAction implements e_2 {
    final PagedQuery builder;
    final c.c.e query;
    final String filter;

    QueryAction(PagedQuery builder, c.c.e query, String filter) {
        this.builder = builder;
        this.query = query;
        this.filter = filter;
    }

    public void emit(s s) {
        // The query turns the filter into SQL.
        s.a(query.a(filter, builder.offset, builder.limit));
        s.b_();
    }

    @Override
    public void call(Object o) {
        emit((s) o);
    }
}
