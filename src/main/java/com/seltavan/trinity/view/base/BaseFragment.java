package com.seltavan.trinity.view.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 通过继承此类取实现基础功能: the fragment's layout comes from getRes(), then init and setData run
 * on it, as BaseActivity does for the screens.
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    /**
     * 设置内容视图
     */
    protected abstract int getRes();

    /**
     * 初始化view
     */
    protected abstract void init(View view);

    /**
     * 为视图填充数据运算等
     */
    protected abstract void setData(View view);

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getRes(), container, false);
        init(view);
        setData(view);
        return view;
    }
}
