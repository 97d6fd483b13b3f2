/*
 * Runs the main screen, where the user picks an agency, a message and a ring tone and sets an
 * alarm time on the pages of a ViewFlipper. The agency buttons store that agency's resources and
 * type in the shared APMessage and reload the message spinner. The two spinner listeners also
 * store the chosen message and ring tone numbers there. setAlarm hands both numbers to
 * MyAlarmService through an AlarmManager alarm and closes the screen. Alongside this, an intro
 * player and three agency voice players are created and released with the lifecycle, and a stored
 * preference decides whether the intro plays.
 */
package lorvaBex.spillermark.com;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;

import java.util.Calendar;

public class ComedyAPSecretAgentActivity extends Activity {
	/**
	 * One voice clip per agency: indexes 0 to 2 serve agency types 1 to 3.
	 */
	MediaPlayer[] mPlayerIntro = new MediaPlayer[3];
	MediaPlayer mPlayer;
	/**
	 * One player shared by previewMess and previewRing, so starting either preview stops the
	 * other.
	 */
	MediaPlayer sample;
	/**
	 * Tells soundToggle what to do next: true means the next call plays the intro, false means it
	 * pauses it.
	 */
	boolean playIntro;
	public static final String PREFS_NAME = "MyPrefsFile";
	Spinner ringToneSpinner;
	Spinner messageSpinner;
	private TimePicker tp;
	ViewFlipper viewFlipper;
	/**
	 * Shared by every listener and button handler; setAlarm reads its message and ring numbers.
	 */
	private APMessage thePhoneCall;
	private float initialX = 0; // Initial X instance variable
	private float initialY = 0; // Initial Y instance variable
	private float deltaX = 0; // Returned delta X
	private float deltaY = 0; // Returned delta Y
	Button next;
	Button previous;
	ImageButton agency1Button;
	ImageView image1;

