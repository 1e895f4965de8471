/*
 * Drives the activity under Robolectric by writing position reports to a temporary file named by
 * the lifi.reports property. GeoAudioAnalysis delivers report i on the main looper i+1 seconds
 * after watching starts, so advancing the looper one second releases one report. Each test then
 * reads the path of the shadowed VideoView to see which video a report chose.
 */
package com.evneto.londonvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LondonVideoActivityTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	ActivityController<LondonVideoActivity> start(String... reports) throws IOException {
		// The property is set before the activity is built, so the report file is in place when
		// watching begins.
		System.setProperty("lifi.reports", Files.write(folder.newFile().toPath(), Arrays.asList(reports)).toString());
		return Robolectric.buildActivity(LondonVideoActivity.class).setup();
	}

	String pathAfter(int seconds, LondonVideoActivity activity) {
		// Idling advances the looper clock and runs every report due within that time before the
		// path is read.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
		return shadowOf(activity.london_video).getVideoPath();
	}

	@Test
	public void startShowsFrontImageAndHidesVideo() {
		LondonVideoActivity activity = Robolectric.buildActivity(LondonVideoActivity.class).setup().get();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.London_front).getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.London_video).getVisibility());
	}

	@Test
	public void zoneOneCodesPlayVideoOneOnEntryOnly() throws IOException {
		for (String code : new String[] {"8269", "8226", "8183", "8140", "8096", "8053"}) {
			LondonVideoActivity activity = start(code + " 12", code).get();
			assertEquals(activity.video1, pathAfter(1, activity));
			assertEquals(View.INVISIBLE, activity.london_front.getVisibility());
			assertTrue(activity.london_video.isPlaying());
			// A marker path shows whether the second report, the same code without the trailing
			// number, sets the video again; the test expects it not to.
			activity.london_video.setVideoPath("x");
			assertEquals("x", pathAfter(1, activity));
		}
	}

	@Test
	public void zoneTwoCodesPlayVideoTwoAndOthersChangeNothing() throws IOException {
		for (String code : new String[] {"1895", "1852", "1938"}) {
			// Reports arrive at 1 to 6 s: zone one, zone two, an empty line, an unknown code, the
			// zone-two code again, then a zone-one code.
			LondonVideoActivity activity = start("8269", code, "", "9999 1", code, "8053").get();
			assertEquals(activity.video1, pathAfter(1, activity));
			assertEquals(activity.video2, pathAfter(1, activity));
			activity.london_video.setVideoPath("x");
			// Three seconds cover the empty, unknown and repeated reports, none of which may
			// replace the marker.
			assertEquals("x", pathAfter(3, activity));
			// The sixth report moves back to zone one, so video one is set again.
			assertEquals(activity.video1, pathAfter(1, activity));
		}
	}

	@Test
	public void stopFinishesAndDestroyEndsWatching() throws IOException {
		ActivityController<LondonVideoActivity> controller = start("8269");
		controller.pause().stop();
		assertTrue(controller.get().isFinishing());
		controller.destroy();
		// After destroy, the report due at 1 s is expected to set no path, leaving it null.
		assertEquals(null, pathAfter(1, controller.get()));
	}
}
