/*
 * Defines the integer codes carried by HException, grouped into ranges: system 1000 to 1999, local
 * I/O 2000 to 2999, network 3000 to 3999, response parsing from 4000, server business codes 8000
 * to 8999, a few standalone codes at 10000 and above, and caller-defined codes from 200000. HTTP
 * status codes map into the network range as 3000 plus the status, so 404 becomes 3404.
 */
package com.rennoro.nuts.exception;

/**
 * Hzb服务器代码
 */
public interface IHzbBizCode {
	public static final int ERR_OK = 0;

	public static final int ERR_CANCELED = 1;

	// **************************************************************************
	// 系统代码
	// **************************************************************************
	public static final int ERR_SYS = 1000;

	public static final int ERR_OUT_OF_MEMEORY = ERR_SYS + 1;

	public static final int ERR_SYS_DEV = 1500;

	/**
	 * Last system code; the I/O range starts right after it at 2000.
	 */
	public static final int ERR_SYS_END = 1999;

	// **************************************************************************
	// I/O代码(用户本地)
	// **************************************************************************
	public static final int ERR_IO = 2000;

	public static final int ERR_IO_END = 2999;

	// **************************************************************************
	// 网络代码(用户本地)
	// **************************************************************************
	public static final int ERR_NET = 3000;

	// 200 OK
	public static final int ERR_NET_SC_OK = 3200;

	// 206 部分内容
	public static final int ERR_NET_SC_PATIAL_CONTENT = ERR_NET_SC_OK + 6;

	// 400 错误请求
	public static final int ERR_NET_SC_BAD_REQUEST = 3400;

	// 401 未授权
	public static final int ERR_NET_SC_UNAUTHORIZED = ERR_NET_SC_BAD_REQUEST + 1;

	// 403 禁止
	public static final int ERR_NET_SC_FORBIDDEN = ERR_NET_SC_BAD_REQUEST + 3;

	// 404 未找到
	public static final int ERR_NET_SC_NOT_FOUND = ERR_NET_SC_BAD_REQUEST + 4;

	// 500 服务器内部错误
	public static final int ERR_NET_SC_INTERNAL_SERVER_ERROR = 3500;

	/**
	 * Network failures that have no HTTP status start here, so they run 3601, 3602 and 3603.
	 * HException's server-error range, 3500 up to 7999, includes them.
	 */
	public static final int ERR_NET_OTHER = 3600;

	public static final int ERR_NET_CONNECTION_FAILED = ERR_NET_OTHER + 1;

	public static final int ERR_NET_TIMEOUT = ERR_NET_OTHER + 2;

	public static final int ERR_NET_NO_CONNECTION = ERR_NET_OTHER + 3;

	public static final int ERR_NET_END = 3999;

	// **************************************************************************
	// 解析应答数据代码(用户本地)
	// **************************************************************************
	public static final int ERR_RESPONSE = 4000;

	public static final int ERR_RESPONSE_INVALID_CONTENT = ERR_RESPONSE + 1;

	/**
	 * 10001 sits above ERR_UNCLASSIFIED and outside every named range, so HException gives it the
	 * generic formatted message.
	 */
	public static final int ERR_INVALID_REQUEST_TYPE = 10001;

	/**
	 * Returned by HException.classifyException for every cause.
	 */
	public static final int ERR_UNCLASSIFIED = 10000;

	// 序列化错误
	public static final int ERR_JSON = 11000;

	// **************************************************************************
	// 业务代码(服务端)
	// **************************************************************************
	// 请求参数错误
	public static final int ERR_INVALID_PARAMETER = 8000;
	/**
	 * 8000 is both the first business code and the exclusive upper bound of HException's
	 * server-error range, so changing it moves that boundary.
	 */
	public static final int ERR_BIZ_CODE_BASE = ERR_INVALID_PARAMETER;

	// 重复绑定手机号
	public static final int ERR_MOBILE_ALREADY_BOUND = 8001;

	// 错误短信验证码
	public static final int ERR_BAD_SMS_VCODE = 8002;

	// 对象未找到
	public static final int ERR_OJBECT_NOT_FOUND = 8003;

	// 用户类型错误
	public static final int ERR_BAD_USER_TYPE = 8004;

	// 没有课程信息
	public static final int ERR_HAVE_NO_CLASS = 8005;

	// 不是我的课程
	public static final int ERR_NOT_MY_CLASS = 8006;

	// 重复的名称
	public static final int ERR_DUPLICATED_NAME = 8007;

	// 聊天对象类型错误,该对象没有对应的聊天类型
	public static final int ERR_BAD_CHAT_TYPE = 8008;

	// 不是聊天成员(必须是聊天成员才能操作)
	public static final int ERR_NOT_CHAT_MEMBER = 8009;

	// 不是聊天主人(必须是聊天主人才能操作)
	public static final int ERR_NOT_CHAT_OWNER = 8010;

	// 双方出现在对方的阻止名单中,不能对聊天对象进行操作
	public static final int ERR_IN_BLACKLIST = 8011;

	// 艾特币不够
	public static final int ERR_COIN_NOT_ENOUGH = 8012;

	// 不是问题的回答人,只有回答者才能回答问题
	public static final int ERR_NOT_QUESTION_ANSWERER = 8013;

	// 不是问题的提问人,只有提问者才能主动结束问题
	public static final int ERR_NOT_QUESTION_ASKER = 8014;

	// 没有互相关注时的聊天数据限制
	public static final int ERR_STRANGER_CHAT_LIMIT = 8015;

	/**
	 * Last business code; those defined run from 8000 to 8015, and each has its own case in
	 * HException.
	 */
	public static final int ERR_BIZ_CODE_END = 8999;

	// 用户自已定义的错误代码,从此值开使
	public static final int ERR_CUSTOM_BASE = 200000;
}
