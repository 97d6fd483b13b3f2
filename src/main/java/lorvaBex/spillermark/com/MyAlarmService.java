/*
 * Plays an alarm in two steps when the alarm starts it: first the ring tone chosen by the "ring"
 * extra, then the message chosen by the "mess" extra, each looked up through its finder. The
 * playingFirst flag tells onCompletion which of the two players has finished. After the message
 * ends, the service stops itself and onDestroy releases the players that remain.
 */
package lorvaBex.spillermark.com;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.IBinder;

public class MyAlarmService extends Service implements
		MediaPlayer.OnCompletionListener {
	MediaPlayer mPlayer;
	MessageFinder find;
	RingToneFinder findR;
	int ringtone;
	int mp3;
	MediaPlayer mPlayerR;
	boolean playingFirst;

	public IBinder onBind(Intent intent) {
		return null;
	}

	
	public void onCreate() {
		
	}

	
	public void onDestroy() {
		super.onDestroy();
		if (mPlayerR != null) {
			mPlayerR.release();
		}
		if (mPlayer != null) {
			mPlayer.release();
		}
	}

	
	public void onStart(Intent intent, int startid) {
		// Get the required parameters
		playingFirst = true;
		// getExtras gives null for an intent without extras, so this relies on the bundle that
		// setAlarm adds.
		Bundle bundle = intent.getExtras();
		mp3 = bundle.getInt("mess");
		ringtone = bundle.getInt("ring");
		find = new MessageFinder();
		findR = new RingToneFinder();
		// A message still playing is stopped, so its completion isn't taken for the ring tone's.
		if (mPlayer != null) {
			mPlayer.stop();
		}
		// Starts the ring tone; the message follows in onCompletion
		if (mPlayerR == null) {
			try {
				mPlayerR = MediaPlayer.create(this, findR.returnMP3(ringtone));

			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {

			mPlayerR.stop();
			mPlayerR.release();
			mPlayerR = null;
			try {
				mPlayerR = MediaPlayer.create(this, findR.returnMP3(ringtone));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		mPlayerR.setOnCompletionListener(this);
		mPlayerR.start();
		super.onStart(intent, startid);
	}

	
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}



	/**
	 * After the ring tone ends, its player is released before the message starts. playingFirst is
	 * cleared only afterwards, but playback runs asynchronously, so the message's completion still
	 * sees false and ends the service.
	 */
	public void onCompletion(MediaPlayer arg0) {
		if(playingFirst){
			mPlayerR.stop();
			mPlayerR.release();
			mPlayerR = null;
			playMessage();
			playingFirst=false;
		}
		else{
		stopSelf();
		}
		
	}
	
	public void playMessage(){
		
		// Starts the Audio playback for the Action
		if (mPlayer == null) {
			try {
				mPlayer = MediaPlayer.create(this, find.returnMP3(mp3));

			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {

			mPlayer.stop();
			mPlayer.release();
			mPlayer = null;
			try {
				mPlayer = MediaPlayer.create(this, find.returnMP3(mp3));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		mPlayer.setOnCompletionListener(this);
		mPlayer.start();
	}
}
