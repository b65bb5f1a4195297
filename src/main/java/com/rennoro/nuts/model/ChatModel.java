/*
 * Stores the chat user name and password in EasyKvDb under fixed keys; only the name has a reader,
 * which returns what setCurrentUserName last saved.
 */
package com.rennoro.nuts.model;

import com.lz.easyhttp.db.EasyKvDb;

/**
 * 聊天模块Model类
 */

public class ChatModel
{
	/**
	 * 设置当前登录用户的用户名
	 */
	public static void setCurrentUserName(String userName)
	{
		EasyKvDb.save("preference_chat_user_name", userName);
	}

	/**
	 * 设置当前用户的密码
	 * @param userPwd
	 */
	public static void setCurrentUserPwd(String userPwd)
	{
		EasyKvDb.save("preference_chat_user_pwd",userPwd);
	}

	/**
	 * 从Preference中读取当前用户的用户名
	 *
	 * @return
	 */
	public static String getCurrentUsernName()
	{
		return EasyKvDb.read("preference_chat_user_name");
	}
}
