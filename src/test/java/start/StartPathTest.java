package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bradevik.common.activity.login.LoginActivity;
import com.bradevik.house.ui.detail.view.HouseDetailActivity;
import com.bradevik.landlord.contract.detail.view.ContractDetailActivity;
import com.bradevik.landlord.common.splash.SplashActivity;
import com.bradevik.landlord.main.view.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import server.StubServer;

/**
 * The start path as the README's start command takes it, on the shipped data folder: the splash and its privacy
 * consent, login with phone and SMS code (the code's button can't be tapped again while it counts down), the main
 * screen's tabs with the home data from the server, a house opened from the houses tab by its row's text, and a lease
 * opened by its row's text, its lease tab filled at once.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    @Test
    public void fromTheSplashThroughLoginToTheMainTabs() throws Exception {
        File data = copyOfShippedData();
        StubServer server = StubServer.start(0, data);
        try {
            AppRun run = AppRun.start(server.url());
            assertEquals(SplashActivity.class, run.current().getClass());
            assertTrue(run.screen(), run.screen().contains("[tv_agree] 同意"));

            run.act("tap:tv_agree");
            assertEquals(LoginActivity.class, run.current().getClass());
            run.act("type:et_phone_number=13912345678");
            run.act("tap:super_button_obtain_verify_code");
            // the button counts down once the server has sent the code, and can't be tapped meanwhile
            for (int i = 0; i < 50 && !run.screen().contains("秒后重发"); i++) {
                run.act("wait:200");
            }
            run.act("tap:super_button_obtain_verify_code");
            assertTrue(run.transcript(), run.transcript().contains("(super_button_obtain_verify_code can't be tapped: it is disabled)"));
            run.act("type:et_verify_code=123456");
            run.act("tap:cb_service_book");
            run.act("tap:super_button_login");

            String log = new String(Files.readAllBytes(new File(data, "requests.log").toPath()), StandardCharsets.UTF_8);
            assertEquals(log, 1, log.split("/user/captcha/landlord/send/smsCode", -1).length - 1);
            assertTrue(log, log.contains("\"mobile\":\"13912345678\""));
            assertTrue(log, log.contains("/user/landlord/login") && log.contains("\"smsCode\":\"123456\""));

            assertEquals(MainActivity.class, run.current().getClass());
            String home = run.screen();
            assertTrue(home, home.contains("[tvReceivable] 应收 ¥5200（2笔）") && home.contains("[tvCompanyName] Demo Homes"));
            assertTrue(home, home.contains("[rb_home] 首页") && home.contains("[rb_mine] 我的"));

            run.act("tap:rb_house_resources");
            assertTrue(run.screen(), run.screen().contains("[tv_unit_name] 阳光花园"));
            run.act("text:房间·A");
            assertEquals(HouseDetailActivity.class, run.current().getClass());
            assertTrue(run.screen(), run.screen().contains("[tvRoomDetail] 3-201"));
            run.act("back");
            assertEquals(MainActivity.class, run.current().getClass());
            run.act("tap:rb_accounting");
            assertTrue(run.screen(), run.screen().contains("王小明"));
            run.act("text:王小明");
            assertEquals(ContractDetailActivity.class, run.current().getClass());
            assertTrue(run.screen(), run.screen().contains("[bltTvRemarks] 钥匙在门卫处"));
            run.act("back");
            assertEquals(MainActivity.class, run.current().getClass());
            run.act("tap:rb_mine");
            assertTrue(run.screen(), run.screen().contains("[tvPhone] 139****5678"));
        } finally {
            server.stop();
        }
    }

    private static File copyOfShippedData() throws IOException {
        Path from = Paths.get("stubs/server/data");
        Path to = Files.createTempDirectory("start-data");
        try (Stream<Path> files = Files.walk(from)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                if (Files.isRegularFile(file) && !file.getFileName().toString().equals("requests.log")) {
                    Path target = to.resolve(from.relativize(file).toString());
                    Files.createDirectories(target.getParent());
                    Files.copy(file, target);
                }
            }
        }
        return to.toFile();
    }
}
