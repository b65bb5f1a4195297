/*
 * ActModel holds what a list card shows: an image, a name, a head count, an author and a day
 * offset. Its getters turn empty values into "" and prefix the author's name with a fixed label.
 * getAlpha maps the day offset to a 0–255 level that falls as the day grows. getLiveList builds a
 * fixed sample list of eleven entries that all share one UserModel, and getTestBanner builds five
 * sample banners.
 */
package com.rennoro.nuts.model;

import com.galvavio.easyui.util.CheckTool;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActModel implements Serializable {

    private String img;
    private String name;
    private int peopleNum;
    /**
     * May be null; getAuthorName then returns "" instead of dereferencing it.
     */
    private UserModel author;

    /**
     * Feeds getAlpha. Entries built without a day keep the default 0, which gives the full level
     * 255.
     */
    private int day;

    public void setImg(String img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return CheckTool.isEmpty(img) ? "" : img;
    }


    public String getAuthorName() {
        // The fixed label and the name are joined with no other separator, so an author named "A"
        // gives "生活家: A".
        return CheckTool.isEmpty(author) ? "" : "生活家: " + author.getName();
    }

    public String getName() {
        return CheckTool.isEmpty(name) ? "" : name;
    }

    public int getPeopleNum() {
        return peopleNum;
    }

    /**
     * A negative day gives 255 and a day above 5 gives 127. Otherwise the result is
     * 255*(1-0.1*day), truncated: day 0 gives 255, day 3 gives 178.5, truncated to 178, and day 5
     * gives 127.5, truncated to 127. Day 5 therefore meets the cap used above 5, and every result
     * lies between 127 and 255.
     */
    public int getAlpha() {
        return day < 0 ? 0xff : (day > 5 ? 127 : (int) (255 * (1 - 0.1 * day)));
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public static List<ActModel> getLiveList() {
        List<ActModel> campaignModelList = new ArrayList<>();
        // A single author instance is assigned to every entry, so changing it through any one
        // entry changes it for all of them.
        UserModel userModel = new UserModel("小明", "运动家");
        ActModel campaignModel = new ActModel();
        // Fields are assigned directly because author and peopleNum have no setters.
        campaignModel.img = "http://ww2.sinaimg.cn/bmiddle/955dcdc6gw1f6wixnc2qpj20dz089ab8.jpg";
        campaignModel.author = userModel;
        campaignModel.name = "一起去听左小祖咒的演唱会1";
        campaignModel.peopleNum = 100;
        campaignModel.day = 0;
        campaignModelList.add(campaignModel);

        ActModel campaignModel1 = new ActModel();
        campaignModel1.img = "http://ww2.sinaimg.cn/bmiddle/955dcdc6gw1f6wixnlmv9j20dy089q3t.jpg";
        campaignModel1.name = "在樱花园里看艺术1";
        campaignModel1.author = userModel;
        campaignModel1.peopleNum = 50;
        campaignModel1.day = 1;
        campaignModelList.add(campaignModel1);

        ActModel campaignModel2 = new ActModel();
        campaignModel2.img = "http://ww2.sinaimg.cn/bmiddle/955dcdc6gw1f6wixnc2qpj20dz089ab8.jpg";
        campaignModel2.author = userModel;
        campaignModel2.name = "一起去听左小祖咒的演唱会2";
        campaignModel2.peopleNum = 100;
        campaignModel2.day = 2;
        campaignModelList.add(campaignModel2);

        ActModel campaignModel3 = new ActModel();
        campaignModel3.img = "http://ww2.sinaimg.cn/bmiddle/955dcdc6gw1f6wixnlmv9j20dy089q3t.jpg";
        campaignModel3.name = "在樱花园里看艺术2";
        campaignModel3.author = userModel;
        campaignModel3.peopleNum = 50;
        campaignModel3.day = 3;
        campaignModelList.add(campaignModel3);

        ActModel campaignModel4 = new ActModel();
        campaignModel4.img = "http://ww2.sinaimg.cn/bmiddle/955dcdc6gw1f6wixnc2qpj20dz089ab8.jpg";
        campaignModel4.author = userModel;
        campaignModel4.name = "一起去听左小祖咒的演唱会3";
        campaignModel4.peopleNum = 100;
        campaignModel4.day = 4;
        campaignModelList.add(campaignModel4);

        ActModel campaignModel5 = new ActModel();
        campaignModel5.img = "http://ww2.sinaimg.cn/bmiddle/955dcdc6gw1f6wixnlmv9j20dy089q3t.jpg";
        campaignModel5.name = "在樱花园里看艺术3";
        campaignModel5.author = userModel;
        campaignModel5.peopleNum = 50;
        campaignModel5.day = 5;
        campaignModelList.add(campaignModel5);

        ActModel campaignModel6 = new ActModel();
        campaignModel6.img = "http://ww2.sinaimg.cn/bmiddle/955dcdc6gw1f6wixnc2qpj20dz089ab8.jpg";
        campaignModel6.author = userModel;
        campaignModel6.name = "一起去听左小祖咒的演唱会4";
        campaignModel6.peopleNum = 100;
        campaignModel6.day = 6;
        campaignModelList.add(campaignModel6);

        // This entry and the three after it never set day, so it stays 0 and getAlpha returns 255
        // for them.
        ActModel campaignModel7 = new ActModel();
        campaignModel7.img = "http://ww2.sinaimg.cn/bmiddle/955dcdc6gw1f6wixnlmv9j20dy089q3t.jpg";
        campaignModel7.name = "在樱花园里看艺术4";
        campaignModel7.author = userModel;
        campaignModel7.peopleNum = 50;
        campaignModelList.add(campaignModel7);


        ActModel campaignModel8 = new ActModel();
        campaignModel8.img = "http://ww2.sinaimg.cn/bmiddle/955dcdc6gw1f6wixnc2qpj20dz089ab8.jpg";
        campaignModel8.author = userModel;
        campaignModel8.name = "一起去听左小祖咒的演唱会5";
        campaignModel8.peopleNum = 100;
        campaignModelList.add(campaignModel8);

        ActModel campaignModel9 = new ActModel();
        campaignModel9.img = "http://ww2.sinaimg.cn/bmiddle/955dcdc6gw1f6wixnlmv9j20dy089q3t.jpg";
        campaignModel9.name = "在樱花园里看艺术5";
        campaignModel9.author = userModel;
        campaignModel9.peopleNum = 50;
        campaignModelList.add(campaignModel9);

        ActModel campaignModel10 = new ActModel();
        campaignModel10.img = "http://ww2.sinaimg.cn/bmiddle/955dcdc6gw1f6wixnc2qpj20dz089ab8.jpg";
        campaignModel10.author = userModel;
        campaignModel10.name = "一起去听左小祖咒的演唱会6";
        campaignModel10.peopleNum = 100;
        campaignModelList.add(campaignModel10);

        return campaignModelList;
    }


    /**
     * Each of the five banners comes from its own BannerModel.getTest() call.
     */
    public static List<BannerModel> getTestBanner() {
        List<BannerModel> banners = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            banners.add(BannerModel.getTest());
        }
        return banners;
    }

}
