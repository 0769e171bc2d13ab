/*
 * Checks the claim reminder under Robolectric: starting the launcher activity should schedule an
 * hourly alarm, and its broadcast should post one auto-cancelling notification that reopens the
 * activity with a "claim" extra. A second test writes the opt-out preference and then broadcasts
 * to the receiver directly. Both tests share the application context and the shadowed notification
 * manager. Each broadcast is followed by idling the main looper, so the receiver has run before
 * anything is asserted.
 */
package com.selravo.vegas.slots.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.mangolee.free.casino.game.slots.activity.MangoleeMainActivity;
import com.selravo.vegas.slots.free.resources.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class ClaimReminderTest {

	private final Context context = RuntimeEnvironment.getApplication();
	private final ShadowNotificationManager notifications =
			shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));

	@Test
	public void startSetsHourlyAlarmThatPostsTheClaimNotification() throws Exception {
		// Resolves the manifest's launcher intent, so the test fails if another activity becomes
		// the entry point, then drives the activity through its lifecycle.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		assertEquals(MangoleeMainActivity.class.getName(), launch.getComponent().getClassName());
		Robolectric.buildActivity(MangoleeMainActivity.class, launch).setup();

		ScheduledAlarm alarm = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE))
				.getNextScheduledAlarm();
		assertEquals(AlarmManager.INTERVAL_HOUR, alarm.getIntervalMs());
		// Sending the alarm's PendingIntent delivers the same broadcast the alarm would, but it is
		// only handled once the main looper idles.
		alarm.operation.send();
		shadowOf(Looper.getMainLooper()).idle();

		Notification notification = notifications.getNotification(0);
		assertEquals("WILD CASH SLOTS", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals(notification.tickerText.toString(), notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(R.drawable.ic_launcher, notification.icon);
		assertEquals(Notification.DEFAULT_SOUND, notification.defaults);
		assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);

		// A second firing must replace notification 0 rather than add another, so the count stays
		// at 1.
		alarm.operation.send();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, notifications.size());

		// The saved intent behind the content intent shows where a tap leads: back to the main
		// activity, clearing any activities above it.
		Intent opened = shadowOf(notifications.getNotification(0).contentIntent).getSavedIntent();
		assertEquals(MangoleeMainActivity.class.getName(), opened.getComponent().getClassName());
		assertEquals("claim", opened.getStringExtra("notifiType"));
		assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
	}

	@Test
	public void optOutPostsNothingOnlyWhenSetToZero() {
		// 2 checks that a non-zero value other than 1 still posts.
		claimWithPreference(0);
		assertNull(notifications.getNotification(0));
		claimWithPreference(2);
		assertEquals(1, notifications.size());
	}

	/**
	 * Commits synchronously so the receiver reads the new value, then sends an explicit broadcast
	 * and drains the looper.
	 */
	private void claimWithPreference(int isOpen) {
		context.getSharedPreferences("preferenceGcm", Context.MODE_PRIVATE).edit()
				.putInt("preferenceGcmIsOpen", isOpen).commit();
		context.sendBroadcast(new Intent(context, ClaimAlarmReceiver.class));
		shadowOf(Looper.getMainLooper()).idle();
	}
}
