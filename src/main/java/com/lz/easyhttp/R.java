package com.lz.easyhttp;

public final class R {
	public static final class drawable {
		public static final int easy_dialog_progressbar_bg=2131231144;
		public static final int easy_loading_refresh=2131231145;
		public static final int easy_title_loading=2131231146;
	}
	public static final class id {
		public static final int easy_dialog_loading_txt=2131296901;
	}
	public static final class layout {
		//弹出框文件
		public static final int easy_dialog_progressbar=2131427580;
	}
	public static final class color {
		public final static int transparent=2131099947;
	}
}
