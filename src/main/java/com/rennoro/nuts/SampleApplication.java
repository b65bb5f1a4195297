package com.rennoro.nuts;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

/**
 * The manifest's Application: Tinker's application class, which creates SampleApplicationLike and
 * hands it every lifecycle call.
 */
public class SampleApplication extends TinkerApplication {

    public SampleApplication() {
        super(ShareConstants.TINKER_ENABLE_ALL, "com.rennoro.nuts.SampleApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
