package com.rennoro.nuts.event;

//注册成功通知前两个界面关闭
public class RegisterCloseEvent {
}
