/*
 * Drives the app's screen and alarm service under Robolectric the way a phone would. Each test
 * opens the launcher activity, clicks views by id, runs the main looper so posted work happens,
 * and then reads public fields such as viewFlipper, the spinners and the media players. Alarm
 * tests take the PendingIntent from the shadow AlarmManager and read its "mess" and "ring" extras.
 * Service tests start MyAlarmService with that intent and advance the looper one sound's length at
 * a time, which works only because every sound is given the same fixed duration before each test.
 * The last tests check that ids the code uses resolve to resources of the same name.
 */
package lorvaBex.spillermark.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The jobs of the screen and the alarm service, run through the app as a phone joins them. */
@RunWith(RobolectricTestRunner.class)
public class SecretAgentAlarmTest {
	/**
	 * Length in milliseconds of every sound; the service tests advance the clock by exactly this
	 * to move from ring tone to message to stop.
	 */
	private static final int SOUND_MS = 300;
	/**
	 * Shared by the helpers for the package manager, the alarm service and the record of started
	 * services.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Runs before every test so that any MediaPlayer, whether the activity's or the service's, can
	 * be prepared; the second MediaInfo argument, 0, is the preparation delay.
	 */
	@Before
	public void giveEachSoundADuration() {
		// The host's MediaPlayer plays nothing and needs a duration for each source.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(SOUND_MS, 0));
	}

