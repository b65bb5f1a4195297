/*
 * Static helpers that inflate tab indicator views. One kind has a title and an optional icon; the
 * category kind has only a title, given either as a string resource or as plain text. Each call
 * inflates a new view with no parent, and the caller attaches it.
 */
package com.rennoro.nuts.ui.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennoro.nuts.R;
import com.rennoro.nuts.ui.util.ViewUtil;

public class TabLayoutUtil {


    public static View createTabIndicator(Context context , @StringRes int titleId , @DrawableRes int ImageId){
        // Shorthand that always shows the image.
        return createTabIndicator(context , titleId , ImageId ,true);
    }

    public static View createTabIndicator(Context context , @StringRes int titleId , @DrawableRes int ImageId , boolean showImg){
        // With a null root, the layout params of the XML root are not applied until the view is
        // added to a parent.
        View view = LayoutInflater.from(context).inflate(R.layout.common_tab_indicator_view , null);

        TextView title = (TextView) ViewUtil.findById(view , R.id.common_tab_indicator_title);
        ImageView image = (ImageView) ViewUtil.findById(view , R.id.common_tab_indicator_img);
        image.setVisibility(showImg? View.VISIBLE : View.GONE);

        // If the title view is not found, the indicator is returned without text.
        if(title != null){
            title.setText(titleId);
        }
        // A zero drawable id keeps whatever image the layout defines; visibility still follows
        // showImg above.
        if(image != null && ImageId != 0){
            image.setImageResource(ImageId);
        }
        return view;
    }

    public static View createCategoryTabIndicator(Context context , @StringRes int titleId){
        View view = LayoutInflater.from(context).inflate(R.layout.category_tab_indicator_view , null);

        TextView title = (TextView) ViewUtil.findById(view , R.id.category_tab_indicator_title);
        if(title != null){
            title.setText(titleId);
        }
        return view;
    }


    /**
     * Same layout as the resource overload, for text known only at run time.
     */
    public static View createCategoryTabIndicator(Context context , String titleText){
        View view = LayoutInflater.from(context).inflate(R.layout.category_tab_indicator_view , null);

        TextView title = (TextView) ViewUtil.findById(view , R.id.category_tab_indicator_title);
        if(title != null){
            title.setText(titleText);
        }
        return view;
    }
}
