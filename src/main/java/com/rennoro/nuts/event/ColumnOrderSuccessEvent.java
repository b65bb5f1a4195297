package com.rennoro.nuts.event;

//订阅专栏成功后通知喜欢界面该页面退出
public class ColumnOrderSuccessEvent {
}
