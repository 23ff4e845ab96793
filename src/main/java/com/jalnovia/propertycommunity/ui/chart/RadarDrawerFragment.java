/*
 * Drawer panel that lists companies in a vertical RecyclerView through CompanyAdapter and forwards
 * each tapped company to the host's CompanySelectListener. The adapter and close button are
 * created in onViewCreated, so the host's calls to setDrawerLayout, setCompanySelectListener and
 * setCompanyList must come after the view exists and before any tap. selectedPosition is saved and
 * restored across recreation.
 */
package com.jalnovia.propertycommunity.ui.chart;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.data.model.response.CompanyData;
import com.jalnovia.propertycommunity.data.model.response.CompanyListData;

import java.util.List;

import unnamed.CompanyAdapter;
import unnamed.CompanyItemAdapter;

public class RadarDrawerFragment extends Fragment {

    private static final String logTag = RadarDrawerFragment.class.getSimpleName();

    private RecyclerView companyRecyclerView;
    private CompanyAdapter companyAdapter;
    private DrawerLayout drawerLayout;
    private ImageView closeButton;
    /**
     * Saved under "selected_navigation_drawer_position" in onSaveInstanceState and read back in
     * onCreate.
     */
    private int selectedPosition = 0;
    private CompanySelectListener companyListener;
    /**
     * Receives drawer picks; set by the host through setCompanySelectListener.
     */
    private CompanySelectListener companySelectListener;

    public interface CompanySelectListener {
        void onCompanySelected(CompanyData company);
    }

    /**
     * The close button uses this layout, so it must be set before that button is tapped.
     */
    public void setDrawerLayout(DrawerLayout layout) {
        this.drawerLayout = layout;
    }

    public void setCompanySelectListener(CompanySelectListener listener) {
        this.companySelectListener = listener;
    }

    /**
     * companyAdapter is created in onViewCreated, so calling this earlier would find it null.
     */
    public void setCompanyList(List<CompanyListData> results) {
        companyAdapter.setData(results);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PreferenceManager.getDefaultSharedPreferences(getActivity());
        if (savedInstanceState != null) {
            selectedPosition = savedInstanceState.getInt("selected_navigation_drawer_position");
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.drawer_radar, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        companyListener = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("selected_navigation_drawer_position", selectedPosition);
    }

    /**
     * Builds the close button, the vertical list and the adapter. A tapped item is passed to the
     * listener only when one has been set.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        closeButton = (ImageView) view.findViewById(R.id.drawer_radar_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the left drawer through the layout the host supplied.
                drawerLayout.closeDrawer(Gravity.LEFT);
            }
        });

        companyRecyclerView = (RecyclerView) view.findViewById(R.id.drawer_radar_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        companyRecyclerView.setLayoutManager(linearLayoutManager);

        companyAdapter = new CompanyAdapter(getActivity());
        companyAdapter.setOnCompanyClickListener(new CompanyItemAdapter.OnCompanyClickListener() {
            @Override
            public void onCompanyClick(CompanyData data) {
                // Taps that arrive before a listener is set are dropped.
                if (companySelectListener != null) {
                    companySelectListener.onCompanySelected(data);
                }
            }
        });

        companyRecyclerView.setAdapter(companyAdapter);
    }
}
