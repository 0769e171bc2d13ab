/*
 * Posts a reminder notification each time a broadcast arrives, unless a stored preference has
 * turned reminders off. onReceive checks that flag, rebuilds the list of messages, picks one at
 * random and posts it with sound. Tapping the notification opens the main activity with a "claim"
 * extra. Because the list field is rebuilt on every call, no state carries over between
 * broadcasts.
 */
package com.selravo.vegas.slots.free;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.mangolee.free.casino.game.slots.activity.MangoleeMainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ClaimAlarmReceiver extends BroadcastReceiver
{


	private List<String> gcmMessageList;	

	/**
	 * Returns a value from 0 to maxNumber-1, so 14 gives 0 to 13. nextInt throws if maxNumber is
	 * zero or negative, and unboxing a null argument throws.
	 */
	public static int random(Integer maxNumber){

		return new Random().nextInt(maxNumber);
	} 



	@Override
	public void onReceive(Context context, Intent intent) {
		
		//是否允許接收通知
		if(context
				.getSharedPreferences("preferenceGcm", Context.MODE_PRIVATE)
				.getInt("preferenceGcmIsOpen", 1) == 0){
			
			// The default of 1 allows notifications when the preference has never been written;
			// only an explicit 0 stops here.
			return;
		}
		

		gcmMessageList = new ArrayList<String>();
		
		gcmMessageList.add("spoil yourself with FREE coins!\uD83C\uDF81GRAB your hourly bouns NOW\uFF01\u23F0");
		gcmMessageList.add("your \uD83D\uDC9D Hourly Bonus \uD83D\uDC9D Awaits. Claim it now and win big!\uD83C\uDF89");		
		gcmMessageList.add("\u26A1FREE COINS\u26A1 TAP NOW to collect&enjoy the best slots around\uFF01");		
		gcmMessageList.add("Your FREE COINS awaits\uFF01 Come collect now!");		
		gcmMessageList.add("\u23F0Tick-tock\uFF01Collect your FREE coins before its gone\uFF01\uD83E\uDD11\uD83D\uDCB0");		
		gcmMessageList.add("Your Free Coins are waiting for you\uFF01Don\u2019t miss out! Tap now \uD83D\uDE4C");		
		gcmMessageList.add("FREE BONUS COINS !!!that's right.Just click here to claim your reward now !");		
		gcmMessageList.add("Your \uD83C\uDF6CBonus is sweet \uD83C\uDF6C! Collect \uD83D\uDCB0FREE COINS \uD83D\uDCB0!");		
		gcmMessageList.add("Your hourly Bonus is Here!\uD83D\uDCB0 Hurry up and claim it!\uD83D\uDE0D");		
		gcmMessageList.add("Ready to collect your \uD83D\uDE01FREE COINS?! Just TAP Here!");		
		gcmMessageList.add("\uD83C\uDFB0\uD83D\uDC8ETime to collect your Bonus! Don\u2019t miss out on FREE COINS!\uD83D\uDC8E\uD83C\uDFB0");		
		gcmMessageList.add("Collect Now for your \u2764\uFE0FFREE COINS!");		
		gcmMessageList.add("Get back in the \uD83C\uDFB0 game with \u2728FREE Coins \u2728Tap to collect !\uD83D\uDC47");		
		gcmMessageList.add("That\u2019s the sound of \uD83D\uDCB0FREE COINS\uD83D\uDCB0 exploding!");		
		
		

		// With the fourteen entries above, the index runs from 0 to 13, so every message can be
		// picked and the list is never empty here.
		String message = gcmMessageList.get(random(gcmMessageList.size()));
		
		
		// Looks the icon up by name at run time; getIdentifier returns 0 if this package has no
		// drawable with that name.
		int icon = context.getResources().getIdentifier("ic_launcher", "drawable", context.getPackageName()); //取得应用的icon
		long when = System.currentTimeMillis();
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE); 
		Notification notification = new Notification(icon,
				message, when);
		Intent notificationIntent = new Intent(context, MangoleeMainActivity.class);
		notificationIntent.putExtra("notifiType", "claim");
		// CLEAR_TOP closes the activities above an existing main activity instead of stacking a
		// new copy on top.
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		notificationIntent .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its extras
		// each time.
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT); 
		notification.defaults = Notification.DEFAULT_SOUND;

		notification.setLatestEventInfo(context, "WILD CASH SLOTS", message, contentIntent); 
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		// The fixed id 0 makes each new reminder replace the previous one instead of adding
		// another.
		notificationManager.notify(0, notification);


	}

	/**
	 * Returns true only when both the top and the base activity of the most recent task belong to
	 * this package; any exception, such as an empty task list, gives false.
	 */
	private boolean isTopActivity(Context context) 
	{
		try {
			ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			ActivityManager.RunningTaskInfo info = manager.getRunningTasks(1).get(0);
			Log.e("--ClaimAlarmReceiver--", info.topActivity.getPackageName() +" == " + info.baseActivity.getPackageName());
			if (info.topActivity.getPackageName().equals("com.selravo.vegas.slots.free") 
					&& info.baseActivity.getPackageName().equals("com.selravo.vegas.slots.free")) 
			{
				return true;
			} 
			else 
			{
				return false;
			}
		} 
		catch (Exception e) 
		{
			return false;
		}
	}

}
