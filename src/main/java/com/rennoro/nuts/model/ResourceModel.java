/*
 * Describes one content resource parsed from a payload, where tp picks its kind, and getRes turns
 * it into the matching row model for display. Text resources are split further by the isSubTitle,
 * isListItem and isUrl flags and by whether column is set. Entity kinds hand their nested model to
 * the row instead of this object. String getters replace null or empty values with an empty string
 * so views can bind them directly, and static factories build fixed or random sample resources.
 */
package com.rennoro.nuts.model;

import com.google.gson.annotations.Expose;
import com.galvavio.easyui.util.CheckTool;
import com.galvavio.easyui.util.NumberUtil;
import com.rennoro.nuts.model.resource.BaseResModel;
import com.rennoro.nuts.model.resource.ResourceColumnSubTitleModle;
import com.rennoro.nuts.model.resource.ResourceResActivityModel;
import com.rennoro.nuts.model.resource.ResourceResArticleModel;
import com.rennoro.nuts.model.resource.ResourceResAudioModel;
import com.rennoro.nuts.model.resource.ResourceResColumnModel;
import com.rennoro.nuts.model.resource.ResourceResFrameTextModel;
import com.rennoro.nuts.model.resource.ResourceResGoodsModel;
import com.rennoro.nuts.model.resource.ResourceResImageModel;
import com.rennoro.nuts.model.resource.ResourceResListTextModel;
import com.rennoro.nuts.model.resource.ResourceResLiveModel;
import com.rennoro.nuts.model.resource.ResourceResTextModel;
import com.rennoro.nuts.model.resource.ResourceResTitleModel;
import com.rennoro.nuts.model.resource.ResourceResTopicModel;
import com.rennoro.nuts.model.resource.ResourceResUrlTextModel;
import com.rennoro.nuts.model.resource.ResourceResVideoModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResourceModel implements Serializable {

    public static final int TP_IMAGE = 0;
    public static final int TP_VIDEO = 1;

    /**
     * Equals TP_VIDEO, so getRes treats a tp of 1 as video; list text is signalled by isListItem
     * under TP_TEXT instead.
     */
    public static final int TP_TEXT_LIST = 1;

    public static final int TP_TEXT = 2;
    public static final int TP_VOICE = 3;
    public static final int TP_GOODS = 4;
    public static final int TP_ARTICLE = 6;
    public static final int TP_ACTIVITY = 7;
    public static final int TP_LIVE = 8;
    public static final int TP_COLUMN = 9;
    public static final int TP_FRAME = 10;
    public static final int TP_TOPIC = 11;
    /**
     * getRes never reads these three; the text style there comes from the isSubTitle, isListItem
     * and isUrl flags compared with 1.
     */
    public static final int TP_TEXT_NORMAL = 0;
    public static final int TP_TEXT_TITLE = 1;
    public static final int TP_TEXT_URL = 1;


    @Expose
    private int tp = -1;//0图片； 1视频； 2文本； 3语音
    /**
     * Public as well as reachable through getId, which maps null to an empty string.
     */
    @Expose
    public String id;
    private String desc;//图片和视频的描述
    private String txt;//文本和语音内容
    private String url;//图片和视频的url
    private String poster;//视频的海报地址
    private double duration;//语音的时长
    /**
     * getRes checks isSubTitle, isListItem and isUrl in that order, and each flag counts only when
     * it is exactly 1.
     */
    private int isSubTitle;//是否小标题，0否，1是
    private int isListItem;//是否ListItem, 0否，1是
    private int width;//图片的实际宽
    private int height;//图片的实际高
    private int x;//图片的开始坐标x
    private int y;//图片的开始坐标y
    private int w;//图片的结束坐标x
    private int h;//图片的结束坐标y
    private int isUrl;//显示 为URL
    private String urlTitle;//url的展示名称

    private String gid;
    private GoodsModel goods;//商品详情

    private ArticleModel article;//文章实体，tp=6
    private ActivityModel activity;//活动实体，tp=7
    private LiveModel live;//聊一聊实体, tp = 8
    private ColumnModel column;//松果课堂

    /**
     * getResource and getLocal return these raw, so either may be null.
     */
    private String resource;//服务端资源路径
    private String local;//本地缓存路径

    public String getId() {
        return id == null ? "" : id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public ResourceModel() {
    }

    public ResourceModel(String id) {
        this.id = id;
    }

    /**
     * Sets the fields a text, media or voice resource needs; isListItem, isUrl, the sizes, the
     * coordinates and the entities stay at their defaults.
     */
    public ResourceModel(String id, int tp, String desc, String txt, String url, String poster, double duration, int isSubTitle) {
        this.id = id;
        this.tp = tp;
        this.desc = desc;
        this.txt = txt;
        this.url = url;
        this.poster = poster;
        this.duration = duration;
        this.isSubTitle = isSubTitle;
    }

    /**
     * 转换成各种场景下可用的的model
     */
    public BaseResModel getRes() {
        return getRes(true);
    }

    /**
     * hasMarginTop reaches only image and video rows, and getRes() with no argument passes true.
     * Other kinds receive either this object or a nested entity, which may be null when the
     * payload lacks it. Any tp without a case, such as the default -1 or 5, returns null, so
     * callers must check the result.
     */
    public BaseResModel getRes(boolean hasMarginTop) {
        BaseResModel resModel = null;
        switch (tp) {
            case TP_IMAGE:
                resModel = new ResourceResImageModel(this, hasMarginTop);
                break;
            case TP_VIDEO:
                resModel = new ResourceResVideoModel(this, hasMarginTop);
                break;
            case TP_TEXT:
                // Subtitle wins over the list and URL styles: isSubTitle 1 with isListItem 1 still
                // gives a title row. A subtitle becomes a column subtitle row only when column is
                // set.
                if (isSubTitle == 1) {//标题
                    if (null == column) {
                        resModel = new ResourceResTitleModel(this);
                    } else {
                        resModel = new ResourceColumnSubTitleModle(this);
                    }
                } else if (isListItem == 1) {
                    resModel = new ResourceResListTextModel(this);
                } else if (isUrl == 1) {
                    resModel = new ResourceResUrlTextModel(this);
                } else {//普通文本
                    resModel = new ResourceResTextModel(this);
                }
                break;
            case TP_VOICE:
                resModel = new ResourceResAudioModel(this);
                break;
            case TP_GOODS:
                resModel = new ResourceResGoodsModel(goods);
                break;
            case TP_ACTIVITY:
                resModel = new ResourceResActivityModel(activity);
                break;
            case TP_ARTICLE:
                resModel = new ResourceResArticleModel(article);
                break;
            case TP_LIVE:
                resModel = new ResourceResLiveModel(live);
                break;
            case TP_TOPIC:
                // Topic rows are built from the article field, because this class has no separate
                // topic entity.
                resModel = new ResourceResTopicModel(article);
                break;
            case TP_FRAME:
                resModel = new ResourceResFrameTextModel(this);
                break;
            case TP_COLUMN:
                // tp 9 passes column on as it is, null included, like the other entity rows.
                if (column != null) {
                    column.getName();
                }

                resModel = new ResourceResColumnModel(column);
                break;
        }
        return resModel;
    }

    /**
     * Builds a fixed subtitle with tp TEXT, isSubTitle 1 and column null, so getRes turns it into
     * a plain title row.
     */
    public static ResourceModel getAuthorResTitle() {
        ResourceModel resourceTitle = new ResourceModel();
        resourceTitle.tp = TP_TEXT;
        resourceTitle.isSubTitle = 1;
        resourceTitle.txt = "关于生活家";
        return resourceTitle;
    }

    public int getTp() {
        return tp;
    }

    /**
     * desc, poster, url and txt come back as an empty string whenever CheckTool reports them
     * empty.
     */
    public String getDesc() {
        return CheckTool.isEmpty(desc) ? "" : desc;
    }

    public String getUrlTitle() {
        return urlTitle == null ? "" : urlTitle;
    }

    public int getH() {
        return h;
    }

    public int getW() {
        return w;
    }

    public int getY() {
        return y;
    }

    public int getX() {
        return x;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Scales the stored height to a target width with integer arithmetic. A 700 by 450 image at
     * width 350 gives 450*350/700 = 225. The stored width must be non-zero, because integer
     * division by zero throws ArithmeticException.
     */
    public int getHeight(int width) {
        return height * width / this.width;
    }

    public int getIsSubTitle() {
        return isSubTitle;
    }

    public double getDuration() {
        return duration;
    }

    public String getPoster() {
        return CheckTool.isEmpty(poster) ? "" : poster;
    }

    public String getUrl() {
        return CheckTool.isEmpty(url) ? "" : url;
    }

    public String getTxt() {
        return CheckTool.isEmpty(txt) ? "" : txt;
    }

    public boolean isVideo() {
        return tp == TP_VIDEO;
    }

    public String getLocal() {
        return local;
    }

    public String getResource() {
        return resource;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setDuration(double duration) {
        this.duration = duration;
    }

    public void setTp(int tp) {
        this.tp = tp;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public void setIsSubTitle(int isSubTitle) {
        this.isSubTitle = isSubTitle;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setW(int w) {
        this.w = w;
    }

    public void setH(int h) {
        this.h = h;
    }

    /**
     * 测试数据，单张图片
     */
    public static ResourceModel getImageResource() {

        // Fixed 700 by 450 sample image, so getHeight works on it.
        ResourceModel resourceModel = new ResourceModel();
        resourceModel.tp = TP_IMAGE;
        resourceModel.url = "http://ww2.sinaimg.cn/bmiddle/955dcdc6gw1f6wixnc2qpj20dz089ab8.jpg";
        resourceModel.height = 450;
        resourceModel.width = 700;
        return resourceModel;
    }


    public static ResourceModel getTextResource() {
        ResourceModel resourceModel = new ResourceModel();
        // isSubTitle, isListItem and isUrl stay 0, so getRes makes a plain text row.
        resourceModel.tp = TP_TEXT;
        resourceModel.txt = "东方艰苦奋斗是空间发的是艰苦奋斗是艰苦奋斗健康"
                + "fdjkfdsjkfdjkjfdkjfjkd放大空间发快递就是房间看电视放的是艰苦奋斗是艰苦奋斗口角是非都是空间发的手机壳";
        return resourceModel;
    }

    public static List<ResourceModel> getImageResources() {
        List<ResourceModel> resourceModel = new ArrayList<>();

        ResourceModel resourceModel_1 = new ResourceModel();
        resourceModel_1.tp = TP_IMAGE;
        resourceModel_1.url = "http://ww2.sinaimg.cn/bmiddle/955dcdc6gw1f6wixnc2qpj20dz089ab8.jpg";
        resourceModel_1.height = 450;
        resourceModel_1.width = 700;
        resourceModel.add(resourceModel_1);

        ResourceModel resourceModel_2 = new ResourceModel();
        resourceModel_2.tp = TP_IMAGE;
        resourceModel_2.url = "http://ww2.sinaimg.cn/bmiddle/955dcdc6gw1f6wixnlmv9j20dy089q3t.jpg";
        resourceModel_2.height = 450;
        resourceModel_2.width = 700;
        resourceModel.add(resourceModel_2);

        return resourceModel;
    }

    /**
     * 测试数据，文本列表
     */
    public static List<ResourceModel> getTest(int num) {
        // Returns num fresh plain text resources, each with duration 34; a num of zero or less
        // gives an empty list.
        List<ResourceModel> resources = new ArrayList<>();
        ResourceModel resource;
        for (int i = 0; i < num; i++) {
            resource = new ResourceModel("343", TP_TEXT, "的金额金额近的酒店", "发动机啊看加大技术开发接口的数据开发发动机开发基地撒加快立法艰苦奋斗艰苦奋斗是健康的方式艰苦奋斗是艰苦奋斗是艰苦奋斗时间看对方是否丹江口市", "", "", 34, 0);
            resources.add(resource);
        }
        return resources;
    }

    public static ResourceModel getTest() {
        return getTest(false);
    }

    /**
     * With hasTitle, a random number of 50 or less gives an image and anything higher gives a
     * video. Without it, the bands up to 25, 50, 75 and 100 give image, video, goods and text.
     * Text above 88 is the only case with isSubTitle 0, and it alone gets the long body as txt;
     * every other case gets the short title. For example, 60 gives goods with isSubTitle 1. A
     * number above 100 would leave tp at -1.
     */
    public static ResourceModel getTest(boolean hasTitle) {
        int random = NumberUtil.getRandom(0, 100);
        int return_tp = -1;
        // Stays -1 for image and video, whose branches in getRes never read isSubTitle.
        int isSubTitle = -1;
        if (hasTitle) {
            if (random <= 50) {
                return_tp = TP_IMAGE;
            } else {
                return_tp = TP_VIDEO;
            }
        } else {
            if (random <= 25) {
                return_tp = TP_IMAGE;
            } else if (random <= 50) {
                return_tp = TP_VIDEO;
            } else if (random <= 75) {
                return_tp = TP_GOODS;
                isSubTitle = 1;
            } else if (random <= 100) {
                return_tp = TP_TEXT;
                if (random <= 88) {
                    isSubTitle = 1;
                } else {
                    isSubTitle = 0;
                }
            }
        }
        String txt = "“万卷楼”现在归景区所有。与二泉边热闹的人群相比，楼里十分清净，一层空着，墙上挂着一份水单，地上放了两只红色塑料皮的暖壶，里面的水不是二泉水，而是普通的自来水。";
        String title = "活动内容";
        ResourceModel resource = new ResourceModel("", return_tp, "说明说明", isSubTitle == 0 ? txt : title, "http://ww2.sinaimg.cn/bmiddle/955dcdc6gw1f6wixnc2qpj20dz089ab8.jpg",
                "http://ww2.sinaimg.cn/bmiddle/955dcdc6gw1f6wixnc2qpj20dz089ab8.jpg", 3000, isSubTitle);
        // Every sample gets the 700 by 450 size, whatever its kind.
        resource.width = 700;
        resource.height = 450;
        return resource;
    }

    @Override
    public String toString() {
        // Prints raw field values, so nulls show as null here, where the getters would give empty
        // strings.
        return "ResourceModel{" +
                "id='" + id + '\'' +
                ", tp=" + tp +
                ", desc='" + desc + '\'' +
                ", txt='" + txt + '\'' +
                ", url='" + url + '\'' +
                ", poster='" + poster + '\'' +
                ", duration=" + duration +
                ", isSubTitle=" + isSubTitle +
                ", isListItem=" + isListItem +
                ", width=" + width +
                ", height=" + height +
                ", x=" + x +
                ", y=" + y +
                ", w=" + w +
                ", h=" + h +
                ", isUrl=" + isUrl +
                ", urlTitle='" + urlTitle + '\'' +
                ", gid='" + gid + '\'' +
                ", goods=" + goods +
                ", article=" + article +
                ", activity=" + activity +
                ", live=" + live +
                ", column=" + column +
                ", resource='" + resource + '\'' +
                ", local='" + local + '\'' +
                '}';
    }
}
