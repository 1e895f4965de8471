/*
 * Shows a placeholder image until a location callback reports a position whose first
 * space-separated token matches one of two code groups, then swaps in a video view and plays the
 * file tied to that group. The two tag flags keep a repeated report from restarting the video
 * already playing, and each group clears the other's flag so that moving back replays it. Position
 * tracking starts in onCreate and is cleared in onDestroy.
 */
package com.evneto.londonvideo;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import welnora.android.lifi.GeoAudioAnalysis;
import welnora.android.lifi.JackStatus;
import welnora.android.lifi.LiFiLocation;

public class LondonVideoActivity extends Activity {
	String video1 = "/mnt/sdcard/campusIP/1.mp4";
	String video2 = "/mnt/sdcard/campusIP/2.mp4";
	GeoAudioAnalysis location;
	boolean tag1_flag = false;
	boolean tag2_flag = false;
	boolean tag3_flag = false;
	boolean tag4_flag = false;
	ImageView london_front;
	VideoView london_video;
	LiFiLocation position = new LiFiLocation() {
		public void onLocationError(int error) {
		}
		public void onLocationSuccess(String posn) {
			// Only the token before the first space counts; for example, "8183 12" selects video
			// 1, while an unlisted code changes nothing.
			if (posn.split(" ")[0].equals("8269") ||
					posn.split(" ")[0].equals("8226") ||
					posn.split(" ")[0].equals("8183") ||
					posn.split(" ")[0].equals("8140") ||
					posn.split(" ")[0].equals("8096") ||
					posn.split(" ")[0].equals("8053")){
				if(!tag1_flag)
				{
					tag1_flag = true;
					
					london_front.setVisibility(ImageView.INVISIBLE);
					london_video.setVisibility(VideoView.VISIBLE);
					//play the video 1
					london_video.setVideoPath(video1);
					london_video.start();
					london_video.requestFocus();	
				}
				// This reset lets a later report from the second group restart video 2.
				tag2_flag = false;
			}
			else if(posn.split(" ")[0].equals("1895") ||
					posn.split(" ")[0].equals("1852") ||
					posn.split(" ")[0].equals("1938")){
				if(!tag2_flag)
				{
					tag2_flag = true;
					london_front.setVisibility(ImageView.INVISIBLE);
					london_video.setVisibility(VideoView.VISIBLE);
					//play the video 2
					london_video.setVideoPath(video2);
					london_video.start();
					london_video.requestFocus();

				}
				tag1_flag = false;
			}
		}
	};
	JackStatus jack_status = new JackStatus() {
		public void onJackEvent(int Event) {
			switch(Event){
			default: 			break;
			}
		}
	};

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		
		london_front=findViewById(R.id.London_front);
		london_video=findViewById(R.id.London_video);
		
		// The video starts hidden so the image shows until a matching position arrives.
		london_video.setVisibility(VideoView.INVISIBLE);
		london_front.setVisibility(ImageView.VISIBLE);
		
		london_front.setImageResource(R.drawable.lifi);
		london_video.setMediaController(new MediaController(this));
		// The listener is registered after both views are bound, because the callback uses them.
		location = new GeoAudioAnalysis(jack_status, getApplicationContext());
		location.watchPosition(position);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Finishing on stop leads to onDestroy, which clears position tracking.
		finish();
	}	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		location.clearPosition();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
			switch(newConfig.orientation){
			case Configuration.ORIENTATION_LANDSCAPE:break;
			case Configuration.ORIENTATION_UNDEFINED:break;
			}
	}
}
