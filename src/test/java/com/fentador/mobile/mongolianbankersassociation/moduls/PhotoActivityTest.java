/*
 * Checks the photo gallery. PhotoActivity shows a grid of four thumbnails, and clicking one opens
 * SpacePhotoActivity on the full-size image. Swipes then step through the photos. The shown helper
 * reads which address Glide was asked to load into a view, so the test can check images without
 * downloading them.
 */
package com.fentador.mobile.mongolianbankersassociation.moduls;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.fentador.mobile.mongolianbankersassociation.AppTest;
import com.fentador.mobile.mongolianbankersassociation.R;

import org.junit.Test;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PhotoActivityTest extends AppTest {
    /**
     * The base of the fixture image addresses. Thumbnails end in "_s" and full images do not.
     */
    private static final String FILES = "http://203.0.113.10/files/";

    @Test
    public void thumbnailGridThenThePhotoSwipedBothWays() throws Exception {
        lang("en");
        loggedIn(1, 1, "#2E7D32");
        PhotoActivity photos = start(PhotoActivity.class);
        RecyclerView grid = photos.findViewById(R.id.rv_images);
        assertTrue(idleUntil(() -> grid.getChildCount() == 4));
        assertEquals(FILES + "photo1_s.png", shown(grid.getChildAt(0)));
        grid.getChildAt(3).performClick();
        Intent next = nextStarted();
        assertEquals(SpacePhotoActivity.class.getName(), next.getComponent().getClassName());

        View image = start(SpacePhotoActivity.class, next).findViewById(R.id.image);
        assertEquals(FILES + "photo4.png", shown(image));
        // A left swipe on the last photo keeps photo4, a right swipe goes back to photo3, and
        // another left swipe returns to photo4. The gallery therefore does not wrap past the end.
        swipe(image, -300);
        assertEquals(FILES + "photo4.png", shown(image));
        swipe(image, 300);
        assertEquals(FILES + "photo3.png", shown(image));
        swipe(image, -300);
        assertEquals(FILES + "photo4.png", shown(image));
    }

    /** A fling of dx pixels across the view. */
    private static void swipe(View view, float dx) {
        // All three events share the down time t and are spread over 40 ms. The move goes halfway,
        // and a negative dx moves left.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 400 + dx / 2, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 400 + dx, 300, 0));
        // The condition is always true, so the call only lets pending work run once before the
        // next check. Its result is ignored.
        idleUntil(() -> true);
    }

    /** The address of the image Glide loads into the view. */
    private static Object shown(View view) throws Exception {
        // The view's tag holds the Glide request. Its private "model" field is read by reflection,
        // and getDeclaredField throws NoSuchFieldException if the request class has no field of
        // that name.
        Object request = view.getTag();
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }
}
