package com.selrelin.gesturegallery.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import java.util.ArrayList;

public class PathResolver {

    /**
     * Builds an android.resource Uri string for a resource id
     * 获取资源id对应的Uri
     * @param resId drawable resource id
     * @param context used to access resources
     * @return String path on resource
     */
    private static String getPathFromResId(int resId, Context context) {
        Resources resources = context.getResources();

        Uri uri = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(resources.getResourcePackageName(resId))
                .appendPath(resources.getResourceTypeName(resId))
                .appendPath(resources.getResourceEntryName(resId))
                .build();

        return uri.toString();
    }


    /**
     * Resolve a list of resource ids to path
     * 解析资源id列表
     * @param context used to access resources
     * @param resources drawable resources id
     * @return the list of path (see {@link PathResolver#getPathFromResId(int, Context)}
     */
    public static ArrayList<String> resolveImages(Context context,ArrayList<Integer>  resources){
        // One path per id in input order; an empty list gives an empty result. A null element
        // throws when unboxed.
        ArrayList<String> paths = new ArrayList<>();

        for (Integer image : resources){
            paths.add(getPathFromResId(image, context));
        }

        return paths;
    }

    /**
     * Same as the list overload, for a primitive array.
     */
    public static ArrayList<String> resolveImages(Context context, int[] resources){
        ArrayList<String> paths = new ArrayList<>();

        for (int image : resources){
            paths.add(getPathFromResId(image, context));
        }

        return paths;
    }
}
