/*
 * A vertical LinearLayout built in code with two TextViews, a 16sp title above an author line, and
 * 12dp padding on every side; setItemData fills both from an IBasicCPUData.
 */
package com.privitro.new1;

import android.content.Context;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.IBasicCPUData;

/** One item of the Baidu content feed: its title over its source. */
public class NativeCPUView extends LinearLayout {

    private final TextView title;
    private final TextView author;

    public NativeCPUView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Converts 12dp to pixels for this display because setPadding takes pixels; for example,
        // 12dp is 36px at density 3.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        author = new TextView(context);
        addView(title);
        addView(author);
    }

    /**
     * Can be called repeatedly to rebind the same view to another item.
     */
    public void setItemData(IBasicCPUData data) {
        title.setText(data.getTitle());
        author.setText(data.getAuthor());
    }
}
