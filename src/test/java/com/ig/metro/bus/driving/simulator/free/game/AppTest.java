/*
 * Uses Robolectric to check that the built app's resources, manifest permission and launcher
 * activity are wired as expected. The first test walks every generated id in the app's R class and
 * the ads library's R class, and checks that each id resolves back to its own name and that its
 * value loads. The second checks the protection level of the C2D_MESSAGE permission. The third
 * launches the launcher activity and checks its title and theme.
 */
package com.ig.metro.bus.driving.simulator.free.game;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.*;
import android.content.pm.PermissionInfo;
import android.content.res.*;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final Resources res = app.getResources();

    @Test
    public void everyIdNamesItsResourceOfItsType() throws Exception {
        // Ids from both R classes must resolve under the app's own package name, so library
        // resources are expected to be merged into it.
        for (Class<?> r : new Class<?>[] {R.class, com.unity3d.ads.R.class}) {
            for (Class<?> t : r.getClasses()) {
                String type = t.getSimpleName();
                for (Field f : t.getFields()) {
                    int id = f.getInt(null);
                    String name = type.equals("style") ? f.getName().replace('_', '.') : f.getName();
                    assertEquals(app.getPackageName() + ":" + type + "/" + name, res.getResourceName(id));
                    // Every bool must be true and every integer positive, so adding a false bool
                    // or a zero integer fails this test.
                    if (type.equals("bool")) assertTrue(res.getBoolean(id));
                    if (type.equals("drawable")) assertNotNull(res.getDrawable(id, null));
                    if (type.equals("integer")) assertTrue(res.getInteger(id) > 0);
                    if (type.equals("string")) assertNotNull(res.getString(id));
                    if (type.equals("xml")) {
                        XmlResourceParser xml = res.getXml(id);
                        // The parser is advanced twice, and the element it reaches must be named
                        // paths, so an xml resource with any other root fails.
                        xml.next();
                        xml.next();
                        assertEquals("paths", xml.getName());
                    }
                    if (type.equals("style")) {
                        Resources.Theme theme = res.newTheme();
                        theme.applyStyle(id, true);
                        TypedArray a = theme.obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent});
                        // A theme that leaves windowIsTranslucent unset reads as false, so only
                        // styles whose names end in .Translucent may turn it on.
                        assertEquals(name.endsWith(".Translucent"), a.getBoolean(0, false));
                    }
                }
            }
        }
    }

    @Test
    public void declaresC2dMessagePermission() throws Exception {
        // Manifest resolves to the app's own generated class, since it is not imported from
        // android.
        PermissionInfo p = app.getPackageManager().getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, p.protectionLevel);
    }

    @Test
    public void starts() throws Exception {
        // This is null if no launcher activity is declared, which fails the next line.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(main, launch).setup().get();
        String theme = res.getResourceEntryName(activity.getThemeResId());
        System.out.println(main.getName() + ": " + activity.getTitle() + ", " + theme);
        assertEquals("Bus Driving", activity.getTitle());
        assertEquals("UnityThemeSelector", theme);
    }
}