	@Override
	/*
	 * Initialise the application Before it will be displayed to the user
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	public void onCreate(Bundle savedInstanceState) {

		thePhoneCall = new APMessage();
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		ringToneSpinner = (Spinner) findViewById(R.id.spinner1);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter
				.createFromResource(this, R.array.ringTone_array,
						android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		ringToneSpinner.setAdapter(adapter);

		ringToneSpinner.setOnItemSelectedListener(new MyOnItemSelectedListener2());
		messageSpinner = (Spinner) findViewById(R.id.Spinner01);
		// The message spinner starts with the first agency's list, matching APMessage's default
		// agency; agencyChoice swaps it later.
		ArrayAdapter<CharSequence> adapter2 = ArrayAdapter
				.createFromResource(this, R.array.agency1_array,
						android.R.layout.simple_spinner_item);
		adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		messageSpinner.setAdapter(adapter2);

		messageSpinner.setOnItemSelectedListener(new MyOnItemSelectedListener());

		if (mPlayer == null) {
			try {
				// MediaPlayer.create returns null on failure; later calls on a null player end in
				// the catch blocks that wrap them.
				mPlayer = MediaPlayer.create(this, R.raw.intro);

			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {

			mPlayer.stop();
			mPlayer.release();
			mPlayer = null;
			try {
				mPlayer = MediaPlayer.create(this, R.raw.intro);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		try {
			mPlayerIntro[0] = MediaPlayer.create(this, R.raw.agencyintro1);
			mPlayerIntro[1] = MediaPlayer.create(this, R.raw.agencyintro2);
			mPlayerIntro[2] = MediaPlayer.create(this, R.raw.agencyintro3);

		} catch (Exception e) {
			e.printStackTrace();
		}

		SharedPreferences settings = getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		boolean silent = settings.getBoolean("silentMode", false);
		// soundToggle below flips this, so a non-silent start plays the intro and leaves playIntro
		// false, and a silent start leaves it true with the text hidden.
		playIntro = !silent;
		ToggleButton tog = (ToggleButton) findViewById(R.id.toggleButton1);
		tog.setChecked(!silent);

		// Turns the TextView to colour
		soundToggle(findViewById(R.id.toggleButton1));

		// Get reference to VF
		viewFlipper = (ViewFlipper) findViewById(R.id.viewFlipper);
		agency1Button = (ImageButton) findViewById(R.id.agency1Btn);
		// Agency 1 uses this listener; but2Click and but3Click do the same for agencies 2 and 3
		// with their own resources.
		agency1Button.setOnClickListener(but1_listener);
		// Fixing the volume control
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

	}

	public void onClick(DialogInterface dialog, int which) {

	}

	private View.OnClickListener but1_listener = new View.OnClickListener() {
		// Stops the intro, plays agency 1's voice and stores agency 1's resources and type before
		// agencyChoice reads them back. The type must be set because message numbers are offset by
		// it.
		public void onClick(View v) {

			// Stops all other tracks

			try {
				mPlayer.stop();
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				mPlayerIntro[0].start();
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Set the agency settings
			thePhoneCall.setAgencyOptions(R.array.agency1_array);
			thePhoneCall.setAgencyImage(R.drawable.agency1);
			thePhoneCall.setAgencyVoice(R.raw.agencyintro1);
			thePhoneCall.setAgencyType(1);
			agencyChoice();
		}

	};

	/**
	 * Each call flips between playing and silent. When playIntro is true, it builds a new intro
	 * player, starts it, shows the scroll text in the burnt colour and clears playIntro. Otherwise
	 * it pauses a playing intro, hides the text and sets playIntro.
	 */
	public void soundToggle(View view) {
		TextView t = (TextView) findViewById(R.id.scrollText);
		if (playIntro) {
			// Play the sound
			try {
				// The player is released and recreated rather than
				// stopped and restarted
				mPlayer.release();
				mPlayer = MediaPlayer.create(this, R.raw.intro);

				mPlayer.start();
			} catch (Exception e) {
				e.printStackTrace();
			}

			t.setTextColor(getResources().getColor(R.color.burnt));
			playIntro = false;
		} else {
			if (mPlayer.isPlaying()) {
				try {
					mPlayer.pause();

				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			t.setTextColor(Color.TRANSPARENT);
			playIntro = true;
		}

	}

	/**
	 * Schedules MyAlarmService for the picked hour and minute, carrying the current message and
	 * ring numbers as the "mess" and "ring" extras, then closes the activity.
	 */
	public void setAlarm(View view) {
		Bundle bundle = new Bundle();
		bundle.putInt("mess", thePhoneCall.getApMessage());
		bundle.putInt("ring", thePhoneCall.getRingTone());
		Intent myIntent = new Intent(ComedyAPSecretAgentActivity.this,
				MyAlarmService.class);
		this.stopService(myIntent);
		myIntent.putExtras(bundle);
		this.stopService(myIntent);
		PendingIntent pendingIntent = PendingIntent.getService(
				ComedyAPSecretAgentActivity.this, 0, myIntent,
				PendingIntent.FLAG_ONE_SHOT);
		AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		tp = (TimePicker) findViewById(R.id.timePicker1);
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		// Only the hour and minute come from the picker and the date stays today's, so
		// AlarmManager delivers a time that has already passed at once rather than tomorrow.
		calendar.set(Calendar.HOUR_OF_DAY, tp.getCurrentHour());
		calendar.set(Calendar.MINUTE, tp.getCurrentMinute());
		calendar.set(Calendar.SECOND, 0);
		alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(),
				pendingIntent);
		finish();
	}

	public class MyOnItemSelectedListener implements AdapterView.OnItemSelectedListener {

		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {

			// Message numbers run in blocks per agency type: position pos in type t's list gives
			// pos+1+5*(t-1). For example, type 3 at pos 1 gives 2+10=12, which MessageFinder maps
			// to mess12.
			int post = (pos + 1)
					+ (5 * (thePhoneCall.getAgencyType() - 1));

			thePhoneCall.setApMessage(post);

		}

		public void onNothingSelected(AdapterView parent) {

		}
	}

	public class MyOnItemSelectedListener2 implements AdapterView.OnItemSelectedListener {

		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {

			// Ring tone numbers are the spinner position plus one, so the first item is 1.
			int post = (pos + 1);

			thePhoneCall.setRingTone(post);

		}

		public void onNothingSelected(AdapterView parent) {

		}
	}

	/**
	 * Tracks a horizontal swipe. A down event records the start point; an up event measures deltaX
	 * and shows the previous page for more than 20 pixels right or the next page for more than 20
	 * left. Only an up event returns true; down and move events return false.
	 */
	public boolean onTouchEvent(MotionEvent touchevent) {
		synchronized (touchevent) {
			try {
				touchevent.wait(16);

				if (touchevent.getAction() == MotionEvent.ACTION_DOWN) {

					deltaY = 0;
					deltaX = 0;
					initialX = touchevent.getRawX();
					initialY = touchevent.getRawY();
				}

				if (touchevent.getAction() == MotionEvent.ACTION_UP) {

					deltaX = touchevent.getRawX() - initialX;
					deltaY = touchevent.getRawY() - initialY;

					if (deltaX > 20) {
						viewFlipper.setInAnimation(this,
								R.anim.view_transition_in_right);
						viewFlipper.setOutAnimation(this,
								R.anim.view_transition_out_right);
						viewFlipper.showPrevious();
					} else if (deltaX < -20) {
						viewFlipper.setInAnimation(this,
								R.anim.view_transition_in_left);
						viewFlipper.setOutAnimation(this,
								R.anim.view_transition_out_left);
						viewFlipper.showNext();
					}
				} else {
					return false;
				}
			} catch (InterruptedException e) {
				return true;
			}
		}
		return true;
	}

	public void confirmChoice(View view) {
		viewFlipper.setInAnimation(this, R.anim.view_transition_in_left);
		viewFlipper.setOutAnimation(this, R.anim.view_transition_out_left);
		viewFlipper.showNext();

	}

	/**
	 * Rebuilds the message spinner from the agency string array stored in thePhoneCall, sets that
	 * agency's image as the background and moves to the next page, so callers must store the
	 * agency first.
	 */
	public void agencyChoice() {

		Spinner messageSpinner = (Spinner) findViewById(R.id.Spinner01);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, thePhoneCall.getAgencyOptions(),
				android.R.layout.simple_spinner_item);
		adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		messageSpinner.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		LinearLayout ll1 = (LinearLayout) findViewById(R.id.LinearLayout3);
		ll1.setBackgroundDrawable(this.getResources().getDrawable(
				thePhoneCall.getAgencyImage()));
		viewFlipper.setInAnimation(this, R.anim.view_transition_in_left);
		viewFlipper.setOutAnimation(this, R.anim.view_transition_out_left);
		viewFlipper.showNext();
	}

