/*
 * Builds sample article comments with fixed text, the current time in milliseconds and the user
 * from UserModel.getDetail(); getTestList calls getTest five times, so its five entries are
 * separate objects.
 */
package com.rennoro.nuts.model;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public class ArticleCmtModel extends CmtModel
{
    /**
     * 获取测试数据
     *
     * @return
     */
    public static ArticleCmtModel getTest()
    {
        ArticleCmtModel cmtModel = new ArticleCmtModel();
        cmtModel.setUser(UserModel.getDetail());
        cmtModel.setCt(System.currentTimeMillis());
        cmtModel.setText("近期使用的哪款App给了我糟糕的体验，我一定会说是某地图频繁出现的升级引导页。");
        return cmtModel;
    }

    /**
     * 获取测试数据列表
     *
     * @return
     */
    public static List<ArticleCmtModel> getTestList()
    {
        List<ArticleCmtModel> list = new ArrayList<>();
        for (int i = 0; i < 5; i++)
        {
            list.add(getTest());
        }
        return list;
    }
}
