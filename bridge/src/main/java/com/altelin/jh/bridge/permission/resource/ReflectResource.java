/*
 * Resolves resource ids by name with getIdentifier against the context's own package, then
 * inflates a layout or finds a view under a given root.
 */
package com.altelin.jh.bridge.permission.resource;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Finds layouts and views by name in the context's package, so the bridge needs no R class.
 */
public class ReflectResource {

    private Context mContext;

    private ReflectResource(Context context) {
        this.mContext = context;
    }

    /**
     * Builds a new instance on each call; nothing is cached between calls.
     */
    public static ReflectResource getInstance(Context context) {
        return new ReflectResource(context);
    }

    public View getLayoutView(String layoutName) {
        int id = mContext.getResources().getIdentifier(layoutName, "layout", mContext.getPackageName());
        return LayoutInflater.from(mContext).inflate(id, null);
    }

    public View getWidgetView(View root, String idName) {
        int id = mContext.getResources().getIdentifier(idName, "id", mContext.getPackageName());
        // Returns null when no view under root carries the looked-up id.
        return root.findViewById(id);
    }
}
