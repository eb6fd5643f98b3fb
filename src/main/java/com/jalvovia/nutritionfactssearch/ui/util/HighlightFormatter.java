package com.jalvovia.nutritionfactssearch.ui.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Marks each occurrence of a part of a text in a colour, as HTML for Html.fromHtml.
 */
public class HighlightFormatter {

    /**
     * Wraps every case-insensitive occurrence of part in a font tag of the colour. Text inside
     * tags already in the input is left alone, so highlighting word after word works.
     */
    public static String highlight(String text, String part, String color) {
        // A null or empty part returns the text as it is. An empty pattern would match between
        // every pair of characters.
        if (part == null || part.isEmpty()) {
            return text;
        }
        // Quoted so that characters such as '.' or '(' in the part match literally.
        Pattern pattern = Pattern.compile(Pattern.quote(part), Pattern.CASE_INSENSITIVE);
        StringBuilder out = new StringBuilder();
        Matcher tags = Pattern.compile("<[^>]*>").matcher(text);
        int last = 0;
        while (tags.find()) {
            // $0 keeps each match as written, so its case survives: "Raw Banana" with "ban" and
            // "red" gives "Raw <font color='red'>Ban</font>ana".
            out.append(pattern.matcher(text.substring(last, tags.start()))
                    .replaceAll("<font color='" + color + "'>$0</font>"));
            out.append(tags.group());
            last = tags.end();
        }
        // The text after the last tag, or all of it when there is no tag.
        out.append(pattern.matcher(text.substring(last))
                .replaceAll("<font color='" + color + "'>$0</font>"));
        return out.toString();
    }
}
