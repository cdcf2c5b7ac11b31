package com.cmcm.orionbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.cmcm.orionbase.common.utils.LocalUtils;
import com.cmcm.orionbase.common.utils.OsType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Cases that need a process in which OrionHawk was never set up and no os type was cached: the
 * instrumented-package list gives this class a sandbox of its own. No test here calls with().
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.cmcm.orionbase.common")
public class OrionHawkFreshProcessTest {

    @Test
    public void logApiBeforeWithThrowsIllegalStateException() {
        try {
            OrionHawk.logApi(1, "move", "{}");
            fail("logApi before with() must throw");
        } catch (IllegalStateException expected) {
            // what RobotApi catches
        }
    }

    @Test
    public void osTypeIsCustomWhenTheModuleVersionCodeDoesNotEndIn00() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo module = new PackageInfo();
        module.packageName = "com.qualefen.moduleapp";
        module.versionCode = 10201;
        module.applicationInfo = new ApplicationInfo();
        module.applicationInfo.packageName = module.packageName;
        module.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        shadowOf(app.getPackageManager()).installPackage(module);

        assertEquals(OsType.OS_TYPE_CUSTOM, LocalUtils.getInstance().getOsType(app));
    }
}
