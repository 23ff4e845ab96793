/*
 * Container for TaskViewHolder, the view holder of inspection task rows. Its constructor resolves
 * fourteen child views by id once and keeps them in public fields. Code that binds a row reads
 * these fields instead of searching the row again. Each cast is fixed at construction, so the
 * layout must use a matching view type for every id it contains.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.views.circularprogressbar.CircularProgressBar;

/**
 * Holds the view holder for rows of the inspection task list.
 */
public class TaskListAdapterHolders {

  /**
   * Looks up each child view once per holder. A field is null if the layout lacks its id.
   */
  @SuppressLint("ResourceType") public static class TaskViewHolder extends RecyclerView.ViewHolder {
    public TextView tv_title;

    public TextView tv_title_tip;

    /**
     * Read from the view with id tv_list_item_type, not tv_type.
     */
    public TextView tv_type;

    public TextView tv_subtitle;

    /**
     * The circular progress view of the row.
     */
    public CircularProgressBar task_progress;

    /**
     * Container of the row's bottom area.
     */
    public RelativeLayout task_bottom_view;

    public TextView task_bottom_title;

    public LinearLayout ll_task_device_view;

    public TextView tv_task_device_nub;

    public TextView tv_task_device_cars;

    /**
     * Read from the view with id tv_task_jump_content.
     */
    public TextView jump_content;

    /**
     * Read from the view with id tv_task_bottom_sub_title.
     */
    public TextView bottom_sub_title;

    public ImageView iv_call_phone;

    public TextView btn_ok;

    public TaskViewHolder(View itemView) {
      super(itemView);
      // If an id belongs to a view of another type, the cast throws ClassCastException when the
      // holder is built. A missing id only leaves the field null.
      tv_title = (TextView) itemView.findViewById(R.id.tv_title);
      tv_title_tip = (TextView) itemView.findViewById(R.id.tv_title_tip);
      tv_type = (TextView) itemView.findViewById(R.id.tv_list_item_type);
      tv_subtitle = (TextView) itemView.findViewById(R.id.tv_subtitle);
      task_progress = (CircularProgressBar) itemView.findViewById(R.id.task_progress);
      task_bottom_view = (RelativeLayout) itemView.findViewById(R.id.task_bottom_view);
      task_bottom_title = (TextView) itemView.findViewById(R.id.task_bottom_title);
      ll_task_device_view = (LinearLayout) itemView.findViewById(R.id.ll_task_device_view);
      tv_task_device_nub = (TextView) itemView.findViewById(R.id.tv_task_device_nub);
      tv_task_device_cars = (TextView) itemView.findViewById(R.id.tv_task_device_cars);
      jump_content = (TextView) itemView.findViewById(R.id.tv_task_jump_content);
      bottom_sub_title = (TextView) itemView.findViewById(R.id.tv_task_bottom_sub_title);
      iv_call_phone = (ImageView) itemView.findViewById(R.id.iv_call_phone);
      btn_ok = (TextView) itemView.findViewById(R.id.btn_ok);
    }
  }
}
