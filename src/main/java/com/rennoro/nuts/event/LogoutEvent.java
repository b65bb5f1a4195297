package com.rennoro.nuts.event;

//注销退出登录全部关闭
public class LogoutEvent {
}