	/**
	 * Uses the package's launch intent instead of naming the activity, so the assertion also
	 * proves the manifest makes ComedyAPSecretAgentActivity the launch target; setup() takes it
	 * through create, start and resume.
	 */
	private ActivityController<ComedyAPSecretAgentActivity> open() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(ComedyAPSecretAgentActivity.class.getName(), launch.getComponent().getClassName());
		return Robolectric.buildActivity(ComedyAPSecretAgentActivity.class, launch).setup();
	}

	/**
	 * performClick runs the listener at once; the idle afterwards lets work the listener posts,
	 * such as spinner layout and selection, finish before the test reads state.
	 */
	private static void click(ComedyAPSecretAgentActivity activity, int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	/** Runs what is due; a spinner is laid out, and selects, only once its page shows. */
	private static void idle() {
		// Runs only tasks already due and never moves the clock forward, unlike idleFor in the
		// service tests.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Checks both the raw resource the player was created from and that it is playing, so a player
	 * that was stopped or never started fails.
	 */
	private static void assertPlays(int sound, MediaPlayer player) {
		assertEquals(sound, shadowOf(player).getSourceResId());
		assertTrue(player.isPlaying());
	}

	/**
	 * A down then an up event at the same y, so only the horizontal distance deltaX counts;
	 * negative moves left, and the swipe tests show more than 20 pixels is needed to turn a page.
	 */
	private static void swipe(ComedyAPSecretAgentActivity activity, float deltaX) {
		activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
		activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100 + deltaX, 100, 0));
	}

	/**
	 * Each test gets a fresh application, so the shadow's next scheduled alarm is the one this
	 * click just set.
	 */
	private ScheduledAlarm setAlarm(ComedyAPSecretAgentActivity activity) {
		click(activity, R.id.setAlarm);
		return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
	}

	/**
	 * The saved intent gives access to the "mess" and "ring" extras without firing the alarm.
	 */
	private static Intent alarmIntent(ScheduledAlarm alarm) {
		return shadowOf(alarm.operation).getSavedIntent();
	}

	@Test
	public void openingShowsTheAgencyPageFillsBothSpinnersAndPlaysTheIntro() {
		ComedyAPSecretAgentActivity activity = open().get();
		assertEquals(0, activity.viewFlipper.getDisplayedChild());
		assertEquals(6, activity.ringToneSpinner.getCount());
		assertEquals("Ring tone 1", activity.ringToneSpinner.getItemAtPosition(0).toString());
		assertEquals(5, activity.messageSpinner.getCount());
		assertEquals("Message 1", activity.messageSpinner.getItemAtPosition(0).toString());
		assertPlays(R.raw.intro, activity.mPlayer);
	}

	@Test
	public void soundToggleSwitchesTheIntroAndTextColourAndPauseStopsIt() {
		ActivityController<ComedyAPSecretAgentActivity> controller = open();
		ComedyAPSecretAgentActivity activity = controller.get();
		TextView text = activity.findViewById(R.id.scrollText);
		// The first click turns sound off, stopping the intro and making the scrolling text
		// transparent; the second click restores both.
		click(activity, R.id.toggleButton1);
		assertFalse(activity.mPlayer.isPlaying());
		assertEquals(Color.TRANSPARENT, text.getCurrentTextColor());
		click(activity, R.id.toggleButton1);
		assertPlays(R.raw.intro, activity.mPlayer);
		assertEquals(activity.getResources().getColor(R.color.burnt), text.getCurrentTextColor());
		// Pausing alone is enough to stop the intro.
		controller.pause();
		assertFalse(activity.mPlayer.isPlaying());
	}

	@Test
	public void soundTurnedOffIsSavedOnStopAndAppliedAtTheNextStart() {
		ActivityController<ComedyAPSecretAgentActivity> first = open();
		click(first.get(), R.id.toggleButton1);
		// The toggle state is saved on stop and read at the next start, so the new activity opens
		// silent.
		first.pause().stop();
		ComedyAPSecretAgentActivity next = open().get();
		assertFalse(next.mPlayer.isPlaying());
		assertFalse(((ToggleButton) next.findViewById(R.id.toggleButton1)).isChecked());
		assertEquals(Color.TRANSPARENT, ((TextView) next.findViewById(R.id.scrollText)).getCurrentTextColor());
	}

	// Agency 1's button has its listener set in code, 2 and 3 are bound in the layout.
	@Test
	public void eachAgencyButtonPlaysItsIntroLoadsItsMessagesAndImageAndShowsTheNextPage() {
		// Parallel arrays: index i holds agency i+1's button, intro sound, message array and
		// background image.
		int[] buttons = {R.id.agency1Btn, R.id.imageButton2, R.id.imageButton3};
		int[] intros = {R.raw.agencyintro1, R.raw.agencyintro2, R.raw.agencyintro3};
		int[] arrays = {R.array.agency1_array, R.array.agency2_array, R.array.agency3_array};
		int[] images = {R.drawable.agency1, R.drawable.agency2, R.drawable.agency3};
		for (int i = 0; i < 3; i++) {
			ComedyAPSecretAgentActivity activity = open().get();
			click(activity, buttons[i]);
			// Choosing an agency stops the main intro and plays that agency's own player in
			// mPlayerIntro.
			assertFalse(activity.mPlayer.isPlaying());
			assertPlays(intros[i], activity.mPlayerIntro[i]);
			// Compares the fifth entry, which proves the spinner was reloaded from the agency's
			// array.
			assertEquals(activity.getResources().getStringArray(arrays[i])[4],
					activity.messageSpinner.getItemAtPosition(4).toString());
			assertEquals(images[i], shadowOf(activity.findViewById(R.id.LinearLayout3).getBackground())
					.getCreatedFromResId());
			assertEquals(1, activity.viewFlipper.getDisplayedChild());
		}
	}

	@Test
	public void pickedMessageIsStoredAsItsNumberAcrossAgencies() {
		ComedyAPSecretAgentActivity activity = open().get();
		click(activity, R.id.imageButton3);
		// The stored number is five per earlier agency plus position plus one: agency 3 at
		// position 4 gives 2 * 5 + 4 + 1 = 15.
		activity.messageSpinner.setSelection(4);
		idle();
		assertEquals(15, alarmIntent(setAlarm(activity)).getIntExtra("mess", 0));
	}

	@Test
	public void reloadedMessageSpinnerNumbersTheAgencysFirstMessage() {
		ComedyAPSecretAgentActivity activity = open().get();
		click(activity, R.id.imageButton2);
		// With no selection after the reload, agency 2's first message is stored as 1 * 5 + 0 + 1
		// = 6.
		assertEquals(6, alarmIntent(setAlarm(activity)).getIntExtra("mess", 0));
	}

	@Test
	public void previewPlaysThePickedMessageAndANewPreviewStopsTheOld() {
		ComedyAPSecretAgentActivity activity = open().get();
		click(activity, R.id.imageButton2);
		activity.messageSpinner.setSelection(1);
		idle();
		// Agency 2 at position 1 plays mess7, which is 5 + 1 + 1.
		click(activity, R.id.Button02);
		MediaPlayer old = activity.sample;
		assertPlays(R.raw.mess7, old);
		click(activity, R.id.Button02);
		// A second preview builds a new player and stops the old one, rather than restarting it.
		assertNotSame(old, activity.sample);
		assertFalse(old.isPlaying());
		assertPlays(R.raw.mess7, activity.sample);
	}

	@Test
	public void previewIsReleasedWhenTheScreenStopsAndPlaysAgainAfterItReturns() {
		ActivityController<ComedyAPSecretAgentActivity> controller = open();
		ComedyAPSecretAgentActivity activity = controller.get();
		click(activity, R.id.agency1Btn);
		click(activity, R.id.Button02);
		MediaPlayer preview = activity.sample;
		// Stopping releases the preview player, which puts it in the END state; after restart a
		// preview builds a fresh one.
		controller.pause().stop();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(preview).getState());
		controller.restart().resume();
		click(activity, R.id.Button02);
		assertPlays(R.raw.mess1, activity.sample);
	}

	@Test
	public void pickedRingToneIsNumberedFromOneAndPreviewed() {
		ComedyAPSecretAgentActivity activity = open().get();
		click(activity, R.id.agency1Btn);
		click(activity, R.id.Button03);
		// Position 2 plays ring3 and is stored as 3, because ring tones are numbered as position
		// plus one.
		activity.ringToneSpinner.setSelection(2);
		idle();
		click(activity, R.id.Button01);
		assertPlays(R.raw.ring3, activity.sample);
		assertEquals(3, alarmIntent(setAlarm(activity)).getIntExtra("ring", 0));
	}

	@Test
	public void swipesAndTheConfirmButtonMoveBetweenPages() {
		ComedyAPSecretAgentActivity activity = open().get();
		// Minus 21 pixels is one past the threshold: a leftward swipe shows the next page and a
		// rightward one goes back.
		swipe(activity, -21);
		assertEquals(1, activity.viewFlipper.getDisplayedChild());
		swipe(activity, 21);
		assertEquals(0, activity.viewFlipper.getDisplayedChild());
		click(activity, R.id.Button03);
		assertEquals(1, activity.viewFlipper.getDisplayedChild());
	}

	@Test
	public void swipeOfTwentyPixelsOrLessChangesNoPage() {
		ComedyAPSecretAgentActivity activity = open().get();
		// Exactly 20 pixels each way changes nothing, so the page turns only when the distance is
		// more than 20.
		swipe(activity, -20);
		swipe(activity, 20);
		assertEquals(0, activity.viewFlipper.getDisplayedChild());
	}

	@Test
	public void setAlarmSchedulesTheServiceTodayAtThePickedTimeAndCloses() {
		ComedyAPSecretAgentActivity activity = open().get();
		TimePicker picker = activity.findViewById(R.id.timePicker1);
		picker.setCurrentHour(7);
		picker.setCurrentMinute(45);
		// Taken just before scheduling, so the trigger day can be compared with today.
		Calendar today = Calendar.getInstance();
		ScheduledAlarm alarm = setAlarm(activity);
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		Calendar at = Calendar.getInstance();
		at.setTimeInMillis(alarm.getTriggerAtMs());
		// The trigger stays on today even if 7:45 has already passed.
		assertEquals(today.get(Calendar.DAY_OF_YEAR), at.get(Calendar.DAY_OF_YEAR));
		assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
		assertEquals(45, at.get(Calendar.MINUTE));
		assertEquals(0, at.get(Calendar.SECOND));
		Intent intent = alarmIntent(alarm);
		assertEquals(MyAlarmService.class.getName(), intent.getComponent().getClassName());
		// With nothing picked, both extras are 1; the getIntExtra default of 0 makes a missing
		// extra fail.
		assertEquals(1, intent.getIntExtra("mess", 0));
		assertEquals(1, intent.getIntExtra("ring", 0));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void alarmPlaysTheRingToneThenTheMessageThenStopsTheService() throws Exception {
		ComedyAPSecretAgentActivity activity = open().get();
		click(activity, R.id.imageButton2);
		// send() fires the PendingIntent as the alarm would; Robolectric records the service start
		// instead of running it, so the test builds the service from the recorded intent.
		setAlarm(activity).operation.send();
		Intent started = shadowOf(app).getNextStartedService();
		MyAlarmService service = Robolectric.buildService(MyAlarmService.class, started).create()
				.startCommand(0, 1).get();
		assertPlays(R.raw.ring1, service.mPlayerR);
		// One sound's length lets the ring tone finish, which starts the message; mess6 is agency
		// 2's first message.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SOUND_MS));
		assertPlays(R.raw.mess6, service.mPlayer);
		assertFalse(shadowOf(service).isStoppedBySelf());
		// A second sound's length lets the message finish, after which the service stops itself.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SOUND_MS));
		assertTrue(shadowOf(service).isStoppedBySelf());
	}

	@Test
	public void alarmWithoutAMessageKeyPlaysTheFirstMessage() {
		// Only "ring" is set, so the service falls back to mess1.
		Intent alarm = new Intent(app, MyAlarmService.class).putExtra("ring", 3);
		MyAlarmService service = Robolectric.buildService(MyAlarmService.class, alarm).create()
				.startCommand(0, 1).get();
		assertPlays(R.raw.ring3, service.mPlayerR);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SOUND_MS));
		assertPlays(R.raw.mess1, service.mPlayer);
	}

	@Test
	public void findersMapEachNumberToItsOwnFileAndAnyOtherToTheFirst() {
		Resources resources = app.getResources();
		// For each n in range, the entry name proves that n maps to its own file, messn or ringn;
		// 0 and one past the last number map to the first file.
		for (int n = 1; n <= 15; n++) {
			assertEquals("mess" + n, resources.getResourceEntryName(new MessageFinder().returnMP3(n)));
		}
		for (int n = 1; n <= 6; n++) {
			assertEquals("ring" + n, resources.getResourceEntryName(new RingToneFinder().returnMP3(n)));
		}
		assertEquals(R.raw.mess1, new MessageFinder().returnMP3(0));
		assertEquals(R.raw.mess1, new MessageFinder().returnMP3(16));
		assertEquals(R.raw.ring1, new RingToneFinder().returnMP3(0));
		assertEquals(R.raw.ring1, new RingToneFinder().returnMP3(7));
	}

	@Test
	public void idsTheCodeUsesNameTheResourcesThatRJavaNamesThem() throws Exception {
		Resources resources = app.getResources();
		String prefix = app.getPackageName() + ":";
		// Every field of R.anim and R.raw must resolve to the resource of the same type and name.
		for (Class<?> type : new Class<?>[] {R.anim.class, R.raw.class}) {
			for (Field field : type.getFields()) {
				assertEquals(prefix + type.getSimpleName() + "/" + field.getName(),
						resources.getResourceName(field.getInt(null)));
			}
		}
		String[] used = {"array/agency1_array", "array/agency2_array", "array/agency3_array",
				"array/ringTone_array", "color/burnt", "drawable/agency1", "drawable/agency2",
				"drawable/agency3", "layout/main", "id/viewFlipper", "id/scrollText", "id/toggleButton1",
				"id/agency1Btn", "id/LinearLayout3", "id/Spinner01", "id/spinner1", "id/timePicker1"};
		for (String name : used) {
			String[] typeAndName = name.split("/");
			// The part before the slash names the nested class R$type and the part after it names
			// that class's static field.
			int id = Class.forName(R.class.getName() + "$" + typeAndName[0]).getField(typeAndName[1])
					.getInt(null);
			assertEquals(prefix + name, resources.getResourceName(id));
		}
	}
}
