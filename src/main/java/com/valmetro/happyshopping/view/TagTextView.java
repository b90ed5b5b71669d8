/*
 * A TextView whose text method passes the given CharSequence straight to setText.
 */
package com.valmetro.happyshopping.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 显示带标签图片或高亮关键字的文字 (CommonUtils.buildTagText/buildHighlightText)
 */
public class TagTextView extends TextView {

    public TagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Nothing is added or changed; the text is shown exactly as built by the caller.
     */
    public void text(CharSequence text) {
        setText(text);
    }
}
