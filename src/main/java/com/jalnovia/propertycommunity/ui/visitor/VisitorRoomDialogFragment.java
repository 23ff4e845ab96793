/*
 * Dialog that lists rooms and passes the one the user picks to an outer listener. Callers must
 * call setRoomList, and usually setListener, before the view is created. onCreateView sizes the
 * window to 85% of the screen width, records a height cap of half the screen, and inflates the
 * layout. onViewCreated binds the views and builds the adapter, and once the dialog is shown the
 * list is clamped to the cap. A selection goes from the adapter to onHouseSelected here and then
 * to the outer listener; the dialog does not dismiss itself.
 */
package com.jalnovia.propertycommunity.ui.visitor;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.VisitorRoomData;

import java.util.List;

public class VisitorRoomDialogFragment extends DialogFragment implements VisitorRoomDialogAdapter.OnHouseSelectedListener {


    @Bind(R.id.fragment_company_recyclerview)
    RecyclerView recyclerView;
    @Bind(R.id.fragment_company_title)
    TextView textView;
    /**
     * Read only once, in setupViews, so setting it after the view exists has no effect on the
     * shown list.
     */
    private List<VisitorRoomData> roomList;

    private VisitorRoomDialogAdapter adapter;
    /**
     * Half the screen height, set in onCreateView before setupViews uses it.
     */
    private int maxListHeight;
    private VisitorRoomDialogAdapter.OnHouseSelectedListener listener;

    private void setupViews() {
        textView.setText("选择房产地址");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The height check waits until the dialog is shown, because the list has no measured
        // height before layout.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Example: a 1920-pixel-tall screen gives a cap of 960, so a list measured at 1200
                // is set to 960. The cast requires the list's parent to be a RelativeLayout.
                if (recyclerView.getHeight() > maxListHeight) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
                    params.height = maxListHeight;
                    recyclerView.setLayoutParams(params);
                }
            }
        });
        adapter = new VisitorRoomDialogAdapter(getContext());
        // The adapter reports to this fragment, which passes the choice on in onHouseSelected.
        adapter.setListener(this);
        adapter.setItems(roomList);

        recyclerView.setAdapter(adapter);
    }

    public void setListener(VisitorRoomDialogAdapter.OnHouseSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onHouseSelected(String name) {
        // With no listener set, the selection is dropped.
        if (listener != null) {
            listener.onHouseSelected(name);
        }
    }


    public void setRoomList(List<VisitorRoomData> roomList) {
        this.roomList = roomList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WindowManager windowManager = getDialog().getWindow().getWindowManager();
        // Example: a 1080-pixel-wide screen gives a dialog width of 918.
        int dialogWidth = (int) (windowManager.getDefaultDisplay().getWidth() * (0.85));
        getDialog().getWindow().setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        maxListHeight = (int) (windowManager.getDefaultDisplay().getHeight() * 0.5);
        // The title is removed here, before the content view is inflated and added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        return inflater.inflate(R.layout.fragment_company, container, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields when the fragment is destroyed.
        ButterKnife.unbind(this);
    }

    @Override
    public void onViewCreated(View contentView, Bundle savedInstanceState) {
        // Binding must come before setupViews, which uses recyclerView and textView.
        ButterKnife.bind(this, contentView);
        setupViews();
        super.onViewCreated(contentView, savedInstanceState);
    }
}
