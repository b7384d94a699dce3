/*
 * Drives the launcher activity myNumbers under Robolectric the way a user would: each test types
 * the name Ann and a birth date, clicks a button and takes the intent that click started. open
 * builds the LifePath or Attitude screen from that same intent, and assertShows compares its
 * number, title and description with the app's resources. The expected numbers sum the date's
 * digits and reduce them, keeping 11 and 22. A rejected date must start nothing and leave a toast
 * instead.
 */
package com.zalleRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Each job driven from the launcher activity, as a user types and clicks. */
@RunWith(RobolectricTestRunner.class)
public class myNumbersTest {

	/**
	 * Kept so the first test can check that the package's launch intent resolves to myNumbers.
	 */
	private Intent launch;
	private myNumbers main;

	@Before
	public void start() {
		launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.zalleRo");
		// setup() takes the activity through create, start and resume, so its views are shown and
		// can be clicked.
		main = Robolectric.buildActivity(myNumbers.class, launch).setup().get();
	}

	private Intent click(int button, String date) {
		((EditText) main.findViewById(R.id.txtName)).setText("Ann");
		((EditText) main.findViewById(R.id.txtBirthDate)).setText(date);
		main.findViewById(button).performClick();
		// Null when the click started nothing, which is how rejected dates are detected; reading
		// it also takes it off the queue, so each click is checked against its own intent.
		return shadowOf(main).getNextStartedActivity();
	}

	private Activity open(int button, String date) throws Exception {
		// Assumes the click started an activity; a rejected date would fail here with a
		// NullPointerException.
		Intent started = click(button, date);
		Class<? extends Activity> screen =
				Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
		// The new screen gets the very intent the click produced, so whatever the main screen put
		// into it reaches LifePath or Attitude.
		return Robolectric.buildActivity(screen, started).setup().get();
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** Opens the screen and checks its number, its title and the array item that it shows. */
	private void assertShows(int button, String date, int number, int index) throws Exception {
		Activity screen = open(button, date);
		boolean path = button == R.id.cmdPathNumber;
		assertEquals(path ? LifePath.class : Attitude.class, screen.getClass());
		String[] texts = screen.getResources()
				.getStringArray(path ? R.array.lifepathnumbers : R.array.attitudenumbers);
		// The date is the failure message, so a failing case names its input.
		assertEquals(date, Integer.toString(number),
				text(screen, path ? R.id.txtLifePathNumber : R.id.txtAttitudeNumber));
		assertEquals(String.format(screen.getString(path ? R.string.lifepath_name : R.string.attitude_name), "Ann"),
				text(screen, path ? R.id.txtLifePathName : R.id.txtAttitudeName));
		// Array items mark line breaks with %s, which the screen is expected to show as the
		// platform line separator.
		assertEquals(texts[index].replace("%s", System.lineSeparator()),
				text(screen, path ? R.id.txtLifePath : R.id.txtAttitude));
	}

	@Test
	public void startShowsTheMainScreen() {
		assertEquals(myNumbers.class.getName(), launch.getComponent().getClassName());
		for (int id : new int[] {R.id.txtName, R.id.txtBirthDate, R.id.cmdPathNumber, R.id.cmdAttitude, R.id.cmdExit}) {
			assertTrue(main.findViewById(id).isShown());
		}
	}

	@Test
	public void lifePathShowsTheNumberAndItsText() throws Exception {
		// Index is number minus one for 1 to 9, while 11 and 22 sit at 9 and 10; 0+7+0+4+1+9+8+5 =
		// 34, and 3+4 = 7.
		assertShows(R.id.cmdPathNumber, "07/04/1985", 7, 6);
		assertShows(R.id.cmdPathNumber, "03/05/2001", 11, 9);
		assertShows(R.id.cmdPathNumber, "01/02/1990", 22, 10);
	}

	@Test
	public void attitudeUsesMonthAndDay() throws Exception {
		// Only month and day count: 1+2+2+5 = 10, which reduces to 1.
		assertShows(R.id.cmdAttitude, "12/25/1970", 1, 0);
	}

	@Test
	public void sumsThatReduceToTwoDigitsAreReducedAgain() throws Exception {
		assertShows(R.id.cmdPathNumber, "01/01/1970", 1, 0);
		// 0+9+2+9+1+9+9+9 = 48, then 4+8 = 12, then 1+2 = 3.
		assertShows(R.id.cmdPathNumber, "09/29/1999", 3, 2);
		// 0+1+0+1+1+9+9+8 = 29, and 2+9 = 11 stays as 11.
		assertShows(R.id.cmdPathNumber, "01/01/1998", 11, 9);
		assertShows(R.id.cmdAttitude, "08/29/1970", 1, 0);
	}

	@Test
	@Config(qualifiers = "de-rDE")
	public void aDateIsReadInTheDevicesShortFormat() throws Exception {
		// Under de-DE the date reads day.month.year: 2+4+1+2+1+9+8+5 = 32 gives 5, and the
		// attitude 2+4+1+2 = 9.
		assertShows(R.id.cmdPathNumber, "24.12.1985", 5, 4);
		assertShows(R.id.cmdAttitude, "24.12.1985", 9, 8);
	}

	@Test
	public void badDatesShowAToastAndOpenNothing() {
		// Empty, out of range and future dates, each paired with the toast message at the same
		// index.
		String[] dates = {"", "13/45/2000", "01/01/2999"};
		int[] messages = {R.string.invalid_date, R.string.invalid_date, R.string.date_future};
		for (int i = 0; i < dates.length; i++) {
			assertNull(dates[i], click(R.id.cmdPathNumber, dates[i]));
			assertEquals(dates[i], main.getString(messages[i]), ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void exitAndBackCloseTheirScreen() throws Exception {
		Activity path = open(R.id.cmdPathNumber, "07/04/1985");
		path.findViewById(R.id.cmdLifePathBack).performClick();
		// isFinishing reports that finish() was called, without the activity having to be
		// destroyed.
		assertTrue(path.isFinishing());
		Activity attitude = open(R.id.cmdAttitude, "12/25/1970");
		attitude.findViewById(R.id.cmdAttitudeBack).performClick();
		assertTrue(attitude.isFinishing());
		main.findViewById(R.id.cmdExit).performClick();
		assertTrue(main.isFinishing());
	}
}
