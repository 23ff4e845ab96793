/*
 * Adds spacing around items in a grid of spanCount columns, giving each side of an item a share of
 * the gap by column so the side space per column stays about equal.
 */
package unnamed;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

  private int spanCount;
  private int spacing;
  private boolean includeEdge;

  /**
   * @param spacing dp
   */
  public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
    this.spanCount = spanCount;
    this.spacing = ScreenUtils.dpToPxTyped(spacing);
    this.includeEdge = includeEdge;
  }

  @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    int position = parent.getChildAdapterPosition(view); // item position
    int column = position % spanCount; // item column

    // With edges, three columns and 30 px, left/right come to 30/10, 20/20 and 10/30, so both
    // outer edges and both inner gaps total 30; the first row also gets top space.
    if (includeEdge) {
      // spacing is split between neighbouring columns, outer edges included
      outRect.left = spacing - column * spacing / spanCount;
      outRect.right = (column + 1) * spacing / spanCount;

      if (position < spanCount) {
        //top
        outRect.top = spacing;
      }
      //row-item spacing
      outRect.bottom = spacing;
    } else {
      // Without edges the same case gives 0/20, 10/10 and 20/0, and only rows after the first get
      // top space.
      outRect.left = column * spacing / spanCount;
      outRect.right = spacing - (column + 1) * spacing / spanCount;
      if (position >= spanCount) {
        outRect.top = spacing;
      }
    }
  }
}
