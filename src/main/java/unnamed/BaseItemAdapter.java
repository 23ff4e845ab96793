/*
 * Declares the three steps a row delegate supplies. T is the whole item collection, so each
 * delegate picks out its own item by position.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

/**
 * One row kind of a list adapter that mixes several kinds. The adapter asks each of its delegates
 * in turn whether it handles the item at a position, then lets that delegate create and bind the
 * row.
 */
public abstract class BaseItemAdapter<T> {

  protected abstract boolean isForViewType(T items, int position);

  protected abstract RecyclerView.ViewHolder createViewHolder(ViewGroup parent);

  protected abstract void bindViewHolder(T items, int position, RecyclerView.ViewHolder holder,
      List<Object> payloads);
}
