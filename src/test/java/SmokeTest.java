import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import static org.junit.Assert.*;
@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
  @Test public void t() { assertEquals(12, new com.veldeno.game.VersionInfo().getApkVersion(RuntimeEnvironment.getApplication()));
   assertEquals("Game", RuntimeEnvironment.getApplication().getString(com.veldeno.game.baidu.R.string.app_name)); }
}
