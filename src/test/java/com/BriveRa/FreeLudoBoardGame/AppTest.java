/*
 * Robolectric tests that check the packaged app's manifest and resources: the launcher activity
 * and application label, icon, banner and theme, that generated R ids resolve by name, the Play
 * services version meta-data and a message string, and how LoadingImageView attributes are parsed.
 */
package com.BriveRa.FreeLudoBoardGame;

import static com.BriveRa.FreeLudoBoardGame.R.styleable.*;
import static org.junit.Assert.*;

import android.app.Application;
import com.unity3d.player.UnityPlayerActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void launcherStartsUnityPlayer() {
        var launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(UnityPlayerActivity.class.getName(), launch.getComponent().getClassName());
        // setup() drives the activity through create, start and resume, so the test fails if
        // launching it throws.
        Robolectric.buildActivity(UnityPlayerActivity.class, launch).setup();
        var info = app.getApplicationInfo();
        assertArrayEquals(new int[] {R.string.app_name, R.drawable.app_icon, R.drawable.app_banner, R.style.UnityThemeSelector},
                new int[] {info.labelRes, info.icon, info.banner, info.theme});
    }

    @Test
    public void idsMatchResourceTable() throws Exception {
        // R.styleable is skipped because its fields hold attribute arrays and indices, not
        // resource ids that getIdentifier could look up.
        for (var type : R.class.getClasses())
            if (type != R.styleable.class)
                for (var field : type.getFields())
                    assertEquals(field.getInt(null), app.getResources().getIdentifier(field.getName(), type.getSimpleName(), app.getPackageName()));
    }

    @Test
    public void playServicesVersionAndMessage() throws Exception {
        var info = app.getPackageManager().getApplicationInfo(app.getPackageName(), android.content.pm.PackageManager.GET_META_DATA);
        // The manifest meta-data must carry the same number as the integer resource.
        assertEquals(app.getResources().getInteger(R.integer.google_play_services_version), info.metaData.getInt("com.google.android.gms.version"));
        assertTrue(app.getString(R.string.common_google_play_services_unknown_issue).contains("unknown problem"));
    }

    @Test
    public void loadingImageViewAttributes() {
        var attrs = app.obtainStyledAttributes(Robolectric.buildAttributeSet().addAttribute(R.attr.circleCrop, "true")
                .addAttribute(R.attr.imageAspectRatio, "1.5").addAttribute(R.attr.imageAspectRatioAdjust, "adjust_height").build(), LoadingImageView);
        assertTrue(attrs.getBoolean(LoadingImageView_circleCrop, false));
        assertEquals(1.5f, attrs.getFloat(LoadingImageView_imageAspectRatio, 0), 0);
        // The enum name adjust_height is expected to parse to 2.
        assertEquals(2, attrs.getInt(LoadingImageView_imageAspectRatioAdjust, 0));
        // With no attribute set, the passed default of 3 is returned unchanged.
        assertEquals(3, app.obtainStyledAttributes(LoadingImageView).getInt(LoadingImageView_imageAspectRatioAdjust, 3));
    }
}
