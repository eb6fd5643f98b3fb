// Stand-in for floatingsearchview's search bar widget: a query field with the suggestion rows
// under it. Typing reports the query; tapping a row reports its suggestion.
package com.arlib.floatingsearchview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

import java.util.List;

/**
 * Builds a vertical search bar: a single-line query field above a column of suggestion rows,
 * rebuilt from scratch on each swapSuggestions call. Every text change, including the one
 * clearQuery makes, passes the previous and new query to the query listener. Tapping a row passes
 * its suggestion to the search listener. Unlike the library widget, which lists suggestions in a
 * RecyclerView, this stub lays out plain rows, and its OnSearchListener lacks the onSearchAction
 * callback.
 */
public class FloatingSearchView extends LinearLayout {

    public interface OnQueryChangeListener {
        void onSearchTextChanged(String oldQuery, String newQuery);
    }

    public interface OnSearchListener {
        void onSuggestionClicked(SearchSuggestion searchSuggestion);
    }

    private final EditText query;
    private final LinearLayout suggestions;
    private OnQueryChangeListener queryListener;
    private OnSearchListener searchListener;
    private String oldQuery = "";

    public FloatingSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        query = new EditText(context);
        query.setSingleLine(true);
        query.setHint("Search");
        addView(query, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        suggestions = new LinearLayout(context);
        suggestions.setOrientation(VERTICAL);
        addView(suggestions, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String newQuery = s.toString();
                if (queryListener != null) {
                    queryListener.onSearchTextChanged(oldQuery, newQuery);
                }
                oldQuery = newQuery;
            }
        });
    }

    public void setOnQueryChangeListener(OnQueryChangeListener listener) {
        this.queryListener = listener;
    }

    public void setOnSearchListener(OnSearchListener listener) {
        this.searchListener = listener;
    }

    /** Shows these suggestions in place of the ones shown. */
    public void swapSuggestions(List<? extends SearchSuggestion> newSuggestions) {
        suggestions.removeAllViews();
        for (SearchSuggestion suggestion : newSuggestions) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(16, 16, 16, 16);
            int iconSize = (int) (24 * getResources().getDisplayMetrics().density);
            ImageView leftIcon = new ImageView(getContext());
            if (!suggestion.a(leftIcon)) {
                leftIcon.setImageDrawable(null);
            }
            row.addView(leftIcon, new LayoutParams(iconSize, iconSize));
            TextView body = new TextView(getContext());
            body.setPadding(16, 0, 0, 0);
            suggestion.a(body);
            row.addView(body, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            row.setOnClickListener(v -> {
                if (searchListener != null) {
                    searchListener.onSuggestionClicked(suggestion);
                }
            });
            suggestions.addView(row);
        }
    }

    /** Empties the query field. */
    public void clearQuery() {
        query.setText("");
    }
}
