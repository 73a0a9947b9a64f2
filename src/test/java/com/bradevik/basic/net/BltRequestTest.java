/*
 * Exercises the network layer against a StubServer started once per class on a free port with a
 * temporary data directory: it answers each path with the JSON file written there and appends one
 * tab-separated line per request to requests.log. Before each test the saved base URL and the
 * shared Retrofit both point at the server and the log is deleted, so lastRequest reads only this
 * test's traffic. send runs a BltRequest with an observer that fills a Result, then pumps the main
 * looper until onComplete, so the assertions see every callback that ran.
 */
package com.bradevik.basic.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bradevik.basic.application.BaseApplication;
import com.bradevik.basic.entity.PayMethod;
import com.bradevik.basic.utils.AppEnvironment;
import com.bradevik.basic.utils.AppPreferences;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import response.BltResponse;
import retrofit2.HttpException;
import server.StubServer;

/**
 * The network layer against the stand-in server: the saved base URL, the common parameters, the
 * reply envelope's branches and the request bodies, through BltRequest and the app's observers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BltRequestTest.RecordingApplication.class)
public class BltRequestTest {

    /** The app's base application; it records the logouts that code 90003 starts. */
    public static class RecordingApplication extends BaseApplication {
        /**
         * Robolectric builds a new application for each test, so this count starts at zero in
         * every test.
         */
        int logouts;

        @Override
        public void onLogout() {
            logouts++;
        }
    }

    private static File dataDir;
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        dataDir = Files.createTempDirectory("core-net").toFile();
        // Port 0 lets the system pick a free port; server.url() reports the address that results.
        server = StubServer.start(0, dataDir);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void pointAppAtServer() throws IOException {
        AppPreferences.setBaseUrl(RuntimeEnvironment.getApplication(), server.url());
        // The shared Retrofit was built from the setting when first used; an earlier test class may
        // have built it, so it is moved here as the environment switch does.
        BltRetrofit.changeBaseUrl(server.url());
        // Clearing the log means lastRequest returns this test's last request, never one left by
        // an earlier test.
        Files.deleteIfExists(new File(dataDir, "requests.log").toPath());
    }

    private static void reply(String path, String json) throws IOException {
        // A path such as "Pay/getPayMethod" maps to Pay/getPayMethod.json under the data
        // directory; mkdirs creates the Pay folder first.
        File file = new File(dataDir, path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** The logged requests: time, method, path, query, status, body. */
    private static List<String> log() throws IOException {
        // Each line splits on tabs into index 0 time, 1 method, 2 path, 3 query, 4 status and 5
        // body.
        return Files.readAllLines(new File(dataDir, "requests.log").toPath(), StandardCharsets.UTF_8);
    }

    private static String[] lastRequest() throws IOException {
        List<String> lines = log();
        return lines.get(lines.size() - 1).split("\t");
    }

    /** Records what the observer was told. */
    private static class Result<T> {
        /**
         * data and ok come from onResultOk, notOk from onResultNotOk, error from onError, and done
         * from onComplete.
         */
        T data;
        BltResponse<T> notOk;
        Throwable error;
        boolean ok;
        boolean done;
    }

    /**
     * Idles the main looper every 10 ms so callbacks posted there run, and gives up after 10
     * seconds, failing the assertion below if onComplete never came.
     */
    private static <T> void await(Result<T> result) {
        long end = System.currentTimeMillis() + 10_000;
        while (!result.done && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set rather than swallowing it.
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("the request finished", result.done);
    }

    private static Result<PayMethod> send(BltRequest request) {
        Result<PayMethod> result = new Result<>();
        request.execute(new BaseResultObserver<PayMethod>() {
            @Override
            public void onResultOk(PayMethod data) {
                result.ok = true;
                result.data = data;
            }

            @Override
            public void onResultNotOk(BltResponse<PayMethod> response) {
                result.notOk = response;
            }

            @Override
            public void onError(Throwable e) {
                result.error = e;
            }

            @Override
            public void onComplete() {
                result.done = true;
            }
        });
        await(result);
        return result;
    }

    private static BltRequest.RequestStarter starter() {
        return new BltRequest.RequestStarter(RuntimeEnvironment.getApplication());
    }

    @Test
    public void savedBaseUrlIsTheEnvironmentsAndTheOneRetrofitIsBuiltWith() {
        AppEnvironment environment = new AppEnvironment(RuntimeEnvironment.getApplication());
        assertEquals(server.url(), environment.getBaseUrl());
        assertEquals(server.url(), BltRetrofit.createDefaultRetrofit().baseUrl().toString());
        // An empty saved URL makes the environment fall back to RetrofitUtil.DEFAULT_BASE_URL and
        // report itself as the default.
        AppPreferences.setBaseUrl(RuntimeEnvironment.getApplication(), "");
        assertEquals(RetrofitUtil.DEFAULT_BASE_URL, environment.getBaseUrl());
        assertTrue(environment.isDefaultBaseUrl());
    }

    @Test
    public void codeZeroGivesTheResultAndTheCommonParametersAreSent() throws IOException {
        // These saved values should appear in the body as lan_user_id=42, co_id=7 and ut=token-1.
        AppPreferences.setBltUserId("42");
        AppPreferences.setCoId("7");
        AppPreferences.setUt("token-1");
        reply("Pay/getPayMethod", "{\"code\":0,\"msg\":\"ok\",\"result\":{\"id\":\"3\",\"name\":\"月付\"}}");

        Result<PayMethod> result = send(starter().post("Pay/getPayMethod").putString("house_id", "9").build());

        assertTrue(result.ok);
        assertEquals("月付", result.data.getName());
        String[] request = lastRequest();
        assertEquals("POST", request[1]);
        assertEquals("/Pay/getPayMethod", request[2]);
        String body = request[5];
        // The request itself put only house_id; every other field listed is added by the layer,
        // some from preferences and some fixed.
        for (String field : new String[]{"house_id=9", "from=3", "device_type=3", "lan_user_id=42", "co_id=7",
                "ut=token-1", "entrance=1", "city_id=0"}) {
            assertTrue(body + " has " + field, body.contains(field));
        }
    }

    @Test
    public void code90003LogsOutAndOtherCodesReachResultNotOk() throws IOException {
        RecordingApplication app = (RecordingApplication) RuntimeEnvironment.getApplication();
        AppPreferences.setBltUserId("42");
        reply("User/info", "{\"code\":90003,\"msg\":\"请重新登录\"}");
        // Code 90003 calls onLogout once and still reaches onResultNotOk with that code.
        Result<PayMethod> loggedOut = send(starter().post("User/info").build());
        assertEquals(1, app.logouts);
        assertEquals(Integer.valueOf(90003), loggedOut.notOk.getCode());

        reply("User/info", "{\"code\":1004,\"msg\":\"请先加盟\"}");
        Result<PayMethod> refused = send(starter().post("User/info").build());
        // The count stays at 1 because code 1004 goes only to onResultNotOk, with its message
        // kept.
        assertEquals(1, app.logouts);
        assertTrue(!refused.ok);
        assertEquals(Integer.valueOf(1004), refused.notOk.getCode());
        assertEquals("请先加盟", refused.notOk.getMessage());
    }

    @Test
    public void httpErrorAndNoServerReachOnError() throws IOException {
        // With no JSON file for this path the server answers 404, which reaches onError as an
        // HttpException and never onResultNotOk.
        Result<PayMethod> missing = send(starter().post("Nothing/here").build());
        assertTrue(missing.error instanceof HttpException);
        assertEquals(404, ((HttpException) missing.error).code());
        assertNull(missing.notOk);

        int closedPort;
        // Binding port 0 and closing the socket at once leaves a port with nothing listening, so
        // the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // This moves the shared Retrofit for the rest of this test; the next test's setUp points
        // it back at the server.
        BltRetrofit.changeBaseUrl("http://127.0.0.1:" + closedPort + "/");
        Result<PayMethod> unreachable = send(starter().post("User/info").build());
        assertTrue(unreachable.error instanceof IOException);
        // getExceptionType sorts the refused connection's IOException as type 4.
        assertEquals(4, new BaseResultObserver<String>() {
            @Override
            public void onResultNotOk(BltResponse<String> response) {
            }

            @Override
            public void onResultOk(String data) {
            }
        }.getExceptionType(unreachable.error));
    }

    @Test
    public void queryFormJsonAndMultipartBodies() throws IOException {
        reply("House/list", "{\"code\":0,\"result\":{\"id\":\"1\"}}");

        // For GET the parameters travel in the query string, field 3 of the log line.
        send(starter().get("House/list").putInt("P", 2).build());
        String[] get = lastRequest();
        assertEquals("GET", get[1]);
        assertTrue(get[3].contains("P=2"));

        // enableJson sends the parameters as a JSON object in the body instead of form fields.
        send(starter().post("House/list").enableJson().putInt("P", 3).build());
        String[] json = lastRequest();
        assertEquals("POST", json[1]);
        assertTrue(json[5], json[5].startsWith("{") && json[5].contains("\"P\":3"));

        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Adding a file turns the body into multipart; the server logs each file part as its name
        // and byte count, 3 here.
        send(starter().post("House/list").putFile("photo", photo).putString("remark", "门锁").build());
        String[] multipart = lastRequest();
        assertEquals("POST", multipart[1]);
        assertTrue(multipart[5], multipart[5].startsWith("multipart:"));
        assertTrue(multipart[5], multipart[5].contains("remark=门锁"));
        assertTrue(multipart[5], multipart[5].contains("photo=<file " + photo.getName() + " 3 bytes>"));
    }
}
