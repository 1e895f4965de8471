package com.evneto.londonvideo;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LondonVideoActivityTest {
	@Test
	public void startShowsFrontImageAndHidesVideo() {
		LondonVideoActivity activity = Robolectric.buildActivity(LondonVideoActivity.class).setup().get();
		assertEquals(View.VISIBLE, activity.findViewById(R.id.London_front).getVisibility());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.London_video).getVisibility());
	}
}
