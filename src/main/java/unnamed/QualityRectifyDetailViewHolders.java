/*
 * Holds a RecyclerView.ViewHolder that caches the views of one rectify detail row, so binding code
 * reads public fields instead of calling findViewById each time. The constructor does every lookup
 * against the row view it receives. The fields are plain public references that an adapter may
 * read or reassign.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;

/**
 * This class holds the item holder for QualityRectifyDetailAdapter.
 */
@SuppressWarnings("unused")
public class QualityRectifyDetailViewHolders {

	@SuppressLint("ResourceType")
	public static class QualityRectifyDetailItemViewHolder extends RecyclerView.ViewHolder {
		public TextView scoreName;
		public RelativeLayout scoreLayout;
		public TextView scoreText;
		public RelativeLayout expand;
		public EditText causeEdit;
		public EditText suggestEdit;
		public RecyclerView photoRecyclerView;
		public EditText feedbackEdit;
		public RecyclerView feedbackPhotoRecyclerView;

		/**
		 * The views are looked up once, when the holder is created. A field is null if
		 * fragment_quality_rectify_detail_item lacks the matching id.
		 */
		public QualityRectifyDetailItemViewHolder(View view) {
			super(view);
			// Each lookup is cast to the widget type expected for its id. A view of another type
			// under that id throws ClassCastException in the constructor.
			scoreName = (TextView) view.findViewById(R.id.fragment_quality_rectify_detail_item_scorename);
			scoreLayout = (RelativeLayout) view.findViewById(R.id.fragment_quality_rectify_detail_item_scorelayout);
			scoreText = (TextView) view.findViewById(R.id.fragment_quality_rectify_detail_item_scoretext);
			// Unlike the other lookups, this one uses the generic id expand, so it returns the
			// first view with that id found inside the row.
			expand = (RelativeLayout) view.findViewById(R.id.expand);
			causeEdit = (EditText) view.findViewById(R.id.fragment_quality_rectify_detail_item_cause_edit);
			suggestEdit = (EditText) view.findViewById(R.id.fragment_quality_rectify_detail_item_yijian_edit);
			photoRecyclerView = (RecyclerView) view.findViewById(R.id.fragment_quality_rectify_detail_item_photo_recyclerview);
			feedbackEdit = (EditText) view.findViewById(R.id.fragment_quality_rectify_detail_item_fankui_edit);
			feedbackPhotoRecyclerView = (RecyclerView) view.findViewById(R.id.fragment_quality_rectify_detail_item_fankui_photo_recyclerview);
		}
	}
}
