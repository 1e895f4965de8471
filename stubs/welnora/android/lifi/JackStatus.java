// Stand-in for the LiFi receiver library on the audio jack (a device): the jack event callback.
package welnora.android.lifi;

public interface JackStatus {
	void onJackEvent(int Event);
}
