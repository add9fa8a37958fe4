/*
 * Runs the network layer against a local backend started for each test. Setup writes a JSON data
 * file whose config entry enables this app, then points the base-URL system property at the
 * server. Teardown stops the server and clears the property. Tests drive the verification
 * repository, the API client and the response parser, then check what the server recorded: the
 * ordered request paths and the last body sent to a path. Shared SDK state that a test changes is
 * restored in finally blocks.
 */
package com.moengage.core;

import static org.junit.Assert.*;

import android.app.Application;

import backend.BackendServer;

import com.moengage.core.internal.ApiConstants;
import com.moengage.core.internal.model.DeviceInfo;
import com.moengage.core.internal.model.LogRequest;
import com.moengage.core.internal.model.network.ConfigApiRequest;
import com.moengage.core.internal.model.network.ConfigApiResponse;
import com.moengage.core.internal.model.network.DeviceAddRequest;
import com.moengage.core.internal.model.network.ReportAddRequest;
import com.moengage.core.internal.remoteconfig.RemoteConfig;
import com.moengage.core.internal.remoteconfig.RemoteConfigManager;
import com.moengage.core.internal.rest.ApiResponse;
import com.moengage.core.internal.rest.ApiResult;
import com.moengage.core.internal.storage.CoreRepository;
import com.moengage.core.internal.storage.StorageProvider;
import com.moengage.core.internal.utils.RestUtils;
import com.moengage.core.model.FeatureStatus;
import com.moengage.core.network.api.ApiManager;
import com.moengage.core.network.api.NetworkApiClient;
import com.moengage.core.storage.response.ResponseParser;
import com.moengage.integrationverifier.internal.repository.LocalRepositoryImpl;
import com.moengage.integrationverifier.internal.repository.RemoteRepositoryImpl;
import com.moengage.integrationverifier.internal.repository.VerificationRepository;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoreNetworkTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        File data = File.createTempFile("backend", ".json");
        data.deleteOnExit();
        // Keyed by the configured app id so the server holds a config for this app. The
        // app_enabled value is what networkApiClientRunsEachJob reads back.
        JSONObject config = new JSONObject().put(SdkConfig.getConfig().appId, new JSONObject().put("app_enabled", true));
        Files.writeString(data.toPath(), new JSONObject().put("config", config).toString());
        // Port 0 asks for any free port, which is why the URL below reads the port back with
        // getPort.
        server = new BackendServer(0, data).start();
        // stopServer clears this property again, so later tests don't inherit this port.
        System.setProperty(RestUtils.BASE_URL_PROPERTY, "http://127.0.0.1:" + server.getPort());
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty(RestUtils.BASE_URL_PROPERTY);
    }

    /**
     * Builds a fresh repository on each call. The remote side is wired to the integration
     * verifier's own ApiManager, and the local side to this app's stored state.
     */
    private VerificationRepository verification() {
        return new VerificationRepository(new RemoteRepositoryImpl(
                new com.moengage.integrationverifier.internal.repository.ApiManager()),
                new LocalRepositoryImpl(app, SdkConfig.getConfig()));
    }

    @Test
    public void verificationRegistersThenUnregisters() {
        VerificationRepository repository = verification();
        assertEquals(ApiResult.SUCCESS, repository.registerDevice().getApiResult());
        assertTrue(repository.isRegistered());
        assertTrue(repository.getLastRegistrationTime() > 0);
        // The registration body is expected to carry push_id inside query_params.
        assertTrue(server.getLastBody("integration/register_device").getAsJsonObject("query_params").has("push_id"));

        assertEquals(ApiResult.SUCCESS, repository.unregisterDevice().getApiResult());
        assertFalse(repository.isRegistered());
        assertEquals(0L, repository.getLastRegistrationTime());
        // the server no longer knows the device
        assertEquals(ApiResult.FAILURE, repository.unregisterDevice().getApiResult());
        // The failed second unregister still reached the server, so it appears in the request
        // list.
        assertEquals(Arrays.asList("integration/register_device", "integration/unregister_device",
                "integration/unregister_device"), server.getRequests());
    }

    @Test
    public void networkApiClientRunsEachJob() throws Exception {
        NetworkApiClient client = new NetworkApiClient(new ApiManager());
        DeviceInfo base = RestUtils.getBaseRequest(app);
        ConfigApiResponse config = client.fetchConfig(new ConfigApiRequest(base));
        assertTrue(config.isSuccess);
        // The config response string must hold the app_enabled value that setup stored for this
        // app.
        assertTrue(new JSONObject(config.responseData.responseString).getBoolean("app_enabled"));
        assertTrue(client.registerDevice(new DeviceAddRequest(base, new JSONObject().put("model", "pixel"))));
        assertTrue(client.sendReport(new ReportAddRequest(base, new JSONObject().put("viewsInfo", new JSONArray()))).isSuccess);
        // sendLog's result is not checked, so this call is verified only through the request list
        // below.
        client.sendLog(new LogRequest(base, new JSONArray().put("line")));

        assertEquals(Arrays.asList("v1/sdkconfig", "v2/device/add", "v2/report/add", "v1/sdklogs"), server.getRequests());
        // The device add body must carry the same unique_id that the base request holds.
        assertEquals(base.defaultParams.getJson().getString("unique_id"),
                server.getLastBody("v2/device/add").getAsJsonObject("query_params").get("unique_id").getAsString());
        assertTrue(server.getLastBody("v2/report/add").has("viewsInfo"));
    }

    @Test
    public void disabledSdkOrBlockedAccountSendsNothing() {
        VerificationRepository repository = verification();
        CoreRepository core = StorageProvider.INSTANCE.getRepository(app, SdkConfig.getConfig());
        // A stored feature status with the SDK disabled makes both calls return
        // SOMETHING_WENT_WRONG.
        core.putString(CoreRepository.KEY_FEATURE_STATUS, new FeatureStatus(false).toJson().toString());
        try {
            assertEquals(ApiResult.SOMETHING_WENT_WRONG, repository.registerDevice().getApiResult());
            assertEquals(ApiResult.SOMETHING_WENT_WRONG, repository.unregisterDevice().getApiResult());
        } finally {
            // Resets the stored status in finally, so a failed assertion doesn't leave the SDK
            // disabled for later tests.
            core.putString(CoreRepository.KEY_FEATURE_STATUS, "{}");
        }
        RemoteConfig previous = RemoteConfigManager.INSTANCE.getConfig();
        // Swaps in a remote config with its first flag off. The previous config is restored in
        // finally because the manager is a shared singleton.
        RemoteConfigManager.INSTANCE.setConfig(new RemoteConfig(false, true, true, 0L));
        try {
            assertEquals(ApiResult.SOMETHING_WENT_WRONG, repository.registerDevice().getApiResult());
            assertEquals(ApiResult.SOMETHING_WENT_WRONG, repository.unregisterDevice().getApiResult());
        } finally {
            RemoteConfigManager.INSTANCE.setConfig(previous);
        }
        // Neither the disabled status nor the changed config let a single request reach the
        // server.
        assertEquals(List.of(), server.getRequests());
    }

    @Test
    public void missingServerGivesIoException() {
        // With nothing listening on the port, the call fails to connect and maps to IO_EXCEPTION.
        server.stop();
        assertEquals(ApiResult.IO_EXCEPTION, verification().registerDevice().getApiResult());
    }

    @Test
    public void responseParserJudgesStatusAndBody() {
        ResponseParser parser = new ResponseParser();
        int alternate = ApiConstants.ALTERNATE_SUCCESS_CODE;
        assertTrue(parser.parseConfigResponse(new ApiResponse(200, "{}")).isSuccess);
        // The alternate success code is rejected by config parsing but accepted by status parsing
        // below, even with an empty body.
        assertFalse(parser.parseConfigResponse(new ApiResponse(alternate, "{}")).isSuccess);
        // A 200 with an empty body still fails config parsing.
        assertFalse(parser.parseConfigResponse(new ApiResponse(200, "")).isSuccess);
        assertFalse(parser.parseConfigResponse(new ApiResponse(500, "{\"error\":\"x\"}")).isSuccess);
        assertTrue(parser.parseStatusResponse(new ApiResponse(200, "{}")).isSuccess);
        assertTrue(parser.parseStatusResponse(new ApiResponse(alternate, "")).isSuccess);
        assertFalse(parser.parseStatusResponse(new ApiResponse(400, "{\"error\":\"x\"}")).isSuccess);
    }
}
