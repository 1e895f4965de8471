// Stand-in for the LiFi receiver library on the audio jack (a device): the position callback.
package welnora.android.lifi;

public interface LiFiLocation {
	void onLocationError(int error);
	void onLocationSuccess(String posn);
}
