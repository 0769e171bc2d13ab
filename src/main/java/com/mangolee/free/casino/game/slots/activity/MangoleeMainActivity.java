package com.mangolee.free.casino.game.slots.activity;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.selravo.vegas.slots.free.ClaimAlarmReceiver;

/**
 * The launcher activity, and where the claim notification leads. Each start sets the hourly claim
 * alarm again, replacing the one before it (same request code).
 */
public class MangoleeMainActivity extends Activity
{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		PendingIntent claim = PendingIntent.getBroadcast(this, 0, new Intent(this, ClaimAlarmReceiver.class), 0);
		AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_HOUR,
				AlarmManager.INTERVAL_HOUR, claim);
	}

}
