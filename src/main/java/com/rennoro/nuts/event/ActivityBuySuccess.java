package com.rennoro.nuts.event;

//活动购买成功立刻关闭购买成功界面
public class ActivityBuySuccess {
}
