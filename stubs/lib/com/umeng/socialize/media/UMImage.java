// Stand-in for Umeng share (com.umeng.socialize): a picture from the app's resources for a share.
// The share sheet that stands in for Umeng carries text only, so the picture goes no further.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, int resId) {
    }
}
