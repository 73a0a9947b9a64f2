package start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import server.StubServer;

/**
 * The README's start command: runs the app from its launcher and prints each screen, then carries out the person's
 * actions in order, printing the screen after each. Not part of the test run (pom.xml leaves it out); started by
 * name with -Dtest=StartApp. Properties: start.url (a running server) or start.data (a data folder for the server
 * stand-in, default stubs/server/data), and start.actions (space separated: tap:id type:id=text back wait:ms).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        String url = System.getProperty("start.url", "");
        StubServer server = null;
        if (url.isEmpty()) {
            server = StubServer.start(0, new File(System.getProperty("start.data", "stubs/server/data")));
            url = server.url();
        }
        try {
            AppRun run = AppRun.start(url);
            run.show();
            for (String action : System.getProperty("start.actions", "").trim().split("\\s+")) {
                if (!action.isEmpty()) {
                    System.out.println("> " + action);
                    run.act(action);
                    run.show();
                }
            }
        } finally {
            if (server != null) {
                server.stop();
            }
        }
    }
}
