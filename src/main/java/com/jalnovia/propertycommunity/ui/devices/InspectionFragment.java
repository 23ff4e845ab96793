/*
 * Shows a toolbar with a back arrow and a vertical list of inspection types, building one inflated
 * TextView row per entry of InspectionTypeRegistry.items with that entry's title and left icon. A
 * tap on a row passes its entry to the InspectionCallback that the host activity provides. The
 * callback is taken in onAttach and cleared in onDetach, so a tap made while detached is dropped
 * by the null check and never reaches an old host.
 */
package com.jalnovia.propertycommunity.ui.devices;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.ui.base.BaseFragment;

import unnamed.InspectionTypeRegistry;

/**
 * 巡检类型选择: one row per InspectionTypeRegistry entry. Picking a row hands the type to the host.
 */
public class InspectionFragment extends BaseFragment {
    private static final String ARG_COLUMN_COUNT = "column-count";

    private InspectionCallback listener;

    public InspectionFragment() {
    }

    /**
     * Puts the column count in the arguments bundle, which the framework keeps when it recreates
     * the fragment through the empty constructor.
     */
    public static InspectionFragment newInstance(int columnCount) {
        InspectionFragment fragment = new InspectionFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_inspection;
    }

    @Override
    protected void initUI(View view) {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        LinearLayout typeList = (LinearLayout) view.findViewById(R.id.ll_inspection_types);
        toolbar.setTitle("");
        tv_title.setText("设备巡检");
        toolbar.setNavigationIcon(ContextCompat.getDrawable(getContext(), R.drawable.abc_ic_ab_back_mtrl_am_alpha));
        // The back arrow uses the activity's own back handling, so the host decides whether this
        // pops a fragment or closes the screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // Each row is inflated against typeList with attachToRoot false, so it gets the
        // LinearLayout's layout params but is added only once, by addView below.
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // type is final so each click listener captures its own entry; rows appear in the
        // registry's order.
        for (final InspectionTypeRegistry.InspectionType type : InspectionTypeRegistry.items) {
            TextView row = (TextView) inflater.inflate(R.layout.item_inspection_type, typeList, false);
            row.setText(type.title);
            // Only the left drawable is set; the zeros leave top, right and bottom empty.
            row.setCompoundDrawablesWithIntrinsicBounds(type.iconRes, 0, 0, 0);
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onTaskSelected(type);
                    }
                }
            });
            typeList.addView(row);
        }
    }

    /**
     * The host activity must implement InspectionCallback, or attaching throws.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checking here makes a host without the callback fail when the fragment attaches, not on
        // the first tap.
        if (context instanceof InspectionCallback) {
            listener = (InspectionCallback) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement InspectionCallback");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    public interface InspectionCallback {
        void onTaskSelected(InspectionTypeRegistry.InspectionType type);
    }
}
