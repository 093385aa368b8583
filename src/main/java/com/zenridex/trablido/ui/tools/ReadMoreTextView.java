/*
 * Collapses a text view to maxLines only when the laid-out text runs longer, and shows the
 * read-more view only in that case. The line count is measured once, when start runs, so call
 * start after the text is set.
 */
package com.zenridex.trablido.ui.tools;

import android.view.View;
import android.widget.TextView;

/**
 * Shows a long text cut to a few lines, with a "read more" view that opens it whole.
 */
public class ReadMoreTextView {

    public final TextView text;
    public final TextView readMore;
    public final int maxLines;

    public ReadMoreTextView(TextView text, TextView readMore, int maxLines) {
        this.text = text;
        this.readMore = readMore;
        this.maxLines = maxLines;
    }

    public void start() {
        // Any earlier limit is lifted first, so the count measured below is the line count of the
        // whole text.
        text.setMaxLines(Integer.MAX_VALUE);
        // Posted so that the count is read after layout, because getLineCount gives 0 while the
        // view has no layout yet.
        text.post(() -> {
            boolean longer = text.getLineCount() > maxLines;
            readMore.setVisibility(longer ? View.VISIBLE : View.GONE);
            if (longer) {
                text.setMaxLines(maxLines);
            }
        });
        readMore.setOnClickListener(view -> {
            // Expanding works one way only: the read-more view goes away and nothing collapses the
            // text again.
            text.setMaxLines(Integer.MAX_VALUE);
            readMore.setVisibility(View.GONE);
        });
    }
}
