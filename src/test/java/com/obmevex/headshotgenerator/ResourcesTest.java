/*
 * Robolectric test that checks the generated R ids against the resources loaded at runtime: each
 * id maps back to its own name, the application entry uses R's label, icon and theme, the splash
 * theme resolves to the expected resources, and the dev server setting is localhost:8081. All
 * tests read through one shared Resources.
 */
package com.obmevex.headshotgenerator;

import static org.junit.Assert.assertEquals;

import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Resources res = RuntimeEnvironment.getApplication().getResources();

  @Test
  public void everyIdOfRNamesItsResource() throws Exception {
    int count = 0;
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        // Style fields use underscores where the resource name has dots, so field
        // Theme_App_SplashScreen is expected as style/Theme.App.SplashScreen.
        String name = type.getSimpleName().equals("style") ? field.getName().replace('_', '.') : field.getName();
        assertEquals("com.obmevex.headshotgenerator:" + type.getSimpleName() + "/" + name, res.getResourceName(field.getInt(null)));
        count++;
      }
    }
    // The total field count across all R inner classes is pinned, so adding or removing any
    // resource fails this until the number is updated.
    assertEquals(58, count);
  }

  @Test
  public void applicationTakesItsLabelIconAndThemeFromR() {
    ApplicationInfo info = RuntimeEnvironment.getApplication().getApplicationInfo();
    assertEquals(R.string.app_name, info.labelRes);
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.style.AppTheme, info.theme);
    assertEquals("Headshot Generator", res.getString(info.labelRes));
  }

  @Test
  public void splashThemeGivesBackgroundLogoAndPrimaryColour() {
    Resources.Theme theme = res.newTheme();
    theme.applyStyle(R.style.Theme_App_SplashScreen, true);
    TypedArray values = theme.obtainStyledAttributes(new int[] {
        android.R.attr.windowSplashScreenBackground, android.R.attr.windowSplashScreenAnimatedIcon, android.R.attr.colorPrimary});
    // Indexes follow the attribute array order, and the default 0 makes an unresolved attribute
    // fail.
    assertEquals(R.color.splashscreen_background, values.getResourceId(0, 0));
    assertEquals(R.drawable.splashscreen_logo, values.getResourceId(1, 0));
    assertEquals(R.color.colorPrimary, values.getResourceId(2, 0));
  }

  @Test
  public void devServerSettingPointsAtThisMachine() {
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
  }
}
