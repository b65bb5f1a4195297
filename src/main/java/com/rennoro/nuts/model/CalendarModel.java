/*
 * Row of a date-grouped activity list: a SECTION row carries a date string, an ITEM row an
 * ActivityModel, and both record the index of their date. getActivitiesByDate loads one page of
 * activities for a date and the saved city and turns them into rows, adding the section header
 * only on the first page.
 */
package com.rennoro.nuts.model;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.galvavio.easyui.util.CheckTool;
import com.galvavio.easyui.util.DateUtils;
import com.galvavio.easyui.util.PreferencesUtil;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.NutsRequest;
import com.rennoro.nuts.net.RequestCallback;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 日历Model，通过当前类型分别显示Header和Item中的内容
 */
public class CalendarModel
{
	public final String text;
	public final ActivityModel mActivityModel;
	public final int type;
	public static final int ITEM = 0;
	public static final int SECTION = 1;
	
	public int sectionPosition;
	public int listPosition;

	/**
	 * Index of the date this row belongs to, the same for every row built from one request.
	 */
	public final int mDateIndex;

	public CalendarModel(String text,int dateIndex)
	{
		this.type = SECTION;
		this.text = text;
		mDateIndex = dateIndex;
		this.mActivityModel = null;
	}

	public CalendarModel(ActivityModel mActivityModel,int dateIndex)
	{
		type = ITEM;
		this.text = null;
		this.mDateIndex = dateIndex;
		this.mActivityModel = mActivityModel;
	}


	@Override
	public String toString() {

		return text;
	}

	/**
	 * 得到Date
	 * @return
	 */
	public Date getDate(){
		Date date = null;
		if(type == SECTION){
			// Section text is parsed with FORMATOR_YMD_3, while item rows use the activity start
			// time; an item without an activity gives null.
			date = DateUtils.getDate(text, DateUtils.FORMATOR_YMD_3);
		} else
		{
			if(mActivityModel != null){
				date = DateUtils.getDateFromLong(mActivityModel.getSt());
			}
		}
		return date;
	}


	public interface  CalendarRequestCallback{
		void onSuccess(boolean isLocal,List<CalendarModel> models);
		void onFailed(String msg);
	}

	public interface CalendarCallback{
		void onSuccess(boolean isLocal,List<Date> dates);
		void onFailed(String msg);
	}

	public static void getActivitiesByDate(Context context,final String time,final int mDateIndex, final long since, View view, @NonNull final  CalendarRequestCallback callback){
		final String cityName = PreferencesUtil.getPreferences("preference_city", "");
		NutsLoading.getInstance().getActivitiesByDate(context, time, cityName,since,false, view, new RequestCallback<List<ActivityModel>>()
		{
			@Override
			public void requestCallBack(boolean local,int returnCode, List<ActivityModel> activityModels, String errInfo)
			{
				// A null list counts as failure even with REQUEST_OK, and errInfo is reported.
				if (NutsRequest.REQUEST_OK == returnCode && activityModels != null)
				{
					List<CalendarModel> models = new ArrayList<>();
					// since == 0 marks the first page, so the header built from time leads only
					// that page and later pages append items alone.
					if(since == 0){
						models.add(new CalendarModel(time,mDateIndex));
					}
					for (ActivityModel model :
							activityModels)
					{
						models.add(new CalendarModel(model,mDateIndex));
					}
					callback.onSuccess(local,models);
				} else
				{
					callback.onFailed(errInfo);
				}

			}
		});
	}

	public static int getSize(final List<CalendarModel> days){
		int size = 0;
		if(!CheckTool.isEmpty(days)){
			//只计list的size即可,不计算头部的size
			size = days.size();
			// Only a leading section row is discounted: a header plus three items gives 3, and an
			// empty list gives 0.
			if(days.get(0).type == CalendarModel.SECTION)
				size--;
		}
		return size;
	}

	/**
	 * 判断是否是同一天
	 * @param timeFirst
	 * @param timeSecond
	 * @return
	 */
	private static boolean isSameDay(long timeFirst,long timeSecond){
		// Compares year, month and day of both times in the default time zone.
		java.util.Calendar calendarFirst = java.util.Calendar.getInstance();
		calendarFirst.setTimeInMillis(timeFirst);
		java.util.Calendar calendarSecond = java.util.Calendar.getInstance();
		calendarSecond.setTimeInMillis(timeSecond);
		return calendarFirst.get(java.util.Calendar.YEAR) == calendarSecond.get(java.util.Calendar.YEAR)
				&& calendarFirst.get(java.util.Calendar.MONTH) == calendarSecond.get(java.util.Calendar.MONTH)
				&& calendarFirst.get(java.util.Calendar.DAY_OF_MONTH) == calendarSecond.get(java.util.Calendar.DAY_OF_MONTH);
	}

	public static List<CalendarModel> getTest()
	{
		return  new ArrayList<>();
	}

}
