// Stand-in for floatingsearchview's SearchSuggestion, minified: what one row of the search bar's
// suggestion list shows.
package com.arlib.floatingsearchview.suggestions.model;

import android.os.Parcelable;
import android.widget.ImageView;
import android.widget.TextView;

public interface SearchSuggestion extends Parcelable {
    /** Sets the left icon; false leaves it to the search bar. */
    boolean a(ImageView leftIcon);

    /** Sets the body text. */
    void a(TextView textView);

    /** The parcel creator. */
    Parcelable.Creator k();

    /** The body text. */
    String j();
}
