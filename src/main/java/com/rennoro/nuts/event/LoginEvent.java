package com.rennoro.nuts.event;

//登陆成功通知购物车查询购物车
public class LoginEvent {
}
