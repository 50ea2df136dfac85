/*
 * Keeps the tag texts in a list and rebuilds every TagView from it after each change, so click
 * callbacks report a tag's current index. onMeasure and onLayout wrap tags onto new lines by the
 * same rule, with a fixed 8dp gap and padding.
 */
package co.lujun.androidtagview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AndroidTagView's TagContainerLayout (co.lujun.androidtagview), written for this app's callers:
 * holds its tags in order and lays them out left to right, wrapping lines. Clicks report the tag's position and
 * text; crosses show when the layout sets the app attribute tag_enable_cross="true".
 */
public class TagContainerLayout extends ViewGroup {
    private final List<String> tags = new ArrayList<>();
    private final boolean enableCross;
    private final int gap;
    private TagView.OnTagClickListener listener;

    public TagContainerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (8 * getResources().getDisplayMetrics().density);
        // Only tag_enable_cross is read, and only when the app defines that attribute. The
        // library's other attributes, such as its colours and spacing, have no effect in this
        // stub.
        int attr = getResources().getIdentifier("tag_enable_cross", "attr", context.getPackageName());
        boolean cross = false;
        if (attr != 0) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
            cross = a.getBoolean(0, false);
            a.recycle();
        }
        enableCross = cross;
        setPadding(gap, gap, gap, gap);
    }

    public void setTags(List<String> tags) {
        this.tags.clear();
        this.tags.addAll(tags);
        showTags();
    }

    public List<String> getTags() {
        return new ArrayList<>(tags);
    }

    public void addTag(String text) {
        tags.add(text);
        showTags();
    }

    public void removeTag(int position) {
        tags.remove(position);
        showTags();
    }

    public void removeAllTags() {
        tags.clear();
        showTags();
    }

    public void setOnTagClickListener(TagView.OnTagClickListener listener) {
        this.listener = listener;
    }

    private void showTags() {
        removeAllViews();
        for (int i = 0; i < tags.size(); i++) {
            final int position = i;
            final String text = tags.get(i);
            TagView tag = new TagView(getContext(), text, enableCross);
            tag.setOnClickListener(v -> {
                if (listener != null) listener.onTagClick(position, text);
            });
            tag.setOnLongClickListener(v -> {
                if (listener != null) listener.onTagLongClick(position, text);
                return true;
            });
            if (tag.cross != null) {
                tag.cross.setOnClickListener(v -> {
                    if (listener != null) listener.onTagCrossClick(position);
                });
            }
            addView(tag);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) width = (1 << 30) - 1;
        int right = width - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(right - getPaddingLeft(), MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > right) {
                x = getPaddingLeft();
                y += lineHeight + gap;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + gap;
            widest = Math.max(widest, x - gap);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        int height = y + lineHeight + getPaddingBottom();
        setMeasuredDimension(resolveSize(widest + getPaddingRight(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > right) {
                x = getPaddingLeft();
                y += lineHeight + gap;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + gap;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
