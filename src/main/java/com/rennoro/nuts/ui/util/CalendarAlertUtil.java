/*
 * Writes an event plus one reminder into the device calendar through the calendar content
 * provider. activityAlert and liveAlert map a model's fields onto addCalendar, which picks a
 * calendar id, inserts the event, parses the new event id from the returned URI and then inserts a
 * reminder for it. Results reach the caller only through the AlertCallback: alertFail for a null
 * model or any exception, alertSuccess after both inserts.
 */
package com.rennoro.nuts.ui.util;

import android.app.Activity;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.util.Log;

import com.rennoro.nuts.model.ActivityModel;
import com.rennoro.nuts.model.LiveModel;

import java.util.TimeZone;

public class CalendarAlertUtil {

	private static Uri calanderURL = CalendarContract.Calendars.CONTENT_URI;
	private static Uri calanderEventURL = CalendarContract.Events.CONTENT_URI;
	private static Uri calanderReminderURL = CalendarContract.Reminders.CONTENT_URI;

	/**
	 * 添加活动提醒
	 */
	public static void activityAlert(Activity activity, ActivityModel model, AlertCallback callback
	) {
		if (model == null) {
			callback.alertFail();
		} else {
			// Activity events get a reminder 60 minutes before start, and the model's st and et
			// are passed unchanged as start and end.
			addCalendar(
					activity,
					model.getTitle(),
					model.getDesc(),
					model.getAddr(),
					model.getSt(),
					model.getEt(),
					60,
					callback);
		}
	}

	public static void liveAlert(Activity activity, LiveModel model, AlertCallback callback) {
		if (model == null) {
			callback.alertFail();
		} else {
			// Live alerts use a fixed location string and a reminder offset of 0, so the reminder
			// fires at the start time.
			addCalendar(
					activity,
					model.getTitle(),
					model.getShareContent(),
					"松果连线",
					model.getSt(),
					model.getEt(),
					0,
					callback);
		}
	}


	/**
	 * aheadTime is the reminder's minutes before the event; beginTime and endTime become DTSTART
	 * and DTEND, which the provider reads as epoch milliseconds.
	 */
	public static void addCalendar(Activity activity, String title, String description, String loc,
								   long beginTime, long endTime, final int aheadTime, AlertCallback
										   callback) {
		Cursor userCursor = null;
		try {
			String[] calendarColumns = {"_id", "name"};

			userCursor = activity.getContentResolver().query(calanderURL, calendarColumns,
					null, null, null);
			Cursor managedCursor = userCursor;
			String currentCalID = null;

			// 使用查询到的最后一个日历
			if (managedCursor.moveToFirst() == true) {

				int currentAccountColumn = managedCursor.getColumnIndex("name");
				int idColumn = managedCursor.getColumnIndex("_id");

				do {
					managedCursor.getString(currentAccountColumn);
					String currentID = managedCursor.getString(idColumn);

					Log.e("ddd", "calId:" + currentID);
					currentCalID = currentID;
				} while (managedCursor.moveToNext());
			}

			// 事件提醒的设定

			ContentValues event = new ContentValues();
			event.put(CalendarContract.Events.CALENDAR_ID, currentCalID);
			event.put(CalendarContract.Events.TITLE, title);
			event.put(CalendarContract.Events.DESCRIPTION, description);
			event.put(CalendarContract.Events.EVENT_LOCATION, loc);
			event.put(CalendarContract.Events.DTSTART, beginTime);
			event.put(CalendarContract.Events.DTEND, endTime);
			event.put(CalendarContract.Events.STATUS, CalendarContract.Events.STATUS_CONFIRMED);
			event.put(CalendarContract.Events.HAS_ALARM, 1);
			// 获取当前的安卓手机时区,根据不同的时区设定事件提醒在不同的时区显示
			event.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());

			Uri newEvent = activity.getContentResolver().insert(calanderEventURL, event);
			// The insert returns a URI ending in the new row's id, e.g. .../events/42 gives 42,
			// which links the reminder to this event; a null URI or a non-numeric segment throws
			// and ends in alertFail.
			long id = Long.parseLong(newEvent.getLastPathSegment());

			ContentValues values = new ContentValues();
			values.put(CalendarContract.Reminders.EVENT_ID, id);

			values.put(CalendarContract.Reminders.MINUTES, aheadTime);
			activity.getContentResolver().insert(calanderReminderURL, values);

			callback.alertSuccess();

		} catch (Exception e) {
			// Any exception, such as a missing calendar permission or a null cursor, is reported
			// only as alertFail, and the exception itself is dropped.
			callback.alertFail();
		} finally {
			// The query cursor is closed on both the success and the failure path.
			if (userCursor != null) {
				userCursor.close();
			}
		}
	}

	/**
	 * Result channel for the alert methods, invoked on the thread that called them.
	 */
	public interface AlertCallback {

		void alertSuccess();

		void alertFail();
	}
}
