package com.rennoro.nuts.event;

//点击login按钮更新login按钮显示与否
public class UpdateEvent {
}
