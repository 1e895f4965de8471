// Stand-in for the LiFi receiver library on the audio jack (a device). In place of the light
// receiver it reads position reports, one a line, from the file that the system property
// lifi.reports names, and delivers them on the main looper one a second.
package welnora.android.lifi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public class GeoAudioAnalysis {
	private final Handler handler = new Handler(Looper.getMainLooper());

	public GeoAudioAnalysis(JackStatus status, Context context) {
	}

	public void watchPosition(LiFiLocation location) {
		List<String> reports;
		try {
			reports = Files.readAllLines(Paths.get(System.getProperty("lifi.reports", "")));
		} catch (IOException e) {
			location.onLocationError(-1);
			return;
		}
		for (int i = 0; i < reports.size(); i++) {
			String report = reports.get(i);
			handler.postDelayed(() -> location.onLocationSuccess(report), 1000L * (i + 1));
		}
	}

	public void clearPosition() {
		handler.removeCallbacksAndMessages(null);
	}
}
