package start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import server.StubServer;

/**
 * The README's start command: runs the app from its launcher and prints each screen, then carries out the person's
 * actions in order, printing the screen after each. Not part of the test run (pom.xml leaves it out); started by
 * name with -Dtest=StartApp. Properties: start.url (a running server) or start.data (a data folder for the server
 * stand-in, default stubs/server/data), start.photos (a folder whose image files are put in the device's media
 * store), and start.actions (space separated: tap:id tap:id@x,y text:shown type:id=text back wait:ms push:extras JSON;
 * a text with spaces in it is written in single quotes, as in text:'Sunny Court' or type:et_name='Li Lei').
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
            if (!System.getProperty("start.photos", "").isEmpty()) {
                run.putPhotos(new File(System.getProperty("start.photos")));
            }
            run.show();
            Matcher action = Pattern.compile("(?:[^\\s']|'[^']*')+").matcher(System.getProperty("start.actions", ""));
            while (action.find()) {
                System.out.println("> " + action.group());
                run.act(action.group().replace("'", ""));
                run.show();
            }
        } finally {
            if (server != null) {
                server.stop();
            }
        }
    }
}
