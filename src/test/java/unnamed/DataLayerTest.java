package unnamed;

import android.app.Application;
import android.content.Context;

import com.jalnovia.propertycommunity.data.helper.DbOpenHelper;
import com.jalnovia.propertycommunity.data.model.base.BaseData;
import com.jalnovia.propertycommunity.data.model.base.Data;
import com.jalnovia.propertycommunity.data.model.response.InspectionSubTaskPicData;
import com.jalnovia.propertycommunity.data.model.response.StaffData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Collections;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
        ApiServiceFactory.setBaseUrl(server.url("/").toString());
        api = ApiServiceFactory.create(PmsApiService.class);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void requestGoesToTheServerAndTheReplyIsParsed() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"head\":{\"resultcode\":\"0\",\"errormsg\":\"\"},\"body\":{\"list\":[{}]}}"));

        BaseData<Data, StaffData> reply = api.getStaffList(RequestBuilder.buildStaffRequest("s1", "c1")).toBlocking().first();

        assertEquals("0", reply.getHead().resultcode);
        assertEquals(1, reply.getBody().getList().size());
        RecordedRequest request = server.takeRequest();
        assertEquals("/api/getStaffList", request.getPath());
        assertEquals("{\"body\":{\"data\":{\"staffId\":\"s1\",\"companyCode\":\"c1\"}}}", request.getBody().readUtf8());
    }

    @Test
    public void pictureUploadAnsweredWithZeroTakesTheSubTaskOffTheQueue() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"head\":{\"resultcode\":\"0\",\"errormsg\":\"\"},\"body\":{\"list\":[]}}"));
        AppRepository repository = repositoryWithQueuedPicture();

        repository.uploadSubTaskPics("c1", "s1").toList().toBlocking().single();

        assertEquals("/api/uploadInspectionPics", server.takeRequest().getPath());
        assertFalse(repository.hasPendingUploads());
    }

    @Test
    public void pictureUploadAnsweredWithAnotherCodeLeavesTheQueue() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"head\":{\"resultcode\":\"1\",\"errormsg\":\"busy\"},\"body\":{}}"));
        AppRepository repository = repositoryWithQueuedPicture();

        repository.uploadSubTaskPics("c1", "s1").toList().toBlocking().single();

        assertEquals("/api/uploadInspectionPics", server.takeRequest().getPath());
        assertTrue(repository.hasPendingUploads());
    }

    private AppRepository repositoryWithQueuedPicture() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppPreferences preferences = new AppPreferences(context);
        preferences.setCompanyCode("c1");
        preferences.setStaffId("s1");
        AppRepository repository = new AppRepository(api, preferences, new AppDependency(new DbOpenHelper(context)), new AddressModel());

        File picture = File.createTempFile("pic", ".jpg");
        InspectionSubTaskPicData data = new InspectionSubTaskPicData();
        data.picId = "p1";
        data.picUrl = picture.getPath();
        data.picName = picture.getName();
        data.type = "5";
        repository.saveSubTaskPics("t1", "st1", "d1", Collections.singletonList(data)).toBlocking().first();
        assertTrue(repository.hasPendingUploads());
        return repository;
    }
}
