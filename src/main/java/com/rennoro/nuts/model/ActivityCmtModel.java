/*
 * ActivityCmtModel adds only sample builders on top of CmtModel. getTest fills in a user, the
 * current time and a fixed text, and getTestList collects five such comments.
 */
package com.rennoro.nuts.model;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动评论Model
 */
public class ActivityCmtModel extends CmtModel {

    public static ActivityCmtModel getTest(){
        ActivityCmtModel cmtModel = new ActivityCmtModel();
        cmtModel.setUser(UserModel.getDetail());
        // This uses the wall-clock milliseconds at call time, so comments built together by
        // getTestList carry almost equal times.
        cmtModel.setCt(System.currentTimeMillis());
        cmtModel.setText("近期使用的哪款App给了我糟糕的体验，我一定会说是某地图频繁出现的升级引导页。");
        return cmtModel;
    }

    public static List<ActivityCmtModel> getTestList(){
        List<ActivityCmtModel> list =new ArrayList<>();
        for (int i =0;i< 5;i++){
            list.add(getTest());
        }
        return list;
    }
}
