/*
 * Shows a city picker with two grids built from CityModel: cities in getHave and cities in
 * getComing. Only the first grid reacts to taps; tapping saves the city name under
 * preference_city, posts a CityEvent with the chosen model and closes the screen. On every close,
 * including the cancel icon, onDestroy posts one more CityEvent built from the stored preference,
 * falling back to the default in the string literal, so listeners always get a city when the
 * screen goes away.
 */
package com.rennoro.nuts.ui.act.campaign;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.BindView;

import com.galvavio.easyui.util.PreferencesUtil;
import com.rennoro.nuts.R;
import com.rennoro.nuts.event.CityEvent;
import com.rennoro.nuts.model.CityModel;
import com.rennoro.nuts.ui.act.base.BaseAct;
import com.rennoro.nuts.ui.adapter.campaign.SelectCityAdapter;

import org.greenrobot.eventbus.EventBus;

public class SelectCityAct extends BaseAct {

    @BindView(R.id.city_grid)
    GridView city_grid;
    @BindView(R.id.coming_city_grid)
    GridView coming_city_grid;


    /**
     * One adapter class serves both grids; the boolean flag tells it whether it shows coming
     * cities.
     */
    private SelectCityAdapter mCityAdapter, mComingCityAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_select_city);
    }

    @Override
    protected void onDestroy() {
        // The posted model carries id 0 and only the stored name, not the full model from the
        // grid.
        EventBus.getDefault().post(new CityEvent(new CityModel(0, PreferencesUtil.getPreferences("preference_city", "\u5317\u4eac"))));
        super.onDestroy();
    }

    @Override
    protected void setHeader() {
        // The left icon only finishes the activity, so cancelling still posts the stored city from
        // onDestroy.
        setLeftIcon(R.drawable.city_cancel_icon, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setTitle(R.string.select_city);
        showTitleLine(true);
    }

    @Override
    protected void initWidget() {
        mCityAdapter = new SelectCityAdapter(getApplicationContext(), false);
        mComingCityAdapter = new SelectCityAdapter(getApplicationContext(), true);

        city_grid.setAdapter(mCityAdapter);
        coming_city_grid.setAdapter(mComingCityAdapter);

        // Both grids are filled once here from CityModel's static lists.
        mCityAdapter.setCities(CityModel.getHave());
        mComingCityAdapter.setCities(CityModel.getComing());
        // Coming cities have no click listener, so they can be seen but not chosen.
        city_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // change city
                PreferencesUtil.putPreferences("preference_city", ((CityModel) mCityAdapter.getItem(position)).getName());
                mCityAdapter.getItem(position);
                EventBus.getDefault().post(new CityEvent((CityModel) mCityAdapter.getItem(position)));
                finish();
            }
        });
    }

    @Override
    protected void setWidgetState() {

    }

}
