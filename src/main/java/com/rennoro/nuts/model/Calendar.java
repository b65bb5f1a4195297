/*
 * Holds the days a city has events on, as date strings cached as JSON under "Calendar_" plus the
 * saved city. getCalendar refreshes that cache from the network and signals when data is ready;
 * its callbacks pass null for the calendar, so callers then read dates through getDateStrList or
 * getDateList.
 */
package com.rennoro.nuts.model;

import android.content.Context;

import com.galvavio.easyui.util.CheckTool;
import com.galvavio.easyui.util.DateUtils;
import com.galvavio.easyui.util.PreferencesUtil;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.util.GsonUtil;
import com.lz.easyhttp.db.EasyKvDb;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class Calendar
{
	private List<String> days;

	public List<Date> getDates()
	{
		if (days == null)
		{
			return Collections.emptyList();
		} else
		{
			List<Date> dates = new ArrayList<>();

			// Strings that DateUtils cannot parse with FORMATOR_YMD_1 are dropped, so the result
			// can be shorter than days.
			for (String dateStr : days)
			{
				Date temp = DateUtils.getDate(dateStr, DateUtils.FORMATOR_YMD_1);
				if (temp != null)
				{
					dates.add(temp);
				}
			}
			return dates;
		}
	}


	public List<String> getDays() {
		return days;
	}


	public static void getCalendar(Context context, final CalendarCallback calendarCallback)
	{
		final String city = PreferencesUtil.getPreferences("preference_city", "");
		final String json = EasyKvDb.read("Calendar_" + city);
		// With a cache present the caller is told at once, marked local; the network refresh still
		// runs, but its own outcome then triggers no callback.
		if (!CheckTool.isEmpty(json) && calendarCallback != null) {
			calendarCallback.onSuccess(true,null);
		}
		NutsLoading.getInstance().getCalendar(context, city, new RequestCallback<String>()
		{
			@Override
			public void requestCallBack(boolean fromLocal,int returnCode, String result, String errInfo)
			{
				if (returnCode == NutsRequest.REQUEST_OK && !CheckTool.isEmpty(result))
				{
					EasyKvDb.save("Calendar_" + city, result);
					// Uses json read before the request, so only a load that started with an empty
					// cache reports after the network answer.
					if (calendarCallback != null && CheckTool.isEmpty(json))
					{//本地数据为空时回调
						calendarCallback.onSuccess(fromLocal,null);
					}
				}
				else if (calendarCallback != null && CheckTool.isEmpty(json))
				{
					calendarCallback.onFailed("获取日历失败");
				}




			}
		});
	}

	public interface CalendarCallback
	{
		void onSuccess(boolean local,Calendar calendar);

		void onFailed(String msg);
	}

	/**
	 * 按照Json字符串中的类型顺序获取日期集合
	 * @return
	 */
	public static List<String> getDateStrList(){
		String city = PreferencesUtil.getPreferences("preference_city", "");
		String json = EasyKvDb.read("Calendar_" + city);
		// Reads the cached calendar for the current city. With no cached JSON, fromJson gives null
		// and an empty list is returned.
		Calendar calendar = GsonUtil.getMGson().fromJson(json,Calendar.class);
		return calendar == null ? Collections.<String>emptyList() : calendar.getDays();
	}

	/**
	 * 按照Json字符串中的类型顺序获取日期集合
	 * @return
	 */
	public static List<Date> getDateList(){
		// Same parsing and skipping as getDates, applied to the cached list.
		List<String> dateStrList = getDateStrList();
		List<Date> dates = new ArrayList<>();
		for (String dateStr : dateStrList)
		{
			Date temp = DateUtils.getDate(dateStr, DateUtils.FORMATOR_YMD_1);
			if (temp != null)
			{
				dates.add(temp);
			}
		}
		return dates;
	}

}
