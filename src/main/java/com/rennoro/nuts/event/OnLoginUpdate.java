package com.rennoro.nuts.event;

//登录成功后
public class OnLoginUpdate {
}
