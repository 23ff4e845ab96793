package com.jalnovia.propertycommunity.ui.devices;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnovia.propertycommunity.R;
import com.jalnovia.propertycommunity.StandInBackend;
import com.jalnovia.propertycommunity.ui.chart.StartRadarChartActivity;
import com.jalnovia.propertycommunity.ui.equipment.EquipmentActivity;
import com.jalnovia.propertycommunity.ui.equipment.EquipmentRecordActivity;
import com.jalnovia.propertycommunity.ui.signpoint.SignPointActivity;
import com.jalnovia.propertycommunity.ui.signpoint.SignPointManageActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppPreferences;

import static com.jalnovia.propertycommunity.StandInBackend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Issue 6: device inspection, equipment records, sign points, radar charts against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class InspectionJobsTest {

    @BeforeClass
    public static void server() {
        StandInBackend.start();
    }

    @Before
    public void signIn() {
        AppPreferences s = new AppPreferences(RuntimeEnvironment.getApplication());
        s.setLogin(true);
        s.setStaffId("S001");
        s.setStaffCode("E001");
        s.setCompanyCode("C001");
        s.setUserId("U001");
        s.setDeptId("D01");
        s.setUserPhone("13800000001");
    }

    @Test
    public void j1_typePicker() {
        InspectionActivity a = Robolectric.buildActivity(InspectionActivity.class).setup().get();
        LinearLayout types = (LinearLayout) a.findViewById(R.id.ll_inspection_types);
        assertEquals(2, types.getChildCount());
        types.getChildAt(0).performClick();
        await(() -> a.getSupportFragmentManager().findFragmentByTag("InspectionTaskFragment") != null);
    }

    @Test
    public void j2_taskLists() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), InspectionActivity.class).putExtra("state", 0);
        InspectionActivity a = Robolectric.buildActivity(InspectionActivity.class, i).setup().get();
        await(() -> rows(a) > 0);
    }

    @Test
    public void j16_equipment() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), EquipmentActivity.class)
                .putExtra("scanResult", "{\"id\":\"EQ1\",\"EQUIP_ID\":\"EQ1\",\"EQUIP_NAME\":\"x\"}");
        EquipmentActivity a = Robolectric.buildActivity(EquipmentActivity.class, i).setup().get();
        await(() -> ((TextView) a.findViewById(R.id.device_number_tv)).getText().toString().contains("SB-001"));
        Intent r = new Intent(RuntimeEnvironment.getApplication(), EquipmentRecordActivity.class).putExtra("deviceId", "EQ1");
        Robolectric.buildActivity(EquipmentRecordActivity.class, r).setup();
    }

    @Test
    public void j17_signPoints() {
        Robolectric.buildActivity(SignPointActivity.class).setup();
        Robolectric.buildActivity(SignPointManageActivity.class).setup();
    }

    @Test
    public void j18_radar() {
        Robolectric.buildActivity(StartRadarChartActivity.class).setup();
    }

    static int rows(InspectionActivity a) {
        RecyclerView rv = find(a.getWindow().getDecorView(), RecyclerView.class);
        return rv == null || rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View v, Class<T> c) {
        if (c.isInstance(v) && v.isShown()) return (T) v;
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                T t = find(((ViewGroup) v).getChildAt(k), c);
                if (t != null) return t;
            }
        }
        return null;
    }
}
