/*
 * Adds group headers to a RecyclerView using a StickyHeaderAdapter. getItemOffsets reserves space
 * above each row whose header id differs from the previous row's, and onDrawOver paints the header
 * into that gap after the rows are drawn. Both call getHeader, which builds, binds, measures and
 * lays out one header view per id and keeps it in headerCache. A header therefore keeps its first
 * binding until invalidateHeaders clears the cache.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws each group's header above the group's first row, and makes room for it there. Header
 * views are built once per header id; call invalidateHeaders() when the data changes.
 */
public class HeaderDecoration extends RecyclerView.ItemDecoration {

    @SuppressWarnings("rawtypes")
    private final StickyHeaderAdapter adapter;
    /**
     * Keyed by header id, not by position. Two groups that share an id reuse the same view, which
     * stays bound with the first group's position.
     */
    private final Map<Long, RecyclerView.ViewHolder> headerCache = new HashMap<>();

    @SuppressWarnings("rawtypes")
    public HeaderDecoration(StickyHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    public void invalidateHeaders() {
        headerCache.clear();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        View header = isGroupStart(parent, position) ? getHeader(parent, position) : null;
        // The header's measured height becomes the row's top inset. Rows inside a group get zero.
        outRect.set(0, header != null ? header.getMeasuredHeight() : 0, 0, 0);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (isGroupStart(parent, position)) {
                View header = getHeader(parent, position);
                if (header != null) {
                    // Places the header just above the child's top, including its translationY, so
                    // the header follows rows during item animations. For a 48px header over a row
                    // whose top is 200, drawing starts at 152.
                    drawHeader(canvas, header, child.getLeft(), child.getTop() + (int) child.getTranslationY() - header.getMeasuredHeight());
                }
            }
        }
    }

    protected void drawHeader(Canvas canvas, View header, int left, int top) {
        canvas.save();
        canvas.translate(left, top);
        header.draw(canvas);
        canvas.restore();
    }

    protected boolean isGroupStart(RecyclerView parent, int position) {
        // Positions from views being removed, or past the adapter's current count, are never
        // treated as group starts.
        if (position == RecyclerView.NO_POSITION || parent.getAdapter() == null
                || position >= parent.getAdapter().getItemCount()) {
            return false;
        }
        // Example: ids 5, 5, 7 at positions 0 to 2 make positions 0 and 2 group starts.
        return position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1);
    }

    protected long getHeaderId(int position) {
        return adapter.getHeaderId(position);
    }

    /**
     * The measured and laid-out header view of the group at position, or null when the adapter
     * makes none.
     */
    @SuppressWarnings("unchecked")
    protected View getHeader(RecyclerView parent, int position) {
        long id = adapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = headerCache.get(id);
        if (holder == null) {
            holder = adapter.onCreateHeaderViewHolder(parent);
            if (holder == null) {
                return null;
            }
            adapter.onBindHeaderViewHolder(holder, position);
            View header = holder.itemView;
            ViewGroup.LayoutParams params = header.getLayoutParams();
            // Width is exact to the RecyclerView, less its horizontal padding. Height is
            // unspecified, so a wrap-content header takes its natural height.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
            int childWidth = ViewGroup.getChildMeasureSpec(widthSpec, parent.getPaddingLeft() + parent.getPaddingRight(),
                    params != null ? params.width : ViewGroup.LayoutParams.MATCH_PARENT);
            int childHeight = ViewGroup.getChildMeasureSpec(heightSpec, parent.getPaddingTop() + parent.getPaddingBottom(),
                    params != null ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT);
            header.measure(childWidth, childHeight);
            // Laid out at the origin because drawHeader moves the canvas to the real position.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headerCache.put(id, holder);
        }
        return holder.itemView;
    }
}
