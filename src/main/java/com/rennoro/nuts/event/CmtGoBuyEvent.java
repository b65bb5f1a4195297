package com.rennoro.nuts.event;

//活动详情评论 直接 购买管理
public class CmtGoBuyEvent {
}
