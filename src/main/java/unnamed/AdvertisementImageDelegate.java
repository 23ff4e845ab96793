/*
 * Renders one advertisement inspection row of the outer list as a titled three-column photo grid
 * and handles taps and long presses on its photos. isForViewType claims the rows that are
 * InspectionAdvertisementData, and createViewHolder builds the grid once per holder.
 * bindViewHolder sets the header from the first photo's type, installs the click listener and
 * hands the row's photo list to the grid adapter. A long press on a locally stored photo deletes
 * its file and its devicePic row and makes sure an "add" tile stays in the grid. A photo whose
 * path starts with "http" is kept, and a notice is shown instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.InspectionAdvertisementData;
import com.jalnovia.propertycommunity.data.model.response.InspectionSubTaskPicData;
import com.jalnovia.propertycommunity.ui.devices.MyInspectionDetailImageViewRecyclerViewAdapter;
import com.jalnovia.propertycommunity.ui.views.PhotoViews.PhotoViewPagerActivity;
import com.baidu.mapapi.BMapManager;
import com.squareup.sqlbrite.BriteDatabase;

import java.io.File;
import java.io.Serializable;
import java.util.List;

public class AdvertisementImageDelegate extends BaseItemAdapter<List<ListItem>> {

    LayoutInflater inflater;
    /**
     * Inspection type code; the values 3, 4, 5, 7, 8 and 9 block deleting photos on long press.
     */
    int inspectionType;
    /**
     * Deleting photos is allowed only while this equals "0".
     */
    String status;
    String subTaskId;
    Activity activity;
    BriteDatabase database;
    View parentView;
    /**
     * Task state; "2" and "3" block deleting photos.
     */
    private String taskState;
    /**
     * Receives the URL of a tapped image; it may be null, and then image taps are ignored.
     */
    private ImageSelectedListener listener;

    public AdvertisementImageDelegate(Activity activity, View parentView, BriteDatabase database
            , String status, int inspectionType, String subTaskId, String taskState
            , ImageSelectedListener listener) {
        inflater = activity.getLayoutInflater();
        this.activity = activity;
        this.inspectionType = inspectionType;
        this.status = status;
        this.subTaskId = subTaskId;
        this.taskState = taskState;
        this.parentView = parentView;
        this.listener = listener;
        this.database = database;
    }

    @Override
    protected RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {

        View view = inflater.inflate(R.layout.fragment_inspection_detail_item_head_photo, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    protected void bindViewHolder(List<ListItem> items, final int position,
                                  RecyclerView.ViewHolder holder, List<Object> payloads) {
        // The cast holds because isForViewType claims only the positions whose item is
        // InspectionAdvertisementData.
        final InspectionAdvertisementData item = (InspectionAdvertisementData) items.get(position);

        final List<InspectionSubTaskPicData> picList = item.picData;
        final ImageViewHolder imageHolder = (ImageViewHolder) holder;

        Logger.log("---------Advertisement Adapter Delegate size：%s type : %s-----------", picList.size(), picList.get(0).type);

        // The first photo's type picks the header: "5" shows the title and the divider line, "2"
        // shows the title without the line, and an empty type hides both; any other type leaves
        // the views as the recycled holder had them.
        if ("5".equals(picList.get(0).type)) {
            imageHolder.titleView.setVisibility(View.VISIBLE);
            imageHolder.titleView.setText("处理前照片");
            imageHolder.lineView.setVisibility(View.VISIBLE);
        } else if ("2".equals(picList.get(0).type)) {
            imageHolder.titleView.setVisibility(View.VISIBLE);
            imageHolder.titleView.setText("处理后照片");
            imageHolder.lineView.setVisibility(View.GONE);
        } else if ("".equals(picList.get(0).type)) {
            imageHolder.titleView.setVisibility(View.GONE);
            imageHolder.lineView.setVisibility(View.GONE);
        }


        // The listener is replaced on every bind, so its callbacks use this row's picList and
        // holder.
        imageHolder.imageAdapter.setListener(new MyInspectionDetailImageViewRecyclerViewAdapter.ImageActionListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the pager over the whole photo list at the tapped index; the cast to
                // Serializable is what lets the list go into the intent extras.
                Intent intent = new Intent(BMapManager.getContext(), PhotoViewPagerActivity.class);
                intent.putExtra("picList", (Serializable) picList);
                intent.putExtra("position", position);
                intent.putExtra("type", 0);
                activity.startActivity(intent);
            }

            @Override
            public void onImageClick(String url) {
                if (listener != null)
                    listener.onImageSelected(url);
            }

            @Override
            public void onItemLongClick(int position) {

                // 仅在巡检类型和任务状态允许编辑时可删除本地图片
                if (inspectionType == 3 || inspectionType == 4 || inspectionType == 5 || inspectionType == 7
                        || inspectionType == 8 || inspectionType == 9
                        || !"0".equals(status) || "2".equals(taskState) || "3".equals(taskState)) {
                    // Example: type 1, status "0" and taskState "1" pass every check and go on to
                    // deletion, while type 1 with status "1" returns here.
                    return;
                } else {
                    // position is the index within the inner photo grid, not the outer list. It is
                    // read before the entry is removed below.
                    // The "add" tile has no picture to delete.
                    if ("add".equals(picList.get(position).smallUrl)) return;
                    String url = picList.get(position).picUrl;
                    String picId = picList.get(position).picId;


                    // Only paths that don't start with "http" are treated as local: the file is
                    // removed from disk and the row is removed from devicePic by subTaskID and
                    // picId.
                    if (!url.startsWith("http")) {
                        File file = new File(url);
                        if (file.exists()) {
                            file.delete();
                        }

                        // The database row is deleted whether or not the file existed; a count of
                        // zero only skips the log line.
                        if (database.delete("devicePic", "subTaskID= ? AND picId = ?", subTaskId, picId) > 0) {
                            Logger.log("删除图片成功");
                        }

                        // The grid is refreshed by removing from the grid adapter's own item list
                        // and calling notifyDataSetChanged below; the outer list is not notified.
                        imageHolder.imageAdapter.getItems().remove(position);

                        // After a removal the grid must still hold an "add" tile, so one is
                        // appended only when the scan finds none.
                        boolean hasAdd = false;

                        // 遍历,检测是否有"add"
                        for (InspectionSubTaskPicData data : imageHolder.imageAdapter.getItems()) {
                            if ("add".equals(data.smallUrl)) {
                                hasAdd = true;
                                break;
                            }
                        }

                        // 没有,就添加到数据中
                        if (!hasAdd) {
                            InspectionSubTaskPicData picData = new InspectionSubTaskPicData();
                            picData.smallUrl = "add";
                            picData.type = picList.get(0).type;
                            imageHolder.imageAdapter.getItems().add(picData);
                        }

                        imageHolder.imageAdapter.notifyDataSetChanged();
                    } else {
                        // Photos with an "http" path count as uploaded and can't be removed here;
                        // the notice is anchored to parentView and tinted with colorPrimary.
                        Snackbar snackbar = Snackbar.make(parentView, "此图片已上传成功，暂不支持编辑删除", Snackbar.LENGTH_LONG);
                        snackbar.getView().setBackgroundColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                        snackbar.show();
                    }
                }
            }
        });
        // Items are set after the listener, so this row's photos are shown only once its callbacks
        // are in place.
        imageHolder.imageAdapter.setItems(picList);
    }

    @Override
    protected boolean isForViewType(List<ListItem> items, int position) {
        return items.get(position) instanceof InspectionAdvertisementData;
    }


    /**
     * Set up once per inflated row with the layout manager, spacing decoration, animator and
     * adapter, so each bind only swaps the adapter's items and listener.
     */
    static class ImageViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView imageList;
        public MyInspectionDetailImageViewRecyclerViewAdapter imageAdapter;
        public TextView titleView;
        public View lineView;

        public ImageViewHolder(View view) {
            super(view);
            imageList = (RecyclerView) view.findViewById(R.id.detail_images_list);
            imageList.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
            imageList.addItemDecoration(new GridSpacingDecoration(3, 5, false));
            imageList.setItemAnimator(new DefaultItemAnimator());
            imageAdapter = new MyInspectionDetailImageViewRecyclerViewAdapter(imageList.getContext());
            imageList.setAdapter(imageAdapter);
            titleView = (TextView) view.findViewById(R.id.detail_images_title);
            lineView = view.findViewById(R.id.detail_images_lien);
        }
    }

    /**
     * Callback for a tap on a single image, given that image's URL.
     */
    public interface ImageSelectedListener {
        void onImageSelected(String url);
    }
}
