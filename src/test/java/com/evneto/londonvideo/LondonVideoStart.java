/*
 * Runs the activity on the report file named by the lifi.reports property and prints, for second 0
 * and each later second, whether the front image or a video is shown. It then stops and destroys
 * the activity and prints whether it is finishing.
 */
package com.evneto.londonvideo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// Starts LondonVideo under Robolectric, its host here, on the report file that lifi.reports names:
// mvn -q -B test -Dtest=LondonVideoStart -Dlifi.reports=FILE
@RunWith(RobolectricTestRunner.class)
public class LondonVideoStart {
	@Test
	public void start() throws Exception {
		ActivityController<LondonVideoActivity> controller = Robolectric.buildActivity(LondonVideoActivity.class).setup();
		LondonVideoActivity activity = controller.get();
		String file = System.getProperty("lifi.reports", "");
		// One report arrives per second, so the line count is how many seconds to advance; with no
		// file the loop does not run.
		int lines = Files.exists(Paths.get(file)) ? Files.readAllLines(Paths.get(file)).size() : 0;
		show(activity, 0);
		for (int second = 1; second <= lines; second++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			show(activity, second);
		}
		controller.stop().destroy();
		System.out.println("finished: " + activity.isFinishing());
	}

	private static void show(LondonVideoActivity activity, int second) {
		VideoView video = activity.findViewById(R.id.London_video);
		// The front image's visibility decides the state; otherwise the video's path and its
		// playing flag are printed.
		if (activity.findViewById(R.id.London_front).getVisibility() == View.VISIBLE)
			System.out.println(second + " s: front image");
		else
			System.out.println(second + " s: video " + shadowOf(video).getVideoPath() + (video.isPlaying() ? " playing" : " stopped"));
	}
}
