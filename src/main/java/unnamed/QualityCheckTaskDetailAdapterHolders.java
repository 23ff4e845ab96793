/*
 * Holds the view references for one row of a quality check detail list, so an adapter can bind a
 * score, its buttons, two edit fields and a photo list without searching the row's views again on
 * every bind. All lookups happen once in the ItemViewHolder constructor. The fields are public so
 * the binding code reads and writes them directly.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.views.LongClickButton;

/**
 * This class holds the item holder for QualityCheckTaskDetailAdapter. The field names are the
 * names of the adapter's ViewField list.
 */
@SuppressWarnings("unused")
public class QualityCheckTaskDetailAdapterHolders {

	/**
	 * Each field gets the child view whose id matches the field's name. If the row layout lacks
	 * one of these ids, that field is left null. If an id belongs to a view of another type, the
	 * cast throws a ClassCastException when the holder is built.
	 */
	@SuppressLint("ResourceType")
	public static class ItemViewHolder extends RecyclerView.ViewHolder {
		public TextView fragment_quality_detail_item_scorename;
		public RelativeLayout fragment_quality_detail_item_scorelayout;
		public LongClickButton fragment_quality_detail_item_addscore;
		public LinearLayout fragment_quality_detail_item_addscore_layout;
		public TextView fragment_quality_detail_item_addscore_text;
		public TextView fragment_quality_detail_item_scoretext;
		public TextView fragment_quality_detail_item_scoretext_2;
		public LongClickButton fragment_quality_detail_item_limitscore;
		public RelativeLayout expand;
		public EditText fragment_quality_detail_item_cause_edit;
		public EditText fragment_quality_detail_item_yijian_edit;
		/**
		 * This nested list needs its own layout manager and adapter before it shows anything.
		 */
		public RecyclerView fragment_quality_detail_item_photo_recyclerview;

		/**
		 * The view passed in is the inflated row, and the RecyclerView.ViewHolder base class also
		 * keeps it as itemView.
		 */
		public ItemViewHolder(View view) {
			super(view);
			fragment_quality_detail_item_scorename = (TextView) view.findViewById(R.id.fragment_quality_detail_item_scorename);
			fragment_quality_detail_item_scorelayout = (RelativeLayout) view.findViewById(R.id.fragment_quality_detail_item_scorelayout);
			fragment_quality_detail_item_addscore = (LongClickButton) view.findViewById(R.id.fragment_quality_detail_item_addscore);
			fragment_quality_detail_item_addscore_layout = (LinearLayout) view.findViewById(R.id.fragment_quality_detail_item_addscore_layout);
			fragment_quality_detail_item_addscore_text = (TextView) view.findViewById(R.id.fragment_quality_detail_item_addscore_text);
			fragment_quality_detail_item_scoretext = (TextView) view.findViewById(R.id.fragment_quality_detail_item_scoretext);
			fragment_quality_detail_item_scoretext_2 = (TextView) view.findViewById(R.id.fragment_quality_detail_item_scoretext_2);
			fragment_quality_detail_item_limitscore = (LongClickButton) view.findViewById(R.id.fragment_quality_detail_item_limitscore);
			expand = (RelativeLayout) view.findViewById(R.id.expand);
			fragment_quality_detail_item_cause_edit = (EditText) view.findViewById(R.id.fragment_quality_detail_item_cause_edit);
			fragment_quality_detail_item_yijian_edit = (EditText) view.findViewById(R.id.fragment_quality_detail_item_yijian_edit);
			fragment_quality_detail_item_photo_recyclerview = (RecyclerView) view.findViewById(R.id.fragment_quality_detail_item_photo_recyclerview);
		}
	}
}
