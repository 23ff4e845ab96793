/*
 * Runs AppDependency over a real DbOpenHelper under Robolectric, with a new store before each
 * test. The menu test saves the same two menus twice for C1 and S1. It expects no duplicates and
 * the menus ordered by menuSort. It also expects second-level menus found by first-menu id, and
 * nothing for another staff id. The report test saves a report with one picture and reads it back
 * as waiting for upload. It expects the report gone after deleteReportPics.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalnovia.propertycommunity.data.helper.DbOpenHelper;
import com.jalnovia.propertycommunity.data.model.response.InspectionDevicesUploadReportData;
import com.jalnovia.propertycommunity.data.model.response.MenuList;
import com.jalnovia.propertycommunity.data.model.response.MenuSecond;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The local store writes through DbOpenHelper and reads the same rows back. */
@RunWith(RobolectricTestRunner.class)
public class LocalStoreTest {
    private AppDependency store;

    @Before
    public void open() {
        store = new AppDependency(new DbOpenHelper(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void menusAreReplacedPerStaffAndReadInOrder() {
        // The menus are listed with sort 2 first and Gson's lenient parsing accepts the single
        // quotes. Reading menu "1" first therefore shows that the store orders by sort rather than
        // by insertion.
        List<MenuList> menus = new Gson().fromJson("[{firstMenuId:'2',firstMenuName:'服务',menuSort:'2',"
                + "secondMenuList:[{secondMenuCode:'repair',secondMenuName:'报修',menuSort:'1'}]},"
                + "{firstMenuId:'1',firstMenuName:'工单',menuSort:'1',secondMenuList:[]}]",
                new TypeToken<List<MenuList>>() {}.getType());
        store.saveMenuLists(menus, "C1", "S1").toList().toBlocking().single();
        // The second save for the same company and staff must replace the rows, not add to them,
        // so the count below stays 2.
        store.saveMenuLists(menus, "C1", "S1").toList().toBlocking().single();

        List<MenuList> read = store.getMenuLists("C1", "S1").toBlocking().single();
        assertEquals(2, read.size());
        assertEquals("1", read.get(0).getFirstMenuId());
        List<MenuSecond> seconds = store.getMenuSeconds("C1", "S1", "2").toBlocking().single();
        assertEquals(1, seconds.size());
        assertEquals("repair", seconds.get(0).getSecondMenuCode());
        assertTrue(store.getMenuLists("C1", "other").toBlocking().single().isEmpty());
    }

    @Test
    public void taskReportWaitsForUploadUntilItsPicturesAreSent() {
        // The picture list goes in as a JSON string, and its picUrl must come back parsed in
        // reportPicList.
        store.saveTaskReport("7", "T1", "泄漏", "[{picUrl:'/sdcard/a.jpg'}]", "S1", "C1").toBlocking().single();
        List<InspectionDevicesUploadReportData> waiting = store.getUploadReports().toBlocking().single();
        assertEquals(1, waiting.size());
        assertEquals("T1", waiting.get(0).taskId);
        assertEquals("/sdcard/a.jpg", waiting.get(0).reportPicList.get(0).picUrl);

        // Deleting with the same "7" and "T1" used when saving removes the report from the waiting
        // list.
        store.deleteReportPics("7", "T1");
        assertTrue(store.getUploadReports().toBlocking().single().isEmpty());
    }
}
