/*
 * Drives the app's launcher activity under Robolectric through its menu dialog and checks what
 * each interaction brings about: the dialog's nine rows, the title slideshow, swipes, taps and
 * long presses on the title, the intents each row starts, and closing and reopening. Each test
 * calls launch, directly or through pick, which fills the fields that the helpers then read. Time
 * moves only when idle or idleFor runs the paused main looper, while waitFor also sleeps in real
 * time for results that Menu brings about off the main thread.
 */
package com.norvivo.sunflower;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/**
	 * Kept so that a test can drive the activity's lifecycle later, as the closing test does with
	 * pause.
	 */
	private ActivityController<? extends Activity> controller;
	private Menu menu;
	private AlertDialog dialog;
	/**
	 * The dialog's custom title view: its background is the shown item and its image is the
	 * overlay or a button, and the touch helpers send events to it.
	 */
	private ImageView title;

	/** Starts the app as the launcher does: the manifest's MAIN/LAUNCHER entry picks the activity. */
	private void launch() throws Exception {
		controller = Launch.launch();
		// The cast holds only while the manifest's launcher entry names Menu; otherwise it throws
		// ClassCastException.
		menu = (Menu) controller.get();
		// Runs whatever Menu posted while starting before the latest dialog is read.
		idle();
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		title = (ImageView) shadowOf(dialog).getCustomTitleView();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private static int resId(Drawable drawable) {
		// Tests compare images by the resource id they were built from rather than by instance,
		// since a new drawable is made for each change.
		return shadowOf(drawable).getCreatedFromResId();
	}

	private void assertShowsItem(int index) {
		assertEquals(index, menu.currentID);
		// Item n is drawable "i" plus n+1, so index 0 expects i1 and 106 expects i107; the next
		// line also requires that the title image is the overlay bitmap, not a button.
		assertEquals(menu.getResources().getIdentifier("i" + (index + 1), "drawable", menu.getPackageName()), resId(title.getBackground()));
		assertTrue(shadowOf(((BitmapDrawable) title.getDrawable()).getBitmap()).getDescription().contains("blank_title_overlay"));
	}

	private void touch(View view, int action, float x, float y) {
		// All events carry time 0, so any timing between down and up comes only from advancing the
		// looper.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	private void swipe(float dX, float dY) {
		// No move events come between down and up; the gesture is judged from the two points
		// alone.
		touch(title, MotionEvent.ACTION_DOWN, 300, 300);
		touch(title, MotionEvent.ACTION_UP, 300 + dX, 300 + dY);
	}

	/** Holds the title long enough for a long press, then releases it. */
	private void hold() {
		touch(title, MotionEvent.ACTION_DOWN, 10, 10);
		// 1250 ms on the looper clock passes the long-press timeout, so the press callbacks run
		// before the up event.
		idleFor(1250);
		touch(title, MotionEvent.ACTION_UP, 10, 10);
	}

	/** Launches the app, picks menu item which and returns what it started. */
	private Intent pick(int which) throws Exception {
		launch();
		shadowOf(dialog).clickOnItem(which);
		idle();
		// Returns and removes the latest started intent, or null if the click started nothing.
		return shadowOf(menu).getNextStartedActivity();
	}

	/** Waits in real time, up to 3 s, for what a background thread of Menu brings about. */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		// At most 60 rounds of 50 ms, which is 3 s; each round idles the main looper so that tasks
		// a background thread posted get run, and the assertion below fails the test if the
		// condition never came true.
		for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
			Thread.sleep(50);
			idle();
		}
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void startShowsSplashAndMenuWithRandomItemAndNineActions() throws Exception {
		launch();
		assertTrue(menu.findViewById(R.id.imageViewSplash).isShown());
		assertTrue(dialog.isShowing());
		// The starting item is not fixed, so only agreement between currentID and the image is
		// checked.
		assertShowsItem(menu.currentID);
		String[] texts = {"See our latest creations...", "Message us on Whatsapp", "Send us an Email", "Find us on the Web", "Find us on Facebook",
				"Find us on Twitter", "Find us on OLX", "Need help browsing catalogue?", "Share our App with your friends!"};
		int[] icons = {R.drawable.creation, R.drawable.whatsapp, R.drawable.email, R.drawable.www, R.drawable.facebook,
				R.drawable.twitter, R.drawable.olx, R.drawable.help, R.drawable.share};
		ListAdapter adapter = dialog.getListView().getAdapter();
		assertEquals(9, adapter.getCount());
		for (int i = 0; i < 9; i++) {
			TextView row = (TextView) adapter.getView(i, null, dialog.getListView());
			assertEquals(texts[i], row.getText().toString());
			// Index 0 of the compound drawables is the left one, which CustomAdaptor sets from its
			// icons.
			assertEquals(icons[i], resId(row.getCompoundDrawables()[0]));
		}
	}

	@Test
	public void slideshowChangesItemEveryFiveSecondsUntilPaused() throws Exception {
		launch();
		Drawable first = title.getBackground();
		boolean changed = false;
		// One 5 s tick may land on the same image as before, so the test asks for at least one
		// change in three ticks.
		for (int tick = 0; tick < 3; tick++) {
			idleFor(5000);
			changed |= resId(title.getBackground()) != resId(first);
			assertShowsItem(menu.currentID);
		}
		assertTrue(changed);

		hold();
		Drawable paused = title.getBackground();
		// After a hold pauses, 10 s of looper time would have passed two ticks, yet the very same
		// drawable must remain.
		idleFor(10000);
		assertSame(paused, title.getBackground());
	}

	@Test
	public void swipeRightAndLeftWrapAround() throws Exception {
		launch();
		menu.currentID = 106;
		// From 106 a right swipe wraps to 0, so 106 is the last index and there are 107 items; the
		// left swipe below wraps back.
		swipe(150, 99);
		assertShowsItem(0);
		swipe(-150, -99);
		assertShowsItem(106);
		Drawable shown = title.getBackground();
		// Mostly vertical movement changes nothing.
		swipe(40, 200);
		assertEquals(106, menu.currentID);
		assertSame(shown, title.getBackground());
	}

	@Test
	public void swipeNeedsDistanceAlongXAndLittleDriftAlongY() throws Exception {
		launch();
		menu.currentID = 50;
		Drawable shown = title.getBackground();
		// With the passing swipe above, this sets the limits: 149 along x is too short and 150
		// enough, while 100 of drift along y is too much and 99 allowed.
		swipe(149, 0);
		swipe(-149, 0);
		swipe(300, 100);
		swipe(-300, -100);
		assertEquals(50, menu.currentID);
		assertSame(shown, title.getBackground());
		swipe(-200, 0);
		// A left swipe steps back, here from 50 to 49, as a right one steps forward.
		assertShowsItem(49);
	}

	@Test
	public void tapShowsSkipThenPlayThenTitleAgain() throws Exception {
		launch();
		int item = menu.currentID;
		// Pressing shows the skip button; lifting it before the long-press time shows the play
		// button instead.
		touch(title, MotionEvent.ACTION_DOWN, 10, 10);
		assertEquals(R.drawable.skip_button, resId(title.getDrawable()));
		touch(title, MotionEvent.ACTION_UP, 10, 10);
		assertEquals(R.drawable.play_button, resId(title.getDrawable()));
		idleFor(1250);
		assertTrue(menu.isPlaying);
		assertEquals(R.drawable.play_button, resId(title.getDrawable()));
		// The play button is cleared off the main thread, so this needs real waiting; the item
		// itself must not change.
		waitFor(() -> resId(title.getDrawable()) != R.drawable.play_button);
		assertShowsItem(item);
	}

	@Test
	public void holdingTogglesBetweenPausedAndPlaying() throws Exception {
		launch();
		// A long press while playing pauses, and the pause button stays after lifting.
		touch(title, MotionEvent.ACTION_DOWN, 10, 10);
		idleFor(1250);
		assertFalse(menu.isPlaying);
		assertEquals(R.drawable.pause_button, resId(title.getDrawable()));
		touch(title, MotionEvent.ACTION_UP, 10, 10);
		assertEquals(R.drawable.pause_button, resId(title.getDrawable()));

		hold();
		assertTrue(menu.isPlaying);
		assertEquals(R.drawable.play_button, resId(title.getDrawable()));
	}

	@Test
	public void latestCreationsOpensFacebookApp() throws Exception {
		// Rows 0 and 4 lead to the same page; only their toasts differ.
		assertEquals("fb://page/100000000000001", pick(0).getDataString());
		assertEquals("Sending you to Brightleaf's latest creations...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void whatsappOpensSendLink() throws Exception {
		assertEquals("https://api.whatsapp.com/send?phone=27555010000", pick(1).getDataString());
		assertEquals("Messaging Brightleaf on WhatsApp", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void emailSendsAddressSubjectAndGreeting() throws Exception {
		Intent email = pick(2);
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertArrayEquals(new String[] {"artistry@brightleaf.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Contact from the Brightleaf App!", email.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Hello Brightleaf,\n", email.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("Emailing Brightleaf...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void webOpensSite() throws Exception {
		assertEquals("http://brightleaf.example", pick(3).getDataString());
		assertEquals("Finding Brightleaf on the Web...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void facebookOpensFacebookApp() throws Exception {
		assertEquals("fb://page/100000000000001", pick(4).getDataString());
		assertEquals("Finding Brightleaf on Facebook...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void twitterOpensTwitterApp() throws Exception {
		assertEquals("twitter://user?screen_name=_Brightleaf_", pick(5).getDataString());
		assertEquals("Finding Brightleaf on Twitter...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void olxOpensShopPage() throws Exception {
		assertEquals("http://olx.co.za/m/ads/user/EXAMPLE/", pick(6).getDataString());
		assertEquals("Finding Brightleaf on OLX...", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void fallbacksWhenAnAppIsMissing() throws Exception {
		// Only a browser and a dialer are installed.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		ComponentName handler = new ComponentName("other", "other.Handler");
		packageManager.addActivityIfNotPresent(handler);
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme("http");
		filter.addDataScheme("tel");
		// The one handler takes only view intents with http or tel data, so app-scheme links find
		// no activity.
		packageManager.addIntentFilterForActivity(handler, filter);

		// Each pick launches a new Menu, but the package manager set up above holds for all four.
		assertEquals("http://facebook.com/Brightleaf", pick(0).getDataString());
		assertEquals("tel:+27555010000", pick(1).getDataString());
		assertEquals("http://facebook.com/Brightleaf", pick(4).getDataString());
		assertEquals("http://twitter.com/_Brightleaf_", pick(5).getDataString());
	}

	@Test
	public void helpOpensTheAppsHelpScreen() throws Exception {
		// Checking activities makes the help intent fail to start unless the manifest declares an
		// activity for it.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Intent help = pick(7);
		assertEquals(Help.class.getName(), menu.getPackageManager().resolveActivity(help, 0).activityInfo.name);
		Help screen = Robolectric.buildActivity(Help.class, help).setup().get();
		// The first child of the content root is the help layout's text view.
		TextView text = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(text.isShown());
		assertEquals(screen.getString(R.string.help_text), text.getText().toString());
	}

	@Test
	public void shareOffersChooserWithAppLink() throws Exception {
		Intent chooser = pick(8);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", share.getType());
		// Only the end of the shared text is fixed; the wording before the link is free.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://brightleaf.example/app"));
	}

	@Test
	public void closingFinishesHalfASecondLaterWithExitAnimation() throws Exception {
		launch();
		dialog.onBackPressed();
		idle();
		// Closing is delayed, so the activity is not finishing right after the back press.
		assertFalse(menu.isFinishing());
		waitFor(menu::isFinishing);
		Drawable last = title.getBackground();
		idleFor(10000);
		assertSame(last, title.getBackground());
		// A zero time means nothing is left queued on the main looper, so the slideshow has
		// stopped.
		assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
		// The exit animation is read after pause, when the shadow has the pending transition.
		controller.pause();
		assertEquals(R.anim.push_out_to_top, shadowOf(menu).getPendingTransitionExitAnimationResourceId());
	}

	@Test
	public void touchingSplashReopensMenuWhichStays() throws Exception {
		launch();
		dialog.onBackPressed();
		idle();
		// 100 ms of real time stays within the half-second close delay, so the touch lands before
		// the finish.
		Thread.sleep(100);
		touch(menu.findViewById(R.id.imageViewSplash), MotionEvent.ACTION_DOWN, 10, 10);
		idle();
		AlertDialog reopened = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(dialog, reopened);
		assertTrue(reopened.isShowing());
		// The reopened dialog reuses the same title view instead of making a new one.
		assertSame(title, shadowOf(reopened).getCustomTitleView());
		assertTrue(title.isShown());
		// With the 100 ms above, 900 ms have passed since closing, well past the delay, so the
		// earlier close must have been cancelled.
		Thread.sleep(800);
		assertFalse(menu.isFinishing());

		reopened.onBackPressed();
		idle();
		// A second close finishes as usual.
		waitFor(menu::isFinishing);
	}
}
