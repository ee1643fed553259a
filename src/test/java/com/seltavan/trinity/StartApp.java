package com.seltavan.trinity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seltavan.trinity.view.activity.MainActivity;
import com.seltavan.trinity.view.activity.SlashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (not a test; its name keeps it out of `mvn test`):
 * mvn -B -q test -Dtest=StartApp
 * It starts the shop stand-in on this machine, launches the app from the launcher in Robolectric
 * and prints what the launcher screen and then the main screen hold, each with a picture in
 * target/ (launcher.png, main.png) drawn by Robolectric's native graphics.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends ShopTest {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SlashActivity slash = Robolectric.buildActivity(SlashActivity.class, launcher).setup().get();
        show("launcher", slash);

        ViewGroup guide = slash.findViewById(R.id.contentFrameLayout);
        if (guide.isShown()) {
            // The first run's guide: turn to its last page and swipe on past it.
            ViewPager pager = (ViewPager) guide.getChildAt(0);
            pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
            pager.beginFakeDrag();
            pager.fakeDragBy(-pager.getWidth() / 2);
            pager.endFakeDrag();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = shadowOf(slash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Let the home tab's replies and images from the stand-in arrive.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        show("main", main);
    }

    /** The text of the TextViews that show on the screen, one a line. */
    private static String visibleText(View view) {
        StringBuilder out = new StringBuilder();
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(visibleText(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** Prints the screen's visible text and writes its picture to target/NAME.png. */
    private static void show(String name, Activity activity) throws Exception {
        View screen = activity.getWindow().getDecorView();
        System.out.println("==== " + name + " screen (" + activity.getClass().getSimpleName() + ")");
        System.out.print(visibleText(screen));
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target", name + ".png");
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getAbsolutePath());
    }
}
