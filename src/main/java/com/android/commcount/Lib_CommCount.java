/*
 * Keeps counting templates as JSON in PreferencesHelper under COUNT_TYPES and refreshes them from
 * App.api. udataTemplate replaces the stored list with the server's, carrying over each local
 * isHomeHide by typeid. getType_Home reads the stored list, fetching first when it is empty, and
 * appends a fixed extra entry for more templates. PreferencesHelper.init must have run before any
 * call.
 */
package com.android.commcount;

import android.content.Context;
import android.text.TextUtils;

import com.android.baselibrary.interface_.CommCallBack;
import com.android.commcount.bean.CommCount_Type;
import com.corelibs.subscriber.ResponseSubscriber;
import com.corelibs.utils.PreferencesHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pelvotix.app.App;
import com.pelvotix.app.bean.BaseData;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 计数库入口：模板从服务器更新，存在本机
 */
public class Lib_CommCount {
    private static final Lib_CommCount instance = new Lib_CommCount();

    public static Lib_CommCount getInstance() {
        return instance;
    }

    /**
     * 从服务器更新模板，本机已有的模板保留自己的 isHomeHide
     */
    public void udataTemplate(Context context, CommCallBack callBack) {
        App.api.getTemplates().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseSubscriber<BaseData<List<CommCount_Type>>>(null) {
                    @Override
                    public void success(BaseData<List<CommCount_Type>> data) {
                        // Matching is by typeid in a nested loop; server templates with no local
                        // match keep the server's isHomeHide, and local templates the server no
                        // longer sends are dropped by the save below.
                        List<CommCount_Type> old = getTypes();
                        for (CommCount_Type type : data.data) {
                            for (CommCount_Type oldType : old) {
                                if (oldType.typeid == type.typeid) {
                                    type.isHomeHide = oldType.isHomeHide;
                                }
                            }
                        }
                        saveTypes(data.data);
                        // If the request fails, success never runs and callBack is not invoked;
                        // ResponseSubscriber only shows a toast.
                        if (callBack != null) {
                            callBack.onResult(data.data);
                        }
                    }
                });
    }

    /**
     * 本机的模板，最后是“更多模板”；本机还没有模板时先从服务器取
     */
    public void getType_Home(Context context, CommCallBack callBack) {
        if (getTypes().isEmpty()) {
            // The wrapped callback ignores the fetched list and rereads storage through withMore;
            // callBack must be non-null on both branches.
            udataTemplate(context, o -> callBack.onResult(withMore()));
        } else {
            callBack.onResult(withMore());
        }
    }

    private List<CommCount_Type> withMore() {
        // getTypes builds a fresh list on every call, so appending the extra entry never changes
        // the stored templates.
        List<CommCount_Type> list = getTypes();
        CommCount_Type more = new CommCount_Type();
        more.title = "更多模板";
        more.isHomeHide = 1;
        list.add(more);
        return list;
    }

    public List<CommCount_Type> getTypes() {
        String json = PreferencesHelper.getData("COUNT_TYPES");
        return TextUtils.isEmpty(json) ? new ArrayList<>()
                : new Gson().fromJson(json, new TypeToken<List<CommCount_Type>>() {
        }.getType());
    }

    public void saveTypes(List<CommCount_Type> types) {
        PreferencesHelper.saveData("COUNT_TYPES", new Gson().toJson(types));
    }
}