	/**
	 * Same steps as the agency 1 listener for agency type 2, using voice player index 1; but3Click
	 * does the same for type 3 with index 2.
	 */
	public void but2Click(View v) {

		try {
			mPlayer.stop();
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			mPlayerIntro[1].start();
		} catch (Exception e) {
			e.printStackTrace();
		}

		thePhoneCall.setAgencyOptions(R.array.agency2_array);
		thePhoneCall.setAgencyImage(R.drawable.agency2);
		thePhoneCall.setAgencyVoice(R.raw.agencyintro2);
		thePhoneCall.setAgencyType(2);
		agencyChoice();

	}

	public void but3Click(View v) {
		try {
			mPlayer.stop();
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			mPlayerIntro[2].start();
		} catch (Exception e) {
			e.printStackTrace();
		}

		thePhoneCall.setAgencyOptions(R.array.agency3_array);
		thePhoneCall.setAgencyImage(R.drawable.agency3);
		thePhoneCall.setAgencyVoice(R.raw.agencyintro3);
		thePhoneCall.setAgencyType(3);
		agencyChoice();
	}

	/**
	 * Uses the same numbering as MyOnItemSelectedListener, but takes the position from
	 * getLastVisiblePosition. For example, agency type 2 at position 4 gives 5+4+1=10, which plays
	 * mess10.
	 */
	public void previewMess(View v) {
		// Preview the mp3
		MessageFinder find = new MessageFinder();
		int post = (5 * (thePhoneCall.getAgencyType() - 1))+messageSpinner.getLastVisiblePosition()+1;
		// Any earlier preview, message or ring tone, is stopped and released before the new player
		// is made, so only one plays at a time.
		if(sample==null){
			 try {
				sample = MediaPlayer.create(this, find.returnMP3(post));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		else{
			sample.stop();
			sample.release();
			sample = null;
			 try {
					sample = MediaPlayer.create(this, find.returnMP3(post));
				} catch (Exception e) {
					e.printStackTrace();
				}
		}
		
		 try {
			sample.start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Plays the ring tone at the spinner's last visible position plus one through RingToneFinder,
	 * reusing the shared preview player in the same way as previewMess.
	 */
	public void previewRing(View v) {
		RingToneFinder find = new RingToneFinder();
		if(sample==null){
			 try {
				sample = MediaPlayer.create(this, find.returnMP3(ringToneSpinner
						.getLastVisiblePosition()+1));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		else{
			sample.stop();
			sample.release();
			sample = null;
			 try {
					sample = MediaPlayer.create(this, find.returnMP3(ringToneSpinner
							.getLastVisiblePosition()+1));
				} catch (Exception e) {
					e.printStackTrace();
				}
		}
		
		 try {
			 sample.start();
			} catch (Exception e) {
				e.printStackTrace();
			}

	}

	/**
	 * Releases and recreates every intro player, then resets playIntro from the stored preference
	 * and runs the toggle again. At launch this runs right after onCreate, so the players made
	 * there are replaced and the toggle repeats from the same starting value.
	 */
	@Override
	protected void onResume() {

		if (mPlayer != null) {
			try {
				mPlayer.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		for (int i = 0; i < mPlayerIntro.length; i++) {
			if (mPlayerIntro != null) {
				try {
					mPlayerIntro[i].release();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		// Stop mplayer as well
		try {
			mPlayer.release();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		// Recreates the players
		try {
			mPlayer = MediaPlayer.create(this, R.raw.intro);
			mPlayerIntro[0] = MediaPlayer.create(this, R.raw.agencyintro1);
			mPlayerIntro[1] = MediaPlayer.create(this, R.raw.agencyintro2);
			mPlayerIntro[2] = MediaPlayer.create(this, R.raw.agencyintro3);
		} catch (Exception e) {
			e.printStackTrace();
		}

		SharedPreferences settings = getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		boolean silent = settings.getBoolean("silentMode", false);

		playIntro = !silent;
		ToggleButton tog = (ToggleButton) findViewById(R.id.toggleButton1);
		tog.setChecked(!silent);

		soundToggle(findViewById(R.id.toggleButton1));
		super.onResume();
	}

	@Override
	protected void onStop() {

		// Saves playIntro as silentMode after releasing the players. soundToggle leaves playIntro
		// false after playing, so a screen left with the intro on stores false and the next start
		// plays it again.
		if (mPlayer != null) {
			try {
				mPlayer.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		for (int i = 0; i < mPlayerIntro.length; i++) {
			if (mPlayerIntro[i] != null) {
				try {
					mPlayerIntro[i].release();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		// The preview is released too; the next preview creates a new player.
		if (sample != null) {
			sample.release();
			sample = null;
		}

		SharedPreferences settings = getSharedPreferences(PREFS_NAME,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("silentMode", playIntro);
		// Commit the edits!
		editor.commit();

		super.onStop();
	}

	@Override
	protected void onPause() {
		// Stop mplayer as well
		if (mPlayer != null) {
			// A paused intro is moved back to 1 ms rather than kept where it stopped; the player
			// itself is left for onResume to release.
			try {
				if(mPlayer.isPlaying()){
					mPlayer.pause();
					mPlayer.seekTo(1);
				}
				
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			
		}
		super.onPause();
	}
}
