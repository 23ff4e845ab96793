/*
 * The base class for list adapters backed by a caller-supplied List. Count, item lookup and ids
 * come from that list, and subclasses build rows using inflateItemView and findChildView.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {
	protected Context context;

	private List<T> items;

	private LayoutInflater inflater;

	public BaseListAdapter(Context context, List<T> list) {
		super();

		this.context = context;
		this.items = list;

		inflater = LayoutInflater.from(context);
	}

	protected View inflateItemView(int res, ViewGroup parent) {
		return inflater.inflate(res, parent, false);
	}

	/**
	 * The cast is unchecked, so the type the caller assigns to must match the view behind that id.
	 */
	protected <T extends View> T findChildView(View parent, int id) {
		return (T) parent.findViewById(id);
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return items != null ? items.size() : 0;
	}

	@Override
	public T getItem(int position) {
		return position >= 0 ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they shift whenever the list changes.
		return position;
	}
}
