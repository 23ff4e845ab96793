/*
 * Draws headers over the list after its children. The first valid visible child always gets a
 * header, held at or below the top padding. Later children get a header only where isGroupStart
 * says a group begins. The pinned header is capped by the first later child whose header id
 * differs, so it slides up as that group arrives. getHeader, getHeaderId, isGroupStart and
 * drawHeader come from HeaderDecoration.
 */
package unnamed;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A HeaderDecoration whose topmost header stays pinned to the top of the list until the next
 * group's header pushes it away.
 */
public class StickyHeaderDecoration extends HeaderDecoration {

    @SuppressWarnings("rawtypes")
    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        super(adapter);
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        // NO_ID means no header has been pinned yet in this pass.
        long pinnedId = RecyclerView.NO_ID;
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Skips children with no adapter position, such as rows being removed, and positions
            // beyond the current item count.
            if (position == RecyclerView.NO_POSITION || position >= parent.getAdapter().getItemCount()) {
                continue;
            }
            boolean first = pinnedId == RecyclerView.NO_ID;
            if (!first && !isGroupStart(parent, position)) {
                continue;
            }
            View header = getHeader(parent, position);
            // A null header means the adapter has no headers, so the rest of the pass draws
            // nothing.
            if (header == null) {
                return;
            }
            int height = header.getMeasuredHeight();
            // Places the header directly above its row, including any translation while the row
            // animates.
            int top = child.getTop() + (int) child.getTranslationY() - height;
            if (first) {
                pinnedId = getHeaderId(position);
                // Keeps the pinned header at the top padding when its row has scrolled above.
                // Example: padding 0, row top -30, height 40 gives -70, which is raised to 0.
                top = Math.max(parent.getPaddingTop(), top);
                // The next group's header pushes the pinned one up as it arrives.
                for (int j = i + 1; j < count; j++) {
                    View next = parent.getChildAt(j);
                    int nextPosition = parent.getChildAdapterPosition(next);
                    if (nextPosition != RecyclerView.NO_POSITION && nextPosition < parent.getAdapter().getItemCount()
                            && getHeaderId(nextPosition) != pinnedId) {
                        // The next group's header is drawn at next.top - height, so the pinned
                        // header's top may be no lower than next.top - 2*height. Example: next row
                        // top 100, height 40 caps the pinned top at 20, so its bottom meets the
                        // next header at 60.
                        top = Math.min(top, next.getTop() + (int) next.getTranslationY() - height * 2);
                        break;
                    }
                }
            }
            drawHeader(canvas, header, child.getLeft(), top);
        }
    }
}
