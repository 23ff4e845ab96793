/*
 * Runs the network side of the data layer under Robolectric against a MockWebServer that is
 * started fresh for each test and shut down after it. setUp points ApiServiceFactory at the
 * server's root before creating PmsApiService, so every call reaches the local server. One test
 * checks the staff-list request's path and exact JSON body and the parsed reply. The other two
 * drive AppRepository.uploadSubTaskPics over a QueueStore and inspect its two maps to see whether
 * the queued picture was cleared and its URL recorded.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.jalnovia.propertycommunity.data.helper.DbOpenHelper;
import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.Data;
import com.jalnovia.propertycommunity.data.model.response.StaffData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The network part of the data layer against a local MockWebServer: the real PmsApiService from
 * ApiServiceFactory, and AppRepository changing local data only on result code "0".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataLayerTest {

    private MockWebServer server;
    private PmsApiService api;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // The base URL is set before create so the new service targets this server; url("/")
        // carries the server's random port.
        ApiServiceFactory.setBaseUrl(server.url("/").toString());
        api = ApiServiceFactory.create(PmsApiService.class);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void requestGoesToTheServerAndTheReplyIsParsed() throws Exception {
        // The single queued reply is used by the single request. Its list holds one empty object,
        // so the size check counts entries, not fields.
        server.enqueue(new MockResponse().setBody("{\"head\":{\"resultcode\":\"0\",\"errormsg\":\"\"},\"body\":{\"list\":[{}]}}"));

        // toBlocking().first() waits for the reply on the test thread, so the request has already
        // been recorded when takeRequest runs.
        BaseData<Data, StaffData> reply = api.getStaffList(RequestBuilder.buildStaffRequest("s1", "c1")).toBlocking().first();

        assertEquals("0", reply.getHead().resultcode);
        assertEquals(1, reply.getBody().getList().size());
        RecordedRequest request = server.takeRequest();
        assertEquals("/api/getStaffList", request.getPath());
        // The builder's arguments land under body.data as staffId and companyCode. Comparing the
        // raw text also pins the key order and the absence of a head.
        assertEquals("{\"body\":{\"data\":{\"staffId\":\"s1\",\"companyCode\":\"c1\"}}}", request.getBody().readUtf8());
    }

    @Test
    public void pictureUploadAnsweredWithZeroUpdatesTheLocalStore() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"head\":{\"resultcode\":\"0\",\"errormsg\":\"\"},"
                + "\"body\":{\"list\":[{\"picUrl\":\"http://pics/p1.jpg\",\"picId\":\"p1\",\"picName\":\"p1.jpg\"}]}}"));
        QueueStore store = new QueueStore();

        // toList().single() drains the whole upload stream, so any store calls have happened
        // before the assertions.
        repository(store).uploadSubTaskPics("c1", "s1").toList().toBlocking().single();

        assertEquals("/api/uploadInspectionPics", server.takeRequest().getPath());
        // With "0" the sub task st1 is gone from queued, and the reply's picUrl is stored under
        // its picId p1.
        assertTrue(store.queued.isEmpty());
        assertEquals("http://pics/p1.jpg", store.uploaded.get("p1"));
    }

    @Test
    public void pictureUploadAnsweredWithAnotherCodeLeavesTheLocalStore() throws Exception {
        // The reply body is the same except resultcode "1", so neither clearSubTask nor
        // updateSubTaskPic may touch the maps.
        server.enqueue(new MockResponse().setBody("{\"head\":{\"resultcode\":\"1\",\"errormsg\":\"busy\"},"
                + "\"body\":{\"list\":[{\"picUrl\":\"http://pics/p1.jpg\",\"picId\":\"p1\",\"picName\":\"p1.jpg\"}]}}"));
        QueueStore store = new QueueStore();

        repository(store).uploadSubTaskPics("c1", "s1").toList().toBlocking().single();

        assertEquals("/api/uploadInspectionPics", server.takeRequest().getPath());
        assertEquals(1, store.queued.size());
        assertTrue(store.uploaded.isEmpty());
    }

    private AppRepository repository(AppDependency store) {
        Context context = RuntimeEnvironment.getApplication();
        // Wraps the test's api and the given store, with preferences on the Robolectric
        // application.
        return new AppRepository(api, new AppPreferences(context), store, new AddressModel());
    }

    /**
     * A local store holding one sub task of task "t1" whose begin picture ("&5") waits for upload.
     */
    private static class QueueStore extends AppDependency {
        /**
         * Maps a sub task id to its picture entries, each a file path followed by a suffix;
         * clearSubTask removes from here.
         */
        final Map<String, List<String>> queued = new HashMap<>();
        /**
         * Maps picId to picUrl, filled only by updateSubTaskPic.
         */
        final Map<String, String> uploaded = new HashMap<>();

        QueueStore() throws Exception {
            // The superclass gets a real DbOpenHelper, but the overridden methods below use only
            // the two maps.
            super(new DbOpenHelper(RuntimeEnvironment.getApplication()));
            // A real temporary file, so the queued path names an existing file.
            File picture = File.createTempFile("pic", ".jpg");
            queued.put("st1", new ArrayList<>(Collections.singletonList(picture.getPath() + "&5")));
        }

        @Override
        public Observable<HashMap<String, List<HashMap<String, List<String>>>>> getSubTaskPicPaths(String companyCode, String staffId) {
            HashMap<String, List<HashMap<String, List<String>>>> tasks = new HashMap<>();
            // Copies queued at call time, so the emitted value is a snapshot that later removals
            // do not change.
            tasks.put("t1", new ArrayList<>(Collections.singletonList(new HashMap<>(queued))));
            return Observable.just(tasks);
        }

        @Override
        public String getTypeFlag(String taskId) {
            return "1";
        }

        @Override
        public boolean clearSubTask(String subTaskId) {
            // Returns true only if the id was still queued; a second call for the same id returns
            // false.
            return queued.remove(subTaskId) != null;
        }

        @Override
        public boolean updateSubTaskPic(String subTaskId, String picUrl, String picId, String picName) {
            uploaded.put(picId, picUrl);
            return true;
        }
    }
}
