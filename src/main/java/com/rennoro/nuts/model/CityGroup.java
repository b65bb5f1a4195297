/*
 * Fetches the city lists and caches both as JSON arrays in EasyKvDb under CITY_HAVE_KEY and
 * CITY_PENDING_KEY; getCities returns nothing, so callers read the stored strings back by those
 * keys.
 */
package com.rennoro.nuts.model;

import android.content.Context;

import com.galvavio.easyui.util.CheckTool;
import com.rennoro.nuts.net.NutsLoading;
import com.rennoro.nuts.net.RequestCallback;
import com.rennoro.nuts.util.GsonUtil;
import com.lz.easyhttp.db.EasyKvDb;

import java.util.List;

/**
 * 城市分组Model
 */
public class CityGroup
{
	private List<CityModel> cities;

	public static final String CITY_HAVE_KEY = "cities";
	public static final String CITY_PENDING_KEY = "pendingCities";

	private List<CityModel> pendingCities;


	public List<CityModel> getCities()
	{
		return cities;
	}

	public List<CityModel> getPendingCities()
	{
		return pendingCities;
	}

	public CityGroup()
	{

	}

	public static void getCities(Context context)
	{
		NutsLoading.getInstance().getCities(context, new RequestCallback<CityGroup>()
		{
			@Override
			public void requestCallBack(boolean fromLocal, int returnCode, CityGroup cityGroup, String errInfo)
			{
				// The return code and fromLocal flag are ignored; any non-empty result overwrites
				// both cached lists together.
				if (!CheckTool.isEmpty(cityGroup))
				{
					EasyKvDb.save(CITY_HAVE_KEY, GsonUtil.getJsonArrayString(cityGroup.getCities()));

					EasyKvDb.save(CITY_PENDING_KEY, GsonUtil.getJsonArrayString(cityGroup.getPendingCities()));
				}
			}
		});

	}
}
